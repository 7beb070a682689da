// Stand-in for Firebase App Indexing's minified FirebaseAppIndex (b.c.b.j.b_2). The Google service
// is not rebuilt: an update logs the page it is handed.
package b.c.b.j;

import android.util.Log;

public final class b_2 {
    public static b_2 a() {
        return new b_2();
    }

    public void a(g_2 indexable) {
        Log.i("AppIndex", "update " + indexable);
    }
}
