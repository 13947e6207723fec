/*
 * Lists the demo examples, each with a fixed integer code. NONE is -1 and the rest run from 0 to
 * 7.
 */
package com.dormedor.kubbsecuredemo.global;

public enum ExampleToRun {

    NONE(-1), LED(0), NDEF(1),
    SRAM(2), SECURITY(3), TEXT(4), TEXT_SECURE(5), UNLOCK_STORAGE(6), LOCK_SESSION(7);

    private int value;

    ExampleToRun(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
