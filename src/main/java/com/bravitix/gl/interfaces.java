/*
 * Empty public class with no fields, methods or behavior.
 */
package com.bravitix.gl;

public class interfaces {
}
