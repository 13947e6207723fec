/*
 * Inflates R.layout.fragment_send and mirrors the LiveData text of SendViewModel into text_send,
 * where MainActivityTest expects "This is send fragment".
 */
package com.dormedor.kubbsecuredemo.ui.send;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormedor.kubbsecuredemo.R;

/**
 * Placeholder screen that shows the text of its view model.
 */
public class SendFragment extends Fragment {

    private SendViewModel sendViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the model lasts through re-creation, while each new fragment
        // built from MainActivity's menu gets its own.
        sendViewModel =
                ViewModelProviders.of(this).get(SendViewModel.class);
        View root = inflater.inflate(R.layout.fragment_send, container, false);
        final TextView textView = root.findViewById(R.id.text_send);
        // Tied to the fragment's lifecycle: updates arrive only while it is started, and the
        // latest value is delivered when it starts.
        sendViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
