package com.bravitix.gl.util.validator;

/**
 * A length range (min to max characters) with its error message. LoginViewModel creates one for
 * passwords of 6 to 20 characters.
 */
public class RangeValidator {
    private final String errorMessage;
    private final int min;
    private final int max;

    public RangeValidator(String errorMessage, int min, int max) {
        this.errorMessage = errorMessage;
        this.min = min;
        this.max = max;
    }
}
