/*
 * Hosts the site in a WebView and routes special links out of it: dial links open the dialer and
 * log a lead event, mail links and app links go to other apps, and any other link stays in the
 * WebView. A fresh start picks the first URL from the launching intent's path and registers five
 * fixed site pages through the g_2 builder. A restored start reloads the saved URL instead.
 * onStart and onStop each report an action built from the WebView's current title and URL, so both
 * depend on buildAction reading the live page. The error view and the WebView swap visibility
 * through the shared hasError flag, which the WebView client sets and the retry button clears.
 */
package com.dorronex.plumbers;

import a.b.k.r;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.shared.web.BaseActivity;
import app.shared.web.ChromeClient;
import app.shared.web.ViewIds;

import b.c.a.b.j.a.e6;
import b.c.b.j.f_2;
import b.c.b.j.g_2;
import b.c.b.j.h_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import f.i.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the site in one WebView and swaps to the error view when a page fails to load. hasError
 * stays true from a failed load until the retry button clears it, so a later onPageFinished will
 * not reveal the page.
 */
public class MainActivity extends BaseActivity {
    /**
     * Read by onPageFinished to decide whether to reveal the page. Only a main-frame load error
     * sets it, and only the retry click clears it.
     */
    public boolean hasError;
    /**
     * Created on first lookup and keyed by view id; it lives for the activity's lifetime.
     */
    public HashMap _$_findViewCache;

    /**
     * Builds the action reported by onStart and onStop from whatever page the WebView shows at
     * that moment. The page title is split on "|", and the first piece, passed to r.a with
     * "Plumber" and "", gives the area used in every keyword. A g_2 is built with the title, URL,
     * keywords, image and an h_2, and is handed to b_2.a().a(...). A "ViewAction" is then returned
     * for the title and URL, which are read again from the WebView.
     */
    public b.c.b.j.a_2 buildAction() {
        WebView webView = (WebView) _$_findCachedViewById(ViewIds.web_view);
        String title = webView.getTitle();
        // Split the page title on "|"
        String[] delimiters = {"|"};
        String delimiter = delimiters[0];
        List parts;
        ArrayList list;
        // The delimiter is the one-character "|", so this branch is the one taken; the else branch
        // builds the pieces from a sequence of ranges.
        if (delimiter.length() != 0) {
            // An index of -1 means no delimiter was found, and the whole title then becomes the
            // single piece.
            int index = i.a(title, delimiter, 0, false);
            if (index != -1) {
                list = new ArrayList<>(10);
                parts = list;
                int start = 0;
                do {
                    // Each pass adds the text before the found index, then moves start past the
                    // delimiter. A delimiter at index 3 adds [0,3), and the next search starts at
                    // 4.
                    list.add(title.subSequence(start, index).toString());
                    start = delimiter.length() + index;
                    index = i.a(title, delimiter, start, false);
                } while (index != -1);
                // The text after the last delimiter is always added, so n delimiters give n+1
                // pieces, some of which may be empty.
                list.add(title.subSequence(start, title.length()).toString());
            } else {
                parts = Collections.singletonList(title.toString());
            }
        } else {
            f.h.a_2 rangeSequence = i.a(title, delimiters, 0, false, 0, 2);
            f.h.b_2 ranges = new f.h.b_2(rangeSequence);
            // The list is presized to the range count when the ranges form a Collection; otherwise
            // it starts at 10.
            list = new ArrayList<>((Object) ranges instanceof Collection ? ((Collection) (Object) ranges).size() : 10);
            parts = list;
            for (f.g.c_2 range : (Iterable<f.g.c_2>) ranges) {
                list.add(i.a(title, range));
            }
        }
        // Only the first piece feeds the keywords, so any text after the first "|" in the title
        // has no effect on them.
        String area = r.a((String) parts.get(0), "Plumber", "", false, 4);
        g_2.a_2 builder = new g_2.a_2();
        builder.c(title);
        String url = webView.getUrl();
        r.a(url);
        builder.d = url;
        builder.a(title);
        builder.d(webView.getUrl());
        builder.a("keywords", area + " plumbers", area + " plumber",
                "plumber near me " + area, "plumbers near " + area,
                area + " plumber", "local " + area + " plumbers");
        builder.b("https://www.plumbing-service.example/images/emergency-plumber.png");
        builder.a(new h_2());
        g_2 indexable = builder.a();
        b.c.b.j.b_2.a().a(indexable);
        String title2 = webView.getTitle();
        String url2 = webView.getUrl();
        Bundle bundle = new Bundle();
        r.a(title2);
        r.a(url2);
        r.b(title2, "setObject is required before calling build().");
        r.b(url2, "setObject is required before calling build().");
        return new b.c.b.j.j.a_2("ViewAction", title2, url2, null, new b.c.b.j.j.g_2(true), null, bundle);
    }

