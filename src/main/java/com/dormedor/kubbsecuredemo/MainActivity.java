/*
 * Screen host reached after the PIN step: it keeps the PIN bytes from its launch intent and swaps
 * one fragment at a time into R.id.fragment_container. It starts on the tools screen and switches
 * screens when an options-menu item is picked. The fragments reach shared state through getPin and
 * through getExampleToRun/setExampleToRun, which hold no logic of their own.
 */
package com.dormedor.kubbsecuredemo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dormedor.kubbsecuredemo.global.ExampleToRun;
import com.dormedor.kubbsecuredemo.ui.send.SendFragment;
import com.dormedor.kubbsecuredemo.ui.share.ShareFragment;
import com.dormedor.kubbsecuredemo.ui.slideshow.SlideshowFragment;
import com.dormedor.kubbsecuredemo.ui.tools.ToolsFragment;

/**
 * Holds the PIN handed on by SplashScreen and shows the app's screens, Tools first; the options
 * menu moves between them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Null when the launch intent carries no "pin" byte-array extra, since getByteArrayExtra
     * returns null then.
     */
    private byte[] pin;
    /**
     * Stays null until a screen stores a value; ShareFragmentTest shows the share screen setting
     * it to ExampleToRun.NONE.
     */
    private ExampleToRun exampleToRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before showScreen, because this layout supplies the fragment_container that
        // the transaction targets.
        setContentView(R.layout.activity_main);

        // SplashScreen puts the PIN under the extra key "pin".
        pin = getIntent().getByteArrayExtra("pin");

        // On a re-creation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null)
            showScreen(new ToolsFragment());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true, which MainActivityTest sees through clickMenuItem; any other
        // id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.nav_tools:
                showScreen(new ToolsFragment());
                return true;
            case R.id.nav_share:
                showScreen(new ShareFragment());
                return true;
            case R.id.nav_send:
                showScreen(new SendFragment());
                return true;
            case R.id.nav_slideshow:
                showScreen(new SlideshowFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * replace drops the current screen and nothing goes on the back stack, so Back never steps to
     * an earlier screen; commit is asynchronous, so the new fragment is attached only on a later
     * main-looper pass.
     */
    private void showScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    public byte[] getPin() {
        return pin;
    }

    public ExampleToRun getExampleToRun() {
        return exampleToRun;
    }

    public void setExampleToRun(ExampleToRun exampleToRun) {
        this.exampleToRun = exampleToRun;
    }
}
