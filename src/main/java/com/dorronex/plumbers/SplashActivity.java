package com.dorronex.plumbers;

import android.content.Intent;
import android.os.Bundle;

import app.shared.web.BaseActivity;

/**
 * Shows the splash layout for two seconds, then opens MainActivity. The activity is started by the
 * timer or by onResume, whichever finds delayElapsed set while foreground is true. Both run on the
 * main thread, so only one of them does.
 */
public final class SplashActivity extends BaseActivity {
    public boolean delayElapsed;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Waits two seconds before opening the main screen
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    Thread.sleep(2000L);
                    final SplashActivity activity = SplashActivity.this;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Set before the foreground check, so that onResume can still open
                            // MainActivity if the delay ended while this screen was hidden.
                            activity.delayElapsed = true;
                            if (activity.foreground) {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                                activity.finish();
                            }
                        }
                    });
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // The unchecked cast to T is erased, so the original Throwable, including checked ones
            // such as InterruptedException, is rethrown unwrapped.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles the case where the timer finished while the activity was not in the foreground.
        if (this.delayElapsed && foreground) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
