/*
 * Static logging calls that all do nothing, so call sites can stay in place without writing to any
 * log.
 */
package com.dormedor.kubbsecuredemo.global;

/**
 * Logging facade; logging is disabled, so every method does nothing.
 */
public class LogManager {
    public static void v(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Exception exception) {
    }

    public static void d(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void w(String tag, String msg, Exception exception) {
    }

    public static void e(String tag, String msg) {
    }

    /**
     * Always returns an empty string, so messages built from it contain nothing from the
     * exception.
     */
    public static String getStackTraceString(Exception exception) {
        return "";
    }

    public static void e(String tag, String msg, Exception exception) {
    }
}
