/*
 * Checked exception with an optional message and no behavior of its own.
 */
package com.dormedor.kubbsecuredemo.exceptions;

public class CC_differException extends Exception {
    public CC_differException() {}

    public CC_differException(String message) {
        super(message);
    }
}
