// Stand-in for the minified measurement service behind Firebase Analytics (b.c.a.b.j.a.x4), the
// type of FirebaseAnalytics.b_4, FirebaseAnalytics.a_6 and e6.a_6. The Google service is not
// rebuilt: its events go to e6, which logs them.
package b.c.a.b.j.a;

import android.os.Bundle;

import b.c.a.b.e.r.c_2;

public final class x4 {
    public final c_2 n = new c_2();

    public e6 o() {
        return new e6(this);
    }

    public void a(String origin, String name, Bundle params, boolean b1, boolean b2, Long time) {
        o().a(origin, name, params, b1, b2, time != null ? time : System.currentTimeMillis());
    }
}
