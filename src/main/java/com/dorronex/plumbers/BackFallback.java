/*
 * Finishes the activity it is given, so isFinishing turns true right after the call.
 */
package com.dorronex.plumbers;

import android.app.Activity;

/** What back does once the WebView has no history left: it leaves the screen. */
public final class BackFallback {
    public static void handle(Activity activity) {
        activity.finish();
    }
}
