/*
 * Turns each WebView progress report into a show-or-hide call on the owning activity's loading
 * indicator.
 */
package app.shared.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Hands the page's load progress to the activity's loading indicator. */
public class ChromeClient extends WebChromeClient {
    private final BaseActivity activity;

    public ChromeClient(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Anything below 100 shows it: 40 gives true, 100 gives false.
        activity.setLoading(progress < 100);
    }
}
