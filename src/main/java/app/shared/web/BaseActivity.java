/*
 * Gives both screens a foreground flag and a loading toggle that ChromeClient drives on every
 * progress change.
 */
package app.shared.web;

import android.app.Activity;
import android.view.View;

/**
 * The base of both screens. foreground is true from onResume to onPause; SplashActivity's timer
 * reads it on the main thread to decide whether it may open the main screen.
 */
public class BaseActivity extends Activity {
    public boolean foreground;

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    public void onPause() {
        foreground = false;
        super.onPause();
    }

    /** Shows or hides the loading indicator of activity_main. */
    public void setLoading(boolean loading) {
        // findViewById gives null in a layout without ViewIds.loading, and this line then throws.
        findViewById(ViewIds.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
