package dl.o00Oo0o0;

/**
 * A pair of values. For ad type names (AdEventReporter.resolveAdTypeNames) the first is the SDK (type) name
 * and the second the platform (channel) name.
 */
public class OooOO0<A, B> {
    private final A first;
    private final B second;

    public OooOO0(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public A getSdkName() {
        return first;
    }

    public B getPlatformName() {
        return second;
    }
}
