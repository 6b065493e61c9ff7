/*
 * Lets an object hand out its dependency component of type C.
 */
package com.bravitix.gl.di;

public interface HasComponent<C> {
    C getComponent();
}
