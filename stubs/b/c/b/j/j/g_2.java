// Stand-in for Firebase App Indexing's minified Action metadata (b.c.b.j.j.g_2).
package b.c.b.j.j;

public final class g_2 {
    public g_2(boolean value) {
    }
}
