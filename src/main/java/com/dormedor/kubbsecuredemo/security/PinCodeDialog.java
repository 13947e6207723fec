/*
 * Modal PIN prompt that reports the outcome to the callback: OK reads ET_pin and reports either
 * failure or success, while the Cancel button and Back both end in the cancel listener. onCreate
 * must run before any button works, because it inflates the layout and then wires the listeners
 * onto the views it found there.
 */
package com.dormedor.kubbsecuredemo.security;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dormedor.kubbsecuredemo.R;
import com.dormedor.kubbsecuredemo.security.authentification.BiometricCallback;

/**
 * Dialog that reads a PIN code and reports it to the BiometricCallback given at creation.
 */
public class PinCodeDialog extends Dialog {

    /**
     * Gets onAuthenticationFailed any number of times, then at most one of
     * onAuthenticationSuccessful(byte[]) or onAuthenticationCancelled.
     */
    private BiometricCallback callback;
    private EditText ET_pin;
    private Button BT_ok;
    private Button BT_cancel;

    private View.OnClickListener OkListener = new View.OnClickListener() {
        public void onClick(View v) {
            end();
        }
    };
    private View.OnClickListener CancelListener = new View.OnClickListener() {
        public void onClick(View v) {
            cancel();
        }
    };

    public PinCodeDialog(AppCompatActivity activity, BiometricCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pin_code);
        // initUI has to run first: initInteraction calls setOnClickListener on the buttons that
        // initUI looks up, and those fields are null before that.
        initUI();
        initInteraction();
    }

    public void initUI() {
        ET_pin = findViewById(R.id.ET_pin);
        BT_ok = findViewById(R.id.BT_ok);
        BT_cancel = findViewById(R.id.BT_cancel);
    }

    /**
     * Cancel and Back both cancel the dialog, and a cancelled dialog reports
     * onAuthenticationCancelled.
     */
    public void initInteraction() {
        BT_ok.setOnClickListener(OkListener);
        BT_cancel.setOnClickListener(CancelListener);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onAuthenticationCancelled();
            }
        });
    }

    /**
     * An empty PIN is reported as a failed authentication and the dialog stays open for another
     * try; any other PIN is handed on as its bytes and the dialog closes.
     */
    private void end() {
        String pin = ET_pin.getText().toString();
        if (pin.length() == 0) {
            callback.onAuthenticationFailed();
            return;
        }
        // dismiss, unlike cancel, does not fire the OnCancelListener, so a PIN that is accepted is
        // not also reported as cancelled.
        callback.onAuthenticationSuccessful(pin.getBytes());
        dismiss();
    }
}
