// Stand-in for Kotlin's minified intrinsics and string helpers (a.b.k.r), in plain Java.
package a.b.k;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class r {
    public static void a(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void b(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /** Whether text starts with prefix. The int is Kotlin's default-argument mask. */
    public static boolean a(String text, String prefix, boolean ignoreCase, int mask) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Replaces every occurrence of oldValue. The int is Kotlin's default-argument mask. */
    public static String a(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        Pattern pattern = Pattern.compile(oldValue, Pattern.LITERAL | (ignoreCase ? Pattern.CASE_INSENSITIVE : 0));
        return pattern.matcher(text).replaceAll(Matcher.quoteReplacement(newValue));
    }
}