    /**
     * A null result is stored too, but get then returns null again, so a missing id is looked up
     * with findViewById on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's own history first. Only when that history is empty does
        // it fall back to BackFallback.
        if (((WebView) _$_findCachedViewById(ViewIds.web_view)).canGoBack()) {
            ((WebView) _$_findCachedViewById(ViewIds.web_view)).goBack();
        } else {
            BackFallback.handle(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the first view lookup, because lookups search the content
        // view.
        setContentView(R.layout.activity_main);
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        WebView webView = (WebView) _$_findCachedViewById(ViewIds.web_view);
        WebSettings settings = webView.getSettings();
        // Keeps the default user agent and appends " [x/y]" built from the two fixed strings, so
        // the site can tell this app's requests apart.
        String userAgent = String.format("%s [%s/%s]", settings.getUserAgentString(), "1-800-555-0199", "1.1000.25");
        settings.setUserAgentString(userAgent);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MainActivity activity = MainActivity.this;
                // onPageFinished also fires after a failed load. The flag keeps the error view in
                // place in that case, while the loading state below is cleared either way.
                if (!activity.hasError) {
                    View errorView = activity._$_findCachedViewById(ViewIds.error_view);
                    errorView.setVisibility(View.GONE);
                    WebView pageView = (WebView) activity._$_findCachedViewById(ViewIds.web_view);
                    pageView.setVisibility(View.VISIBLE);
                }
                MainActivity.this.setLoading(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed image, script or other part of a page leaves the page showing.
                if (!request.isForMainFrame()) {
                    return;
                }
                MainActivity activity = MainActivity.this;
                // The flag is set before the views swap, so the onPageFinished call that follows
                // this error leaves the error view showing.
                activity.hasError = true;
                View errorView = activity._$_findCachedViewById(ViewIds.error_view);
                errorView.setVisibility(View.VISIBLE);
                WebView pageView = (WebView) activity._$_findCachedViewById(ViewIds.web_view);
                pageView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A dial link is handled here and never reaches the WebView. Returning true on
                // each path stops the WebView from trying to load it.
                if (r.a(url, "tel:", false, 2)) {
                    Log.d("Tel is:", url);
                    Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                    try {
                        MainActivity.this.startActivity(dialIntent);
                    } catch (ActivityNotFoundException e) {
                        // No dialer: nothing was opened, so no lead is logged.
                        return true;
                    }
                    // The event is logged only after the dialer started without throwing.
                    Bundle params = new Bundle();
                    params.putString("item_name", "call_initiated");
                    // Logs the "generate_lead" event
                    if (analytics.c) {
                        analytics.b_4.a(null, "generate_lead", params, false, true, null);
                    } else {
                        e6 measurement = analytics.a_6.o();
                        if (measurement.a_6.n == null) {
                            throw null;
                        }
                        measurement.a("app", "generate_lead", params, false, true, System.currentTimeMillis());
                    }
                    return true;
                }
                Intent intent;
                // Mail links open a SENDTO intent; the else branch checks the two app-link
                // prefixes.
                if (r.a(url, "mailto:", false, 2)) {
                    Log.d("Mail is:", url);
                    intent = new Intent("android.intent.action.SENDTO", Uri.parse(url));
                } else {
                    // The prefix that matched is the one passed to the rewrite below, so https and
                    // http app links lose their own prefix.
                    String prefix = "android-app://com.dorronex.plumbers/https/";
                    if (r.a(url, "android-app://com.dorronex.plumbers/https/", false, 2)) {
                        intent = new Intent("android.intent.action.VIEW");
                    } else {
                        prefix = "android-app://com.dorronex.plumbers/http/";
                        if (!r.a(url, "android-app://com.dorronex.plumbers/http/", false, 2)) {
                            Log.d("Url is:", url);
                            // Any other URL returns false, so the WebView loads it itself.
                            return false;
                        }
                        intent = new Intent("android.intent.action.VIEW");
                    }
                    // App links are opened as https web links
                    intent.setData(Uri.parse(r.a(url, prefix, "https://", false, 4)));
                }
                try {
                    MainActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app takes the link (no mail app, say): the page stays as it is.
                }
                // Mail and app links report themselves handled even when no app took them, so the
                // WebView never loads those schemes.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Paired with setLoading(false) in onPageFinished, which runs whether the load
                // succeeded or failed.
                MainActivity.this.setLoading(true);
            }
        });
        webView.setWebChromeClient(new ChromeClient(this));
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        String path = null;
        // A URL saved by onSaveInstanceState takes priority. Only a fresh start reads the launch
        // intent and registers the site pages.
        String string = bundle != null ? bundle.getString("current_url") : null;
        if (string != null) {
            ((WebView) _$_findCachedViewById(ViewIds.web_view)).loadUrl(string);
        } else {
            Intent intent = getIntent();
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                path = data.getEncodedPath();
            }
            String url;
            // An intent path is appended to the site root only when it starts with "/". A data
            // path of "/emergency.html" loads the root plus "/emergency.html", while a null or
            // relative path loads the root itself.
            if (path != null && path.startsWith("/")) {
                url = "https://www.plumbing-service.example" + path;
            } else {
                url = "https://www.plumbing-service.example";
            }
            Log.d("URL IS:", url);
            // Five fixed pages (home, emergency, residential, commercial and full service) are
            // each built with a title, URL, description, keywords, the same image and a new h_2,
            // then passed to b_2.a().a(...).
            g_2.a_2 home = new g_2.a_2();
            home.c("Plumber");
            r.a("https://www.plumbing-service.example");
            home.d = "https://www.plumbing-service.example";
            home.a("Need a plumber?");
            home.d("https://www.plumbing-service.example");
            home.a("keywords", "plumbers", "plumber", "plumber near me", "plumbers near me", "local plumber",
                    "local plumbers", "plumbing company", "drain cleaner", "clogged toilet", "plumber in the area",
                    "plumbers in the area", "plummer", "cheap plumber", "cheap plumber near me",
                    "cheap plumbers near me", "plumbing companies", "rooter", "rooter near me", "closest plumber",
                    "closest plumbers");
            home.b("https://www.plumbing-service.example/images/emergency-plumber.png");
            home.a(new h_2());
            g_2 homeIndexable = home.a();
            b.c.b.j.b_2.a().a(homeIndexable);
            g_2.a_2 emergency = new g_2.a_2();
            emergency.c("Emergency Plumber");
            r.a("https://www.plumbing-service.example/emergency.html");
            emergency.d = "https://www.plumbing-service.example/emergency.html";
            emergency.a("Need an emergency plumber?");
            emergency.d("https://www.plumbing-service.example/emergency.html");
            emergency.a("keywords", "emergency plumbers", "emergency plumber", "emergency plumber near me",
                    "emergency plumbers near me", "24 hour plumber", "24 hour plumbers", "24h plumber", "24h plumbers",
                    "plumbing emergency", "after hours plumber", "247 plumber", "emergency rooter");
            emergency.b("https://www.plumbing-service.example/images/emergency-plumber.png");
            emergency.a(new h_2());
            g_2 emergencyIndexable = emergency.a();
            b.c.b.j.b_2.a().a(emergencyIndexable);
            g_2.a_2 residential = new g_2.a_2();
            residential.c("Residential Plumber");
            r.a("https://www.plumbing-service.example/residential.html");
            residential.d = "https://www.plumbing-service.example/residential.html";
            residential.a("Need a residential plumber?");
            residential.d("https://www.plumbing-service.example/residential.html");
            residential.a("keywords", "residential plumbers", "residential plumber near me",
                    "residential plumbers near me", "home plumber", "home plumber near me", "home plumbers near me",
                    "house plumber", "home plumbers", "house plumbers", "house plumber near me",
                    "house plumbers near me");
            residential.b("https://www.plumbing-service.example/images/emergency-plumber.png");
            residential.a(new h_2());
            g_2 residentialIndexable = residential.a();
            b.c.b.j.b_2.a().a(residentialIndexable);
            g_2.a_2 commercial = new g_2.a_2();
            commercial.c("Commercial Plumber");
            r.a("https://www.plumbing-service.example/commercial.html");
            commercial.d = "https://www.plumbing-service.example/commercial.html";
            commercial.a("Need a commercial plumber?");
            commercial.d("https://www.plumbing-service.example/commercial.html");
            commercial.a("keywords", "commercial plumbers", "commercial plumber", "commercial plumber near me",
                    "commercial plumbers near me", "business plumber", "school plumber", "commercial property plumber",
                    "industrial plumber", "school plumber near me", "commercial rooter", "commercial rooter");
            commercial.b("https://www.plumbing-service.example/images/emergency-plumber.png");
            commercial.a(new h_2());
            g_2 commercialIndexable = commercial.a();
            b.c.b.j.b_2.a().a(commercialIndexable);
            g_2.a_2 fullService = new g_2.a_2();
            fullService.c("Full Service Plumber");
            r.a("https://www.plumbing-service.example/full-service.html");
            fullService.d = "https://www.plumbing-service.example/full-service.html";
            fullService.a("Need a full service plumber?");
            fullService.d("https://www.plumbing-service.example/full-service.html");
            fullService.a("keywords", "full service plumbers", "full service plumber", "full service plumber near me",
                    "full service plumbers near me", "full service plumbing", "local full service plumber",
                    "local full service plumbers", "full service plumber nearby", "full service plumbers nearby",
                    "full service rooter", "full service rooters");
            fullService.b("https://www.plumbing-service.example/images/emergency-plumber.png");
            fullService.a(new h_2());
            g_2 fullServiceIndexable = fullService.a();
            b.c.b.j.b_2.a().a(fullServiceIndexable);
            ((WebView) _$_findCachedViewById(ViewIds.web_view)).loadUrl(url);
            // Starts and ends a view action for the first page
            onStart();
            onStop();
        }
        // The retry button is looked up inside the error view, not through the activity cache.
        View errorView = _$_findCachedViewById(ViewIds.error_view);
        ((Button) errorView.findViewById(ViewIds.btn_retry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity activity = MainActivity.this;
                // The flag is cleared before the reload so a successful onPageFinished can show
                // the page again. If the reload fails, onReceivedError sets it back.
                activity.hasError = false;
                ((WebView) activity._$_findCachedViewById(ViewIds.web_view)).reload();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        Uri data = intent.getData();
        if ("android.intent.action.VIEW".equals(action) && data != null) {
            String encodedPath = data.getEncodedPath();
            if (encodedPath != null) {
                Uri.parse("https://www.plumbing-service.example").buildUpon().appendPath(encodedPath);
                new Bundle();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the WebView's current URL under the key that onCreate reads on restore.
        bundle.putString("current_url", ((WebView) _$_findCachedViewById(ViewIds.web_view)).getUrl());
    }

    @Override
    public void onStart() {
        super.onStart();
        f_2 userActions = f_2.a();
        // The action is rebuilt on each call, so start and stop each report the page shown at that
        // moment and not the first page.
        b.c.b.j.a_2 action = buildAction();
        ((b.c.b.j.j.r) userActions).a(1, action);
    }

    @Override
    public void onStop() {
        f_2 userActions = f_2.a();
        // The stop report (code 2) is sent before super.onStop, while the WebView still holds its
        // page. onStart sends the start report with code 1.
        b.c.b.j.a_2 action = buildAction();
        ((b.c.b.j.j.r) userActions).a(2, action);
        super.onStop();
    }
}
