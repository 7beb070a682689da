// Stand-in for the minified event logger of Firebase Analytics (b.c.a.b.j.a.e6). The Google
// service is not rebuilt: an event is logged with its name and parameters.
package b.c.a.b.j.a;

import android.os.Bundle;
import android.util.Log;

public final class e6 {
    public final x4 a_6;

    e6(x4 service) {
        a_6 = service;
    }

    public void a(String origin, String name, Bundle params, boolean b1, boolean b2, long time) {
        Log.i("Analytics", "event " + name + " " + params + " origin=" + origin);
    }
}
