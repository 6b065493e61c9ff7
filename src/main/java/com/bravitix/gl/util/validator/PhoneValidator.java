/*
 * Tests text against an 11-digit pattern starting with 1; the whole string must match, and null
 * fails.
 */
package com.bravitix.gl.util.validator;

/**
 * Checks a mainland China mobile number: 11 digits starting with 1.
 */
public class PhoneValidator {
    public PhoneValidator(String errorMessage) {
    }

    public boolean isValid(String text) {
        return text != null && text.matches("1\\d{10}");
    }
}
