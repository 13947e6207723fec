/*
 * Shows the splash layout, fades in its image, and when the fade ends waits SPLASH_DISPLAY_LENGTH
 * milliseconds before opening a PinCodeDialog. The delayed request is posted on the shared
 * handler, and onDestroy clears that handler so a closed splash screen never opens the dialog.
 * Only two dialog callbacks act. Cancelling finishes the activity. A successful PIN entry passes
 * the PIN bytes to startMainActivity, which opens MainActivity and closes the splash screen.
 */
package com.dormedor.kubbsecuredemo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormedor.kubbsecuredemo.security.PinCodeDialog;
import com.dormedor.kubbsecuredemo.security.authentification.BiometricCallback;

public class SplashScreen extends AppCompatActivity {


    /**
     * Delay in milliseconds between the end of the fade-in and the PIN dialog, so 1000 gives one
     * second.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    // Holds the delayed PIN request, so that onDestroy can drop it.
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splah_screen);

        ImageView iv_splashscreen = findViewById(R.id.iv_splashscreen);
        TextView tv_splashscreen = findViewById(R.id.tv_splashscreen);

        // load the animation
        final Animation animFadein = AnimationUtils.loadAnimation(this,
                R.anim.fadein);

        // set animation listener
        animFadein.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the fade-in is done, wait a moment and then ask for the PIN code
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Built inside the runnable, so the dialog only exists once the fade and
                        // the delay have both finished.
                        PinCodeDialog pinCodeDialog = new PinCodeDialog(SplashScreen.this, new BiometricCallback() {
                            @Override
                            public void onSdkVersionNotSupported() {

                            }

                            @Override
                            public void onBiometricAuthenticationNotSupported() {

                            }

                            @Override
                            public void onBiometricAuthenticationNotAvailable() {

                            }

                            @Override
                            public void onBiometricAuthenticationPermissionNotGranted() {

                            }

                            @Override
                            public void onBiometricAuthenticationInternalError(String error) {

                            }

                            @Override
                            public void onAuthenticationFailed() {

                            }

                            @Override
                            public void onAuthenticationCancelled() {
                                // Closes the splash activity without starting MainActivity, so
                                // nothing past this screen opens without a PIN.
                                finish();
                            }

                            @Override
                            public void onAuthenticationSuccessful() {

                            }

                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {

                            }

                            @Override
                            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

                            }

                            @Override
                            public void onAuthenticationSuccessful(byte[] pinCode) {
                                // The entered PIN bytes go on to MainActivity unchanged.
                                startMainActivity(pinCode);
                            }
                        });
                        pinCodeDialog.show();
                    }
                }, SPLASH_DISPLAY_LENGTH);
            }

        });

        // The listener is attached before the animation starts, so onAnimationEnd is sure to fire
        // when this fade finishes.
        iv_splashscreen.startAnimation(animFadein);
    }

    @Override
    protected void onDestroy() {
        // Closed before the dialog came: it must not show on the destroyed window.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void startMainActivity(byte[] pin) {
        // Start Activity , after finished splash screen
        Intent intent = new Intent(SplashScreen.this, MainActivity.class);

        // MainActivity has to read the PIN as a byte array extra under the key "pin".
        intent.putExtra("pin", pin);
        startActivity(intent);

        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return here.
        finish();

    }
}
