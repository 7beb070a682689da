// Stand-in for a minified clock of Google Play services (b.c.a.b.e.r.c_2).
package b.c.a.b.e.r;

public final class c_2 {
}
