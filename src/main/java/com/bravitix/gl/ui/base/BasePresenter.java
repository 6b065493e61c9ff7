/*
 * Models a presenter lifecycle as an RxJava stream: subscribe emits ATTACH and unsubscribe emits
 * DETACH into a BehaviorSubject. bindUntilEvent and bindToLifecycle return transformers that end a
 * subscription when the matching event arrives. Because the subject replays its latest event, a
 * binding made later still knows the current state.
 */
package com.bravitix.gl.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public abstract class BasePresenter {
    /**
     * Holds the latest event; before the first subscribe call it has emitted nothing.
     */
    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();


    /**
     * Lifecycle control only.
     */
  @CallSuper
    public void subscribe() {
        lifecycleSubject.onNext(PresenterEvent.ATTACH);
    }

    /**
     * Lifecycle control only.
     */
    @CallSuper
    public void unsubscribe() {
        lifecycleSubject.onNext(PresenterEvent.DETACH);
    }

    @CheckResult
    @NonNull
    public final Observable<PresenterEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * Binders unsubscribe when the lifecycle emits {@code event}.
     *
     * @param event the lifecycle event
     * @return a reusable {@link LifecycleTransformer} that unsubscribes source when the lifecycle observable emits
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Looks at the latest event and picks the event that ends the binding: a binding made
        // while attached ends on DETACH.
        return RxLifecycle.bind(lifecycleSubject, PRESENTER_LIFECYCLE);
    }
    private static final Func1<PresenterEvent, PresenterEvent> PRESENTER_LIFECYCLE =
            new Func1<PresenterEvent, PresenterEvent>() {
                @Override
                public PresenterEvent call(PresenterEvent lastEvent) {
                    // Only ATTACH has a matching end event; any other latest event, i.e. DETACH,
                    // throws UnsupportedOperationException.
                    switch (lastEvent) {
                                         case ATTACH:
                            return PresenterEvent.DETACH;
                        default:
                            throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
                    }
                }
            };
}
