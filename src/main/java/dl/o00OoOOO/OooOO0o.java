package dl.o00OoOOO;

/**
 * Null checks and null-safe equality.
 */
public final class OooOO0o {
    private OooOO0o() {
    }

    /** Throws when a parameter is null. */
    public static void OooO0OO(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** Throws when an expression's result is null. */
    public static void OooO0O0(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean OooO00o(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
