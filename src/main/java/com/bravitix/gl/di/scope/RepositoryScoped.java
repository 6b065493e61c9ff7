/*
 * Scope annotation; a binding marked with it is kept once per component carrying this scope.
 */
package com.bravitix.gl.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface RepositoryScoped {
}
