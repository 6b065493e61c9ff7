/*
 * Configures the support library's default item animator once, in its constructor, to skip change
 * animations.
 */
package com.bravitix.gl.view;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * DefaultItemAnimator without change animations, so a row that is set again redraws in place
 * instead of cross-fading.
 */
public class MyDefaultItemAnimator extends DefaultItemAnimator {
    public MyDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
