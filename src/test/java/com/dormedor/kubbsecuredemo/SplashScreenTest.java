/*
 * Robolectric tests of the launch flow: after setup the splash screen waits and then shows
 * PinCodeDialog. A non-empty PIN starts MainActivity with the bytes under "pin" and finishes the
 * splash; an empty PIN keeps the dialog open; and cancel finishes the splash without starting
 * anything. Time is moved forward with idleFor on the paused main looper.
 */
package com.dormedor.kubbsecuredemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dormedor.kubbsecuredemo.security.PinCodeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private ActivityController<SplashScreen> controller;
    private SplashScreen splash;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(SplashScreen.class).setup();
        splash = controller.get();
    }

    /**
     * The fade-in has run by the end of setup (Robolectric draws the activity then); the PIN
     * dialog follows 1 s later.
     */
    private Dialog pinDialog() {
        assertNull(splash.findViewById(R.id.iv_splashscreen).getAnimation());
        // 900 ms followed by 200 ms brackets the delay: there is no dialog at 900 ms and one at
        // 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PinCodeDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void pinFromTheDialogStartsMainActivity() {
        Dialog dialog = pinDialog();
        ((EditText) dialog.findViewById(R.id.ET_pin)).setText("4711");
        // No idle is needed here: the dialog calls the callback and dismiss directly from the
        // click.
        dialog.findViewById(R.id.BT_ok).performClick();

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals("4711".getBytes(), started.getByteArrayExtra("pin"));
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyPinStaysAndCancelCloses() {
        Dialog dialog = pinDialog();
        // ET_pin is left empty, so PinCodeDialog reports a failure and stays open.
        dialog.findViewById(R.id.BT_ok).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());

        dialog.findViewById(R.id.BT_cancel).performClick();
        // Dialog.cancel delivers the OnCancelListener through a posted message, so the looper must
        // run before the splash can finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backBeforeTheDialogShowsNothing() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // At 500 ms the dialog is still pending; Back and destroying the activity must drop it,
        // since 2 s more of looper time still show no dialog.
        splash.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
