/*
 * Qualifier marking bindings meant for the application, as on AndroidModule's Application
 * parameter.
 */
package com.bravitix.gl.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
