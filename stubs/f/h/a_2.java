// Stand-in for Kotlin's minified Sequence (f.h.a_2).
package f.h;

import java.util.Iterator;

public interface a_2<T> {
    Iterator<T> iterator();
}
