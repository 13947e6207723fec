/*
 * Robolectric tests of the tools screen, which MainActivity shows by default. Each setting is
 * changed through its control, read back through GeneralParameter, and checked again on a freshly
 * opened activity. Settings persist across the activities a test opens, while each test starts
 * from the defaults. Password rows go through the ChangePasswordDialog fragment, and the timer row
 * goes through a plain Dialog with two NumberPickers.
 */
package com.dormedor.kubbsecuredemo.ui.tools;

import static com.dormedor.kubbsecuredemo.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dormedor.kubbsecuredemo.MainActivity;
import com.dormedor.kubbsecuredemo.R;
import com.dormedor.kubbsecuredemo.global.GeneralParameter;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    /**
     * Lets settings be read without an activity, so values can be checked after the activities a
     * test opens.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static MainActivity open() {
        MainActivity activity = start("1".getBytes());
        // Runs the fragment commit queued in onCreate, so the tools views can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a password row, types the text in ChangePasswordDialog and presses OK. */
    private static void changePassword(MainActivity activity, int row, String password) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        submit(activity, password);
    }

    private static void submit(MainActivity activity, String password) {
        // Looked up by tag because the dialog is a fragment and, after a rotation, a restored
        // instance rather than the one the row opened.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ChangePasswordDialog");
        ((EditText) dialog.getView().findViewById(R.id.ET_name)).setText(password);
        dialog.getView().findViewById(R.id.BT_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK must close the dialog for any text, the empty one included.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void switchesAreSavedAndShownAgain() {
        MainActivity activity = open();
        Switch before = activity.findViewById(R.id.SW_inputstick_enter_before);
        Switch after = activity.findViewById(R.id.SW_inputstick_enter_after);
        // Defaults on a fresh start: enter-before is off and enter-after is on.
        assertFalse(before.isChecked());
        assertTrue(after.isChecked());

        // Each click toggles a switch and is stored at once, with no save step.
        before.performClick();
        after.performClick();
        assertTrue(GeneralParameter.isEnterBefore(context));
        assertFalse(GeneralParameter.isEnterAfter(context));

        MainActivity reopened = open();
        assertTrue(((Switch) reopened.findViewById(R.id.SW_inputstick_enter_before)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.SW_inputstick_enter_after)).isChecked());
    }

    @Test
    public void languageIsSavedAndShownAgain() {
        Spinner spinner = open().findViewById(R.id.SP_inputstick_lang);
        assertEquals(0, spinner.getSelectedItemPosition());
        // Position 2 maps to the code "de-DE" and the name "German" in the parallel arrays.
        spinner.setSelection(2);
        // The looper runs so that the selection listener has saved the code before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de-DE", GeneralParameter.getEvikeyboardLanguage(context));

        spinner = open().findViewById(R.id.SP_inputstick_lang);
        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals("German", spinner.getSelectedItem());

        // A stored code that the list doesn't know opens on the first language.
        GeneralParameter.setEvikeyboardLanguage(context, "xx-XX");
        assertEquals(0, ((Spinner) open().findViewById(R.id.SP_inputstick_lang)).getSelectedItemPosition());
    }

    @Test
    public void sessionPasswordIsSavedAndShown() {
        MainActivity activity = open();
        // Label text shown for a password that is empty or unset.
        String none = context.getString(R.string.no_define_password);
        assertEquals(none, text(activity, R.id.TV_password));

        changePassword(activity, R.id.RL_password, "secret");
        assertEquals("secret", GeneralParameter.getSessionPassword(context));
        assertEquals("secret", text(activity, R.id.TV_password));
        // A new activity shows the stored value as well, not only the label updated in place.
        assertEquals("secret", text(open(), R.id.TV_password));

        // Saving an empty string stores "" and brings back the no-password label.
        changePassword(activity, R.id.RL_password, "");
        assertEquals("", GeneralParameter.getSessionPassword(context));
        assertEquals(none, text(activity, R.id.TV_password));
    }

    @Test
    public void diskPasswordIsSavedAlone() {
        MainActivity activity = open();
        changePassword(activity, R.id.RL_password_disk, "disk");
        assertEquals("disk", GeneralParameter.getDiskPassword(context));
        assertEquals("disk", text(activity, R.id.TV_password_disk));
        // The disk password is stored apart: the session password stays empty and its label is
        // unchanged.
        assertEquals("", GeneralParameter.getSessionPassword(context));
        assertEquals(context.getString(R.string.no_define_password), text(activity, R.id.TV_password));

        changePassword(activity, R.id.RL_password_disk, "");
        assertEquals("", GeneralParameter.getDiskPassword(context));
        assertEquals(context.getString(R.string.no_define_password), text(activity, R.id.TV_password_disk));
    }

    @Test
    public void passwordDialogStillWorksAfterRotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.RL_password_disk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate tears the activity down and builds a new one from saved state; the fragment
        // manager restores both the tools screen and the open dialog.
        MainActivity rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // OK on the restored dialog must still reach the new activity's label.
        submit(rotated, "disk");
        assertEquals("disk", GeneralParameter.getDiskPassword(context));
        assertEquals("disk", text(rotated, R.id.TV_password_disk));
    }

    @Test
    public void timerIsPickedAndShown() {
        // Stored seconds are shown as two-digit minutes and seconds: 75 s gives "01 : 15".
        GeneralParameter.setDisplayTime(context, 75);
        MainActivity activity = open();
        assertEquals("01 : 15", text(activity, R.id.TV_timer));

        activity.findViewById(R.id.RL_timer).performClick();
        // This one is a plain Dialog, so ShadowDialog tracks it, unlike the fragment password
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker minute = dialog.findViewById(R.id.NP_minute);
        NumberPicker second = dialog.findViewById(R.id.NP_second);
        assertEquals(1, minute.getValue());
        assertEquals(15, second.getValue());
        // Seconds stop at 59, so 60 s or more is carried in the minute picker.
        assertEquals(59, second.getMaxValue());

        minute.setValue(2);
        second.setValue(5);
        dialog.findViewById(R.id.BT_Validate).performClick();
        assertFalse(dialog.isShowing());
        // 2 min and 5 s are stored as 2 × 60 + 5 = 125 s and shown as "02 : 05".
        assertEquals(125, GeneralParameter.getDisplayTime(context));
        assertEquals("02 : 05", text(activity, R.id.TV_timer));
    }
}
