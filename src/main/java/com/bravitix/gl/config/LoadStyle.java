/*
 * Three load modes: refresh, load more, and load data.
 */
package com.bravitix.gl.config;

public enum LoadStyle {
    REFRESH, LOAD_MORE,LOAD_DATA
}
