/*
 * Checked exception that takes an optional message and adds no fields or logic.
 */
package com.dormedor.kubbsecuredemo.exceptions;

public class ConfigurationRegsException extends Exception {
    public ConfigurationRegsException() {}

    public ConfigurationRegsException(String message) {
        super(message);
    }
}
