/*
 * Contract with a single logout operation that takes no arguments and returns nothing.
 */
package com.bravitix.gl;

public interface IGlobalManager {
    void logout();
}
