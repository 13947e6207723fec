/*
 * Checked exception, with or without a message, adding nothing beyond Exception.
 */
package com.dormedor.kubbsecuredemo.exceptions;

public class CommandNotSupportedException extends Exception {
    public CommandNotSupportedException() {
    }

    public CommandNotSupportedException(String message) {
        super(message);
    }
}
