// Stand-in for Firebase App Indexing's minified user-actions implementation (b.c.b.j.j.r). The
// Google service is not rebuilt: 1 starts an action and 2 ends it, and both are logged.
package b.c.b.j.j;

import android.util.Log;

import b.c.b.j.f_2;

public final class r extends f_2 {
    public void a(int code, b.c.b.j.a_2 action) {
        Log.i("UserActions", (code == 1 ? "start " : "end ") + action);
    }
}
