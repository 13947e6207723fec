/*
 * Checked exception with an optional message; it has no fields or extra methods.
 */
package com.dormedor.kubbsecuredemo.exceptions;

public class DynamicLockBitsException extends Exception {

    public DynamicLockBitsException() {
    }

    public DynamicLockBitsException(String message) {
        super(message);
    }

}
