/*
 * Starts MainActivity under Robolectric and checks what it does through the shadow WebView and the
 * lines the Firebase stubs log under the AppIndex, UserActions and Analytics tags. Robolectric's
 * WebView fires no page events, so tests call the registered WebViewClient and WebChromeClient
 * themselves. Each test builds its own activity, with or without a link intent.
 */
package com.dorronex.plumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.shared.web.ViewIds;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** MainActivity's pages, indexing, view actions, restore, errors, links and back, as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String ROOT = "https://www.plumbing-service.example";

    /** A WebView whose page has set a title; Robolectric's gives the URL instead. */
    @Implements(WebView.class)
    public static class TitledWebView extends ShadowWebView {
        /**
         * Every page reports this title, so view actions are named by it and the last index update
         * takes its keywords from it.
         */
        @Implementation
        protected String getTitle() {
            return "Drain Plumber | Plumbing Service";
        }
    }

    private static ActivityController<MainActivity> start(Intent intent) {
        // setup() runs create, start, resume and visible, so the first page is loaded and indexed
        // before any check.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static WebView web(MainActivity activity) {
        return activity.findViewById(ViewIds.web_view);
    }

    private static List<String> logs(String tag) {
        // Messages of one tag in the order they were logged, so tests can compare whole event
        // sequences.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void homePageLoadsSiteRootWithUserAgentAndSettings() {
        // Taken before the activity exists, so the expected agent is the platform's own plus the
        // app's bracketed suffix.
        String stockAgent = new WebView(RuntimeEnvironment.getApplication()).getSettings().getUserAgentString();
        WebView web = web(start(null).get());
        assertEquals(ROOT, shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertEquals(stockAgent + " [1-800-555-0199/1.1000.25]", settings.getUserAgentString());
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getAllowFileAccess());
    }

    @Test
    public void deepLinkLoadsEncodedPathAndRelativePathLoadsRoot() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ROOT + "/emergency%20help.html"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolved through the manifest's intent filters; with no match resolveActivity gives null
        // and this line throws.
        String handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), handler);
        // The %20 stays encoded: the URL loads as given.
        assertEquals(ROOT + "/emergency%20help.html", shadowOf(web(start(link).get())).getLastLoadedUrl());

        Intent relative = new Intent(Intent.ACTION_VIEW, Uri.parse("emergency.html"));
        // A URI without scheme or host loads the root instead.
        assertEquals(ROOT, shadowOf(web(start(relative).get())).getLastLoadedUrl());
    }

    @Test
    public void freshStartIndexesFivePages() {
        start(null);
        List<String> updates = logs("AppIndex").subList(0, 5);
        String[][] pages = {{"Plumber", ""}, {"Emergency Plumber", "/emergency.html"},
                {"Residential Plumber", "/residential.html"}, {"Commercial Plumber", "/commercial.html"},
                {"Full Service Plumber", "/full-service.html"}};
        for (int page = 0; page < 5; page++) {
            String update = updates.get(page);
            // The text comes from the g_2 builder, e.g. update Emergency Plumber
            // ROOT/emergency.html description=Need a, followed by the properties.
            assertTrue(update, update.startsWith("update " + pages[page][0] + " " + ROOT + pages[page][1]
                    + " description=Need a"));
            // Keywords open with the lowercased name plus s, e.g. emergency plumbers.
            assertTrue(update, update.contains(" keywords=[" + pages[page][0].toLowerCase() + "s, "));
            assertTrue(update, update.endsWith(" image=" + ROOT + "/images/emergency-plumber.png metadata=true"));
        }
    }

    @Test
    @Config(shadows = TitledWebView.class)
    public void viewActionsIndexShowingPageAndNameIt() {
        ActivityController<MainActivity> controller = start(null);
        String action = "ViewAction Drain Plumber | Plumbing Service " + ROOT;
        // Setup alone logs start, end, start, so one action stays open while the screen shows.
        assertEquals(List.of("start " + action, "end " + action, "start " + action), logs("UserActions"));
        List<String> updates = logs("AppIndex");
        // The five fixed pages and three more; the last has keywords built from the title, its
        // runs of spaces included.
        assertEquals(8, updates.size());
        assertTrue(updates.get(7), updates.get(7).contains(" keywords=[Drain   plumbers, Drain   plumber,"
                + " plumber near me Drain  , plumbers near Drain  , Drain   plumber, local Drain   plumbers]"));

        controller.pause().stop();
        // Stopping closes the action left open.
        assertEquals("end " + action, logs("UserActions").get(3));
    }

    @Test
    public void recreatedScreenReopensSavedPageWithoutIndexing() {
        ActivityController<MainActivity> controller = start(null);
        // Makes commercial.html current, so the saved state carries it.
        shadowOf(web(controller.get())).pushEntryToHistory(ROOT + "/commercial.html");
        // Only logs written after the recreate are counted.
        ShadowLog.clear();
        controller.recreate();
        assertEquals(ROOT + "/commercial.html", shadowOf(web(controller.get())).getLastLoadedUrl());
        // The default shadow gives the URL as title, so name and URL match.
        assertEquals(List.of("end ViewAction " + ROOT + "/commercial.html " + ROOT + "/commercial.html",
                "start ViewAction " + ROOT + "/commercial.html " + ROOT + "/commercial.html"), logs("UserActions"));
        // Fewer than the five fixed pages of a fresh start: a restore does not index them again.
        assertEquals(2, logs("AppIndex").size());
    }

    @Test
    public void errorViewStaysThroughLaterLoadsUntilRetry() {
        MainActivity activity = start(null).get();
        WebView web = web(activity);
        View error = activity.findViewById(ViewIds.error_view);
        View loading = activity.findViewById(ViewIds.loading);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Page start and finish toggle the loading view, and so does progress through the chrome
        // client.
        client.onPageStarted(web, ROOT, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        client.onPageFinished(web, ROOT);
        assertEquals(View.GONE, loading.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, loading.getVisibility());

        // A failed part of the page (isForMainFrame false) leaves it showing; a failed page doesn't.
        WebResourceError lookupFailed = new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
        for (boolean mainFrame : new boolean[] {false, true}) {
            // getUrl gives the root and every other method gives mainFrame, so the client may call
            // only getUrl and boolean methods such as isForMainFrame; any other call throws
            // ClassCastException.
            WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {WebResourceRequest.class},
                    (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(ROOT) : mainFrame);
            client.onReceivedError(web, request, lookupFailed);
            // Views are checked after the finish that follows each error.
            client.onPageFinished(web, ROOT);
            // A sub-resource error keeps the page; a main-frame error swaps in the error view.
            assertEquals(mainFrame ? View.VISIBLE : View.GONE, error.getVisibility());
            assertEquals(mainFrame ? View.GONE : View.VISIBLE, web.getVisibility());
        }

        Button retry = activity.findViewById(ViewIds.btn_retry);
        assertEquals("Retry", retry.getText().toString());
        retry.performClick();
        // Retry reloads exactly once; the next finished load then shows the page again.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageFinished(web, ROOT);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void linksOpenDialerMailAndAppLinksOrStayInWebView() {
        MainActivity activity = start(null).get();
        WebView web = web(activity);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // true means the app took the link and the WebView loads nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:18005550199"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18005550199", dial.getDataString());
        // One lead per call link, printed by the e6 stub as name, params and origin.
        assertEquals(List.of("event generate_lead Bundle[{item_name=call_initiated}] origin=app"), logs("Analytics"));

        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@plumbing-service.example"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@plumbing-service.example", mail.getDataString());

        for (String scheme : new String[] {"https", "http"}) {
            // android-app URIs carry package, scheme, host and path; both the https and the http
            // form open the https URL.
            assertTrue(client.shouldOverrideUrlLoading(web,
                    "android-app://com.dorronex.plumbers/" + scheme + "/www.plumbing-service.example/residential.html"));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(ROOT + "/residential.html", view.getDataString());
        }

        // A site page returns false, so the WebView loads it and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(web, ROOT + "/commercial.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // No dialer or mail app: the screen stays, and no lead is logged.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:18005550199"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@plumbing-service.example"));
        // Still one: a failed dialer start logs no lead.
        assertEquals(1, logs("Analytics").size());
    }

    @Test
    public void backGoesBackInHistoryThenLeaves() {
        MainActivity activity = start(null).get();
        ShadowWebView web = shadowOf(web(activity));
        web.pushEntryToHistory(ROOT);
        web.pushEntryToHistory(ROOT + "/emergency.html");

        // Back first steps from emergency.html to the root and keeps the screen; with no history
        // left it finishes.
        activity.onBackPressed();
        assertEquals(ROOT, web(activity).getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
