/*
 * Lifecycle events a BasePresenter emits: ATTACH on subscribe and DETACH on unsubscribe.
 */
package com.bravitix.gl.ui.base;

public enum PresenterEvent {
    ATTACH, DETACH;
}
