/*
 * Scope annotation; a binding marked with it is kept once per component with this scope, and
 * Documented lists it in generated docs.
 */
package com.bravitix.gl.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScoped {
}
