// Stand-in for Firebase Analytics' FirebaseAnalytics, with the minified fields that MainActivity
// reads. The Google service is not rebuilt: events reach b.c.a.b.j.a.e6, which logs them.
package com.google.firebase.analytics;

import android.content.Context;

import b.c.a.b.j.a.x4;

public final class FirebaseAnalytics {
    public boolean c;
    public final x4 a_6 = new x4();
    public final x4 b_4 = a_6;

    /**
     * Each call builds a new object, unlike Firebase's shared single instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
