/*
 * Copies the plumbers app's generated R ids into constants, so shared code and tests find views
 * without naming R.
 */
package app.shared.web;

import com.dorronex.plumbers.R;

/** The ids of activity_main's views, as aapt gives them in R. */
public final class ViewIds {
    public static final int web_view = R.id.web_view;
    public static final int error_view = R.id.error_view;
    public static final int btn_retry = R.id.btn_retry;
    public static final int loading = R.id.loading;
}
