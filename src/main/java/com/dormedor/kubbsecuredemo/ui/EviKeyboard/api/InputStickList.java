/*
 * Static lookups over two parallel string-array resources, read again on every call, so a spinner
 * position maps to a stored code and back.
 */
package com.dormedor.kubbsecuredemo.ui.EviKeyboard.api;

import android.content.Context;

import com.dormedor.kubbsecuredemo.R;

/**
 * Keyboard languages offered on the tools screen. A language's name and its stored code stand at
 * the same position in two string-arrays.
 */
public class InputStickList {

    public static String[] getList(Context context) {
        return context.getResources().getStringArray(R.array.inputstick_language_names);
    }

    /**
     * position must lie within the codes array, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static String getListLanguage(Context context, int position) {
        return context.getResources().getStringArray(R.array.inputstick_language_codes)[position];
    }

    /**
     * Position of a stored language code, or 0, the first language, for a code not in the list.
     */
    public static int getPosList(Context context, String code) {
        String[] codes = context.getResources().getStringArray(R.array.inputstick_language_codes);
        for (int i = 0; i < codes.length; i++) {
            // equals is called on the array entry, so a null code matches nothing and yields 0.
            if (codes[i].equals(code))
                return i;
        }
        return 0;
    }
}
