// Stand-in for Kotlin's minified IntRange (f.g.c_2): first and last are inclusive.
package f.g;

public final class c_2 {
    public final int first;
    public final int last;

    public c_2(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
