/*
 * Takes an error message and a minimum and maximum character count as constructor arguments.
 */
package com.bravitix.gl.util.validator;

/**
 * A length range (min to max characters) with its error message. LoginViewModel creates one for
 * passwords of 6 to 20 characters and checks nothing against it.
 */
public class RangeValidator {

    public RangeValidator(String errorMessage, int min, int max) {
    }
}
