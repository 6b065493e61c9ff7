/*
 * Marks a method for duplicate-click filtering; runtime retention lets the aspect read value() by
 * reflection.
 */
package com.bravitix.gl.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：防重复点击
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SignClickTrace {
  String value();
}
