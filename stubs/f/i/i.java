// Stand-in for Kotlin's minified text helpers (f.i.i): indexOf, split into ranges, substring.
package f.i;

import f.g.c_2;
import f.h.a_2;

import java.util.ArrayList;
import java.util.List;

public final class i {
    /** The index of s in text at or after from, or -1. */
    public static int a(CharSequence text, String s, int from, boolean ignoreCase) {
        String string = text.toString();
        for (int index = Math.max(from, 0); index <= string.length() - s.length(); index++) {
            if (string.regionMatches(ignoreCase, index, s, 0, s.length())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * The ranges between matches of the delimiters, as Kotlin's split gives them: at each index the
     * first delimiter that matches there wins, an empty delimiter matches between every character,
     * and a limit above 0 caps the number of ranges.
     */
    public static a_2<c_2> a(CharSequence text, String[] delimiters, int from, boolean ignoreCase, int limit, int mask) {
        String string = text.toString();
        List<c_2> ranges = new ArrayList<>();
        int start = from;
        int search = from;
        // A negative limit means no cap here, whereas Kotlin's split throws
        // IllegalArgumentException for it.
        while (limit <= 0 || ranges.size() < limit - 1) {
            String match = null;
            int index = search - 1;
            while (match == null && ++index <= string.length()) {
                for (String delimiter : delimiters) {
                    if (string.regionMatches(ignoreCase, index, delimiter, 0, delimiter.length())) {
                        match = delimiter;
                        break;
                    }
                }
            }
            if (match == null) {
                break;
            }
            ranges.add(new c_2(start, index - 1));
            start = index + match.length();
            search = match.isEmpty() ? start + 1 : start;
        }
        ranges.add(new c_2(start, string.length() - 1));
        return ranges::iterator;
    }

    /** The text in range. */
    public static String a(CharSequence text, c_2 range) {
        return text.subSequence(range.first, range.last + 1).toString();
    }
}
