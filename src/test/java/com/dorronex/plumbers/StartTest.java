/*
 * Starts the app from the manifest's launch entry, waits for the splash to hand over, and builds
 * MainActivity from the intent it started. A second test keeps the splash paused through its
 * delay. Both tests let the splash timer run by sleeping in real time and draining the main
 * looper.
 */
package com.dorronex.plumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.shared.web.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The app's start, as the launcher does it (the README's start command), and the splash hand-over. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensMainActivityWithSiteRoot() throws Exception {
        // Echoes every log line to standard output, so the run can be followed from the console.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // Takes whatever activity the manifest marks as launcher, so the test follows the real
        // entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());
        // Up to 100 rounds of 100 ms: each sleeps, then runs what the splash timer posted to the
        // main thread.
        for (int waited = 0; !splash.isFinishing() && waited < 10000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the wait timed out, next is null and the line below throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so MainActivity gets exactly what the splash passed;
        // with no link in it, the root loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        WebView view = main.findViewById(ViewIds.web_view);
        ShadowWebView web = shadowOf(view);
        System.out.println("MainActivity loaded " + web.getLastLoadedUrl());
        assertEquals("https://www.plumbing-service.example", web.getLastLoadedUrl());
        // Robolectric's WebView doesn't load pages: call the client as a WebView would.
        web.getWebViewClient().onPageStarted(view, web.getLastLoadedUrl(), null);
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        System.out.println("Page shown: " + view.isShown());
    }

    @Test
    public void splashHiddenWhenDelayEndsOpensMainActivityOnResume() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Paused right after setup, so foreground is false when the delay ends.
        SplashActivity splash = controller.pause().get();
        for (int waited = 0; !splash.delayElapsed && waited < 10000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No hand-over happens while the splash is paused.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Resuming sets foreground again, and the hand-over follows.
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
