/*
 * Keeps the view between attachView and detachView. detachView sets mView back to null, so
 * subclasses must check it before use, since answers may arrive after detach.
 */
package dl.base;

import dl.observer.Listener;
import dl.observer.Observer2;

/**
 * Base of the MVP presenters: holds the view it is attached to.
 */
public abstract class ComponentBase<V extends Observer2> implements Listener<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
