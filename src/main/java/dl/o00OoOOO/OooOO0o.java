package dl.o00OoOOO;

import dl.nullcheck.NullChecks;

/**
 * Null checks and null-safe equality.
 */
public final class OooOO0o {
    private OooOO0o() {
    }

    /** Throws when a parameter is null. */
    public static void OooO0OO(Object value, String paramName) {
        NullChecks.checkNotNullParameter(value, paramName);
    }

    /** Throws when an expression's result is null. */
    public static void OooO0O0(Object value, String expression) {
        NullChecks.checkNotNullValue(value, expression);
    }

    public static boolean OooO00o(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
