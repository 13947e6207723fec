/*
 * Checked exception with an optional message, adding no state or behavior.
 */
package com.dormedor.kubbsecuredemo.exceptions;

public class StaticLockBitsException extends Exception {

    public StaticLockBitsException() {
    }

    public StaticLockBitsException(String message) {
        super(message);
    }

}
