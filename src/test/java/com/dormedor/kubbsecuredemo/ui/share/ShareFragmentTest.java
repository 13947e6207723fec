/*
 * Robolectric tests of the share screen reached from MainActivity's menu: opening it sets the
 * shared ExampleToRun, and each mail or web label fires an intent. click presses a view and takes
 * the next intent the activity started, returning null when none was started.
 */
package com.dormedor.kubbsecuredemo.ui.share;

import static com.dormedor.kubbsecuredemo.MainActivityTest.shown;
import static com.dormedor.kubbsecuredemo.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dormedor.kubbsecuredemo.MainActivity;
import com.dormedor.kubbsecuredemo.R;
import com.dormedor.kubbsecuredemo.global.ExampleToRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

    private MainActivity activity;

    @Before
    public void openShare() {
        activity = start("1".getBytes());
        // Checked before opening, so the next test proves that the share screen, not MainActivity,
        // stores the value.
        assertNull(activity.getExampleToRun());
        shadowOf(activity).clickMenuItem(R.id.nav_share);
        assertTrue(shown(activity) instanceof ShareFragment);
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openingResetsTheExample() {
        assertEquals(ExampleToRun.NONE, activity.getExampleToRun());
    }

    @Test
    public void mailLabelsWriteToTheirAddress() {
        // Both mail labels share this query: an empty cc, a URL-encoded subject and an empty body.
        String query = "?cc=&subject=Question%20about%20the%20app&body=";
        Intent mail = click(R.id.TV_bleujour_mail);
        // ACTION_SENDTO with a mailto URI, with the at sign of the address percent-encoded.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact1%40example.com" + query, mail.getDataString());
        assertEquals("mailto:contact2%40example.com" + query, click(R.id.TV_freemindtronic_mail).getDataString());
    }

    @Test
    public void webLabelsOpenTheirOwnAddress() {
        Intent web = click(R.id.TV_bleujour_web_address);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www1.example.com", web.getDataString());
        assertEquals("https://www2.example.com", click(R.id.TV_freemindtronic_web_address).getDataString());

        // With no app for the intent, the click is swallowed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(R.id.TV_freemindtronic_web_address));
    }
}
