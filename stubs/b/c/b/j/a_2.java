// Stand-in for Firebase App Indexing's minified Action type (b.c.b.j.a_2).
package b.c.b.j;

public interface a_2 {
}
