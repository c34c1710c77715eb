package dl.o00Ooo0;

/**
 * String helpers: index of a separator and replace-all.
 */
public final class OooO0o0 {
    private OooO0o0() {
    }

    /** Index of the last occurrence of needle in s at or after startIndex, or -1. */
    public static int OooO0O0(CharSequence s, String needle, int startIndex, boolean ignoreCase, int mask, Object unused) {
        String text = ignoreCase ? s.toString().toLowerCase() : s.toString();
        String find = ignoreCase ? needle.toLowerCase() : needle;
        int index = text.lastIndexOf(find);
        return index >= startIndex ? index : -1;
    }

    public static String OooO00o(String s, String old, String replacement, boolean ignoreCase, int mask, Object unused) {
        if (old.isEmpty()) {
            return s;
        }
        if (!ignoreCase) {
            return s.replace(old, replacement);
        }
        return s.replaceAll("(?i)" + java.util.regex.Pattern.quote(old), java.util.regex.Matcher.quoteReplacement(replacement));
    }
}
