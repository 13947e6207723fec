/*
 * Shows the app's stored settings and writes each change back through GeneralParameter. The
 * settings are two Enter switches, a keyboard language spinner, session and disk password labels,
 * and a display timer. onCreateView calls initUI, which binds the views, fills them from storage,
 * and then attaches listeners. changePassword and setTextTimeDisplay write to views bound there,
 * so they need initUI to have run first. Password edits go through ChangePasswordDialog, which is
 * given this fragment and an id of 0 or 1 that changePassword switches on. Timer edits go through
 * the newTime dialog, and times are handled in whole seconds.
 */
package com.dormedor.kubbsecuredemo.ui.tools;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormedor.kubbsecuredemo.R;
import com.dormedor.kubbsecuredemo.global.ChangePasswordDialog;
import com.dormedor.kubbsecuredemo.global.GeneralParameter;
import com.dormedor.kubbsecuredemo.ui.EviKeyboard.api.InputStickList;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.DecimalFormat;

public class ToolsFragment extends Fragment {

    private ToolsViewModel toolsViewModel;
    private Switch SW_inputstick_enter_before;
    private Switch SW_inputstick_enter_after;
    private Spinner SP_inputstick_lang;

    /**
     * The TV labels display stored values, while the RL rows around them are the tap targets that
     * open the edit dialogs.
     */
    private TextView TV_password;
    private RelativeLayout RL_password;
    private TextView TV_password_disk;
    private RelativeLayout RL_password_disk;
    private TextView TV_timer;
    private RelativeLayout RL_timer;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        toolsViewModel =
                ViewModelProviders.of(this).get(ToolsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        final TextView textView = root.findViewById(R.id.text_tools);
        toolsViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        initUI(root);

        return root;
    }

    private void initUI(View root){
        SW_inputstick_enter_before = root.findViewById(R.id.SW_inputstick_enter_before);
        SW_inputstick_enter_after = root.findViewById(R.id.SW_inputstick_enter_after);
        SP_inputstick_lang = root.findViewById(R.id.SP_inputstick_lang);
        TV_password = root.findViewById(R.id.TV_password);
        RL_password = root.findViewById(R.id.RL_password);
        RL_password_disk = root.findViewById(R.id.RL_password_disk);
        TV_password_disk = root.findViewById(R.id.TV_password_disk);
        TV_timer = root.findViewById(R.id.TV_timer);
        RL_timer = root.findViewById(R.id.RL_timer);

        // The switches are set before their listeners are attached below, so these initial values
        // are not written back to storage.
        SW_inputstick_enter_before.setChecked(GeneralParameter.isEnterBefore(getActivity()));
        SW_inputstick_enter_after.setChecked(GeneralParameter.isEnterAfter(getActivity()));

        // An empty stored password shows the no_define_password text instead of a blank label;
        // otherwise the password itself is shown.
        if(GeneralParameter.getSessionPassword(getActivity()).length()==0)
            TV_password.setText(getActivity().getResources().getString(R.string.no_define_password));
        else
            TV_password.setText(GeneralParameter.getSessionPassword(getActivity()));

        if(GeneralParameter.getDiskPassword(getActivity()).length()==0)
            TV_password_disk.setText(getActivity().getResources().getString(R.string.no_define_password));
        else
            TV_password_disk.setText(GeneralParameter.getDiskPassword(getActivity()));

        // The stored time is in seconds; 125 is shown as "02 : 05".
        setTextTimeDisplay(GeneralParameter.getDisplayTime(getActivity()));

        // The spinner entries come from InputStickList.getList. A selected position is turned back
        // into a language by getListLanguage, and getPosList maps a stored language to a position.
        ArrayAdapter languageAdapter = new
                ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                InputStickList.getList(getActivity()));
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        SP_inputstick_lang.setAdapter(languageAdapter);

        // The listener is attached before setSelection below, so the initial selection can also
        // pass through it and store the language for that position.
        SP_inputstick_lang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GeneralParameter.setEvikeyboardLanguage(getActivity(), InputStickList.getListLanguage(getContext(), position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        SP_inputstick_lang.setSelection(InputStickList.getPosList(getContext(), GeneralParameter.getEvikeyboardLanguage(getActivity())));

        SW_inputstick_enter_before.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                GeneralParameter.setEnterBefore(getActivity(), checked);
            }
        });

        SW_inputstick_enter_after.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                GeneralParameter.setEnterAfter(getActivity(), checked);
            }
        });

        RL_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id 0 targets the session password and id 1 the disk password, matching the cases
                // in changePassword. Both dialogs share the same fragment-manager tag.
                ChangePasswordDialog.newInstance(ToolsFragment.this, 0)
                        .show(getActivity().getSupportFragmentManager(), "ChangePasswordDialog");
            }
        });

        RL_password_disk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePasswordDialog.newInstance(ToolsFragment.this, 1)
                        .show(getActivity().getSupportFragmentManager(), "ChangePasswordDialog");
            }
        });

        RL_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newTime();
            }
        });
    }

    /**
     * Persists the new password, then refreshes the matching label, showing no_define_password
     * when the value is empty. Any id other than 0 or 1 changes nothing.
     */
    public void changePassword(String newPassword, int id) {
        switch (id) {
            case 0:
                GeneralParameter.setSessionPassword(getActivity(), newPassword);
                if(newPassword.length()==0) TV_password.setText(getActivity().getResources().getString(R.string.no_define_password));
                else TV_password.setText(newPassword);
                break;
            case 1:
                GeneralParameter.setDiskPassword(getActivity(), newPassword);
                if(newPassword.length()==0) TV_password_disk.setText(getActivity().getResources().getString(R.string.no_define_password));
                else TV_password_disk.setText(newPassword);
                break;
        }
    }

    /**
     * Opens a dialog with minute and second pickers, pre-filled from the stored time. On
     * validation, it saves and shows the new total in seconds. A NullPointerException while
     * building the dialog ends the method without showing it.
     */
    public void newTime()
    {
        try
        {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_message_timer);
            final NumberPicker NP_second = dialog.findViewById(R.id.NP_second);
            final NumberPicker NP_minute = dialog.findViewById(R.id.NP_minute);

            int displayTime = GeneralParameter.getDisplayTime(getActivity());
            LinearLayout linear_layout_choice = dialog.findViewById(R.id.linear_layout_choice);
            // The stored seconds are split for the pickers; 125 gives minute 2 and second 5.
            NP_second.setValue(displayTime%60);
            NP_minute.setValue(displayTime/60);
            linear_layout_choice.setVisibility(View.VISIBLE);

            //If you press OK
            final Button BT_Validate = dialog.findViewById(R.id.BT_Validate);
            BT_Validate.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The pickers are recombined into seconds; 2 minutes and 5 seconds gives 125.
                    int timer = NP_minute.getValue()*60 + NP_second.getValue();
                    // The label is updated and the value stored before the dialog closes, so
                    // cancelling by other means leaves both unchanged.
                    setTextTimeDisplay(timer);
                    GeneralParameter.setDisplayTime(getActivity(), timer);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        catch (NullPointerException e)
        {
        }
    }

    private void setTextTimeDisplay(int displayTime)
    {
        // Integer division and remainder split the total; 3725 gives 62 minutes and 5 seconds.
        int minutes = displayTime/60;
        int seconds = displayTime%60;
        // The "00" pattern pads each part to at least two digits, so 5 becomes "05", while minutes
        // of 100 or more show all their digits.
        TV_timer.setText(new DecimalFormat("00").format(minutes) + " : " + new DecimalFormat("00").format(seconds));
    }
}
