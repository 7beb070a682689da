// Stand-in for Firebase App Indexing's minified FirebaseUserActions (b.c.b.j.f_2). Its instance is
// a b.c.b.j.j.r, which logs what it is handed.
package b.c.b.j;

import b.c.b.j.j.r;

public abstract class f_2 {
    public static f_2 a() {
        return new r();
    }
}
