/*
 * Checked exception carrying an optional message and nothing else.
 */
package com.dormedor.kubbsecuredemo.exceptions;

public class NotPlusTagException extends Exception {
    public NotPlusTagException() {}

    public NotPlusTagException(String message) {
        super(message);
    }
}
