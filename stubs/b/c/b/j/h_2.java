// Stand-in for Firebase App Indexing's minified Indexable metadata builder (b.c.b.j.h_2).
package b.c.b.j;

public final class h_2 {
}
