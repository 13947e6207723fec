/*
 * Full-screen dialog that asks for one line of text and returns it to the ToolsFragment that
 * opened it. Pressing Enter in the field and tapping OK both call end(). end() passes the text and
 * the number given to newInstance to the target's changePassword, then dismisses the dialog.
 * Cancel only dismisses. When it opens, the field takes focus and asks for the soft keyboard.
 */
package com.dormedor.kubbsecuredemo.global;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dormedor.kubbsecuredemo.R;
import com.dormedor.kubbsecuredemo.ui.tools.ToolsFragment;

public class ChangePasswordDialog extends DialogFragment {

    private EditText ET_name;
    private Button BT_ok;
    private Button BT_cancel;


    /**
     * OK and the Enter key share end(), so both report the text in the same way.
     */
    private View.OnClickListener OkListener = new View.OnClickListener() {
        public void onClick(View v) {
            end();
        }
    };
    private View.OnClickListener CancelListener = new View.OnClickListener() {
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * The number comes back through getTargetRequestCode in end(), so the caller can tell which
     * request the text answers.
     */
    public static ChangePasswordDialog newInstance(ToolsFragment toolsFragment, int number) {
        ChangePasswordDialog f = new ChangePasswordDialog();
        // The fragment manager keeps the target and the number, and hands the current ones to the
        // dialog that it re-creates, after a rotation for example.
        f.setTargetFragment(toolsFragment, number);
        return f;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_change_password, container);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initUI must run first, because initInteraction uses BT_ok and BT_cancel, which only
        // initUI assigns.
        initUI(view);
        initInteraction();
        return view;
    }

    public void initUI(View v) {
        ET_name = v.findViewById(R.id.ET_name);
        TextView TV_message = v.findViewById(R.id.TV_message);

        // setFilters replaces the current filters, so an empty array drops any filter the layout
        // set, such as a length limit.
        ET_name.setFilters(new InputFilter[0]);
        ET_name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is consumed, so one press calls end() once and not
                // again on key-up. Any other key returns false and is handled by the field as
                // usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN))
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        end();
                        return true;
                    }
                return false;
            }
        });

        ET_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Posting defers the keyboard request until the current focus change has been
                // handled.
                ET_name.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field's own context stays valid even when this runs after a rotation
                        // has destroyed the dialog.
                        InputMethodManager imm = (InputMethodManager) ET_name.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(ET_name, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
            }
        });
        // The focus listener is already set, so this request brings up the keyboard as the dialog
        // opens.
        ET_name.requestFocus();
        BT_ok = v.findViewById(R.id.BT_ok);
        BT_cancel = v.findViewById(R.id.BT_cancel);
    }

    public void initInteraction() {
        BT_ok.setOnClickListener(OkListener);
        BT_cancel.setOnClickListener(CancelListener);
    }

    /**
     * The target is assumed to be a ToolsFragment, as newInstance sets it. The text goes out as
     * typed, empty or not.
     */
    private void end() {
        ((ToolsFragment) getTargetFragment()).changePassword(ET_name.getText().toString(), getTargetRequestCode());
        // Dismissing after the callback means the target has the text before the dialog closes.
        dismiss();
    }
}
