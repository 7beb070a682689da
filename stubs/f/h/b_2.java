// Stand-in for Kotlin's minified Sequence.asIterable wrapper (f.h.b_2).
package f.h;

import java.util.Iterator;

public final class b_2<T> implements Iterable<T> {
    private final a_2<T> sequence;

    public b_2(a_2<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
