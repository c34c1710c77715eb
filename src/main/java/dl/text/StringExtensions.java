/*
 * Offers replace, contains and indexOf with an optional case-insensitive mode; contains is built
 * on indexOf.
 */
package dl.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers with optional arguments: a bit set in {@code defaults} means that argument takes its
 * default (ignoreCase false, startIndex 0); the last argument is unused.
 */
public final class StringExtensions {

    private StringExtensions() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase,
                                 int defaults, Object unused) {
        // Bit 4 or ignoreCase false gives plain String.replace; otherwise oldValue is quoted into
        // a literal case-insensitive pattern and newValue is quoted so that $ and \ in it are not
        // read as group references.
        if ((defaults & 4) != 0 || !ignoreCase) {
            return text.replace(oldValue, newValue);
        }
        return Pattern.compile(Pattern.quote(oldValue), Pattern.CASE_INSENSITIVE)
                .matcher(text).replaceAll(Matcher.quoteReplacement(newValue));
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaults,
                                   Object unused) {
        // The shift moves contains' bits onto indexOf's: bit 2 becomes 4, the ignoreCase default,
        // so contains("Hello", "ELL", true, 2, null) searches case-sensitively and gives false,
        // while a mask of 0 finds it at index 1.
        return indexOf(text, other.toString(), 0, ignoreCase, defaults << 1, unused) >= 0;
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults,
                              Object unused) {
        int start = (defaults & 2) != 0 ? 0 : startIndex;
        if ((defaults & 4) != 0 || !ignoreCase) {
            return text.toString().indexOf(other, start);
        }
        // Ignoring case means comparing upper-cased copies of both strings.
        return text.toString().toUpperCase().indexOf(other.toUpperCase(), start);
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }
}
