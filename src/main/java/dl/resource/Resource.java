/*
 * Pairs a loaded value with its load state; both fields are final, so a change of state means a
 * new Resource.
 */
package dl.resource;

/** A value loaded in the background, with the state of its loading. */
public class Resource<T> {

    public final T data;
    public final ResourceStatus status;

    protected Resource(T data, ResourceStatus status) {
        this.data = data;
        this.status = status;
    }

    public enum ResourceStatus {
        SUCCESS, ERROR, LOADING
    }
}
