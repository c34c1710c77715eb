/*
 * Each check returns quietly for a non-null value and throws NullPointerException for null, with a
 * message built from the given text. For example, checkNotNullParameter(null, "view") gives
 * "Parameter specified as non-null is null: view", while checkNotNull gives no message.
 */
package dl.nullcheck;

/**
 * Null checks of values the code relies on: a null there is an error.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
