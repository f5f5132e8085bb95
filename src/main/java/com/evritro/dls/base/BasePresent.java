package com.evritro.dls.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: holds the attached view and the requests started for it. Detaching the view
 * unsubscribes every request, so no callback reaches a view that is gone.
 */
public class BasePresent<V> {

    private V view;
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /** The attached view, or null once detached. */
    public V getView() {
        return view;
    }

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }
}
