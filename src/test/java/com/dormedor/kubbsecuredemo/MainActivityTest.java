/*
 * Robolectric tests that launch MainActivity with a PIN extra and then check which fragment sits
 * in fragment_container and what text it shows. start and shown are reused by the share and tools
 * tests. Each fragment check idles the main looper first, because MainActivity commits its
 * transactions asynchronously.
 */
package com.dormedor.kubbsecuredemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormedor.kubbsecuredemo.ui.send.SendFragment;
import com.dormedor.kubbsecuredemo.ui.share.ShareFragment;
import com.dormedor.kubbsecuredemo.ui.slideshow.SlideshowFragment;
import com.dormedor.kubbsecuredemo.ui.tools.ToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity as SplashScreen does, with the PIN under "pin". */
    public static MainActivity start(byte[] pin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("pin", pin);
        // setup drives the activity through create, start, resume and becoming visible, so
        // onCreate has already queued the tools screen.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static Fragment shown(MainActivity activity) {
        // Runs the pending fragment commit; without it, findFragmentById would return the earlier
        // screen or null.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void opensOnToolsWithThePin() {
        MainActivity activity = start("4711".getBytes());
        assertArrayEquals("4711".getBytes(), activity.getPin());
        assertTrue(shown(activity) instanceof ToolsFragment);
        assertEquals("This is tools fragment",
                ((TextView) activity.findViewById(R.id.text_tools)).getText().toString());
    }

    @Test
    public void eachMenuItemShowsItsScreen() {
        MainActivity activity = start("1".getBytes());
        // Each row holds the menu item, the expected fragment class, a text view id and its text;
        // tools comes last to show that switching back works after the others.
        Object[][] screens = {
                {R.id.nav_share, ShareFragment.class, R.id.text_share, "This is share fragment"},
                {R.id.nav_send, SendFragment.class, R.id.text_send, "This is send fragment"},
                {R.id.nav_slideshow, SlideshowFragment.class, R.id.text_slideshow, "This is slideshow fragment"},
                {R.id.nav_tools, ToolsFragment.class, R.id.text_tools, "This is tools fragment"},
        };
        for (Object[] screen : screens) {
            // clickMenuItem goes through onOptionsItemSelected and returns its result, which is
            // true for these handled ids.
            assertTrue(shadowOf(activity).clickMenuItem((Integer) screen[0]));
            assertEquals(screen[1], shown(activity).getClass());
            assertEquals(screen[3],
                    ((TextView) activity.findViewById((Integer) screen[2])).getText().toString());
        }
    }
}
