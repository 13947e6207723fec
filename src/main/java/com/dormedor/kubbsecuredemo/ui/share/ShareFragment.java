/*
 * Builds a screen with two mail labels and two web-address labels, each of which opens another app
 * when tapped. onCreateView inflates the layout, binds a placeholder text from ShareViewModel,
 * tells the host activity that no example should run, then attaches one click listener per label.
 * Each mail listener builds a mailto URI from string resources and sends it with ACTION_SENDTO.
 * Each web listener parses a resource string into a URI and opens it with ACTION_VIEW. In every
 * listener, an ActivityNotFoundException is caught and the tap then has no visible effect.
 */
package com.dormedor.kubbsecuredemo.ui.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormedor.kubbsecuredemo.MainActivity;
import com.dormedor.kubbsecuredemo.R;
import com.dormedor.kubbsecuredemo.global.ExampleToRun;

public class ShareFragment extends Fragment {

    private ShareViewModel shareViewModel;

    private TextView TV_bleujour_web_address;
    private TextView TV_freemindtronic_web_address;

    private TextView TV_bleujour_mail;
    private TextView TV_freemindtronic_mail;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it survives configuration changes and its
        // constructor sets the text only once.
        shareViewModel =
                ViewModelProviders.of(this).get(ShareViewModel.class);
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        final TextView textView = root.findViewById(R.id.text_share);
        // The fragment itself is the lifecycle owner, so the label only updates while the fragment
        // is at least started.
        shareViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        // The example choice is reset only when the host is MainActivity; any other host skips the
        // cast.
        if(getActivity() instanceof MainActivity)
            ((MainActivity)getActivity()).setExampleToRun(ExampleToRun.NONE);

        TV_bleujour_web_address = root.findViewById(R.id.TV_bleujour_web_address);
        TV_freemindtronic_web_address = root.findViewById(R.id.TV_freemindtronic_web_address);
        TV_bleujour_mail = root.findViewById(R.id.TV_bleujour_mail);
        TV_freemindtronic_mail = root.findViewById(R.id.TV_freemindtronic_mail);

        TV_bleujour_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The address and subject are percent-encoded so that characters such as
                    // spaces or '&' cannot break the query. The cc and body parameters are left
                    // empty, so only the recipient and subject are filled in.
                    String uri = "mailto:" + Uri.encode(getActivity().getResources().getString(R.string.bleujour_mail)) +
                    "?cc=" +
                    "&subject=" + Uri.encode( getActivity().getResources().getString(R.string.subject)) +
                    "&body=";

                    // ACTION_SENDTO with a mailto URI limits the chooser to mail-handling apps.
                    Intent send = new Intent(Intent.ACTION_SENDTO);
                    send.setData(Uri.parse(uri));
                    startActivity(send);
                }catch (android.content.ActivityNotFoundException ex){
                }
            }
        });

        TV_freemindtronic_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String uri = "mailto:" + Uri.encode(getActivity().getResources().getString(R.string.freemindtronic_mail)) +
                    "?cc=" +
                    "&subject=" + Uri.encode( getActivity().getResources().getString(R.string.subject)) +
                    "&body=";
                    Intent send = new Intent(Intent.ACTION_SENDTO);
                    send.setData(Uri.parse(uri));
                    startActivity(send);
                }catch (android.content.ActivityNotFoundException ex){
                }
            }
        });

        TV_bleujour_web_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                // The resource string must parse as a full URI with a scheme for a browser to
                // match this ACTION_VIEW intent.
                Intent browse = new Intent( Intent.ACTION_VIEW ,
                        Uri.parse(getActivity().getResources().getString(R.string.bleujour_web_address)));
                startActivity( browse );
                }catch (android.content.ActivityNotFoundException ex){
                }
            }
        });

        TV_freemindtronic_web_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                // Builds the same kind of view intent as the web label above, on this label's own
                // address.
                Intent browse = new Intent( Intent.ACTION_VIEW ,
                        Uri.parse(getActivity().getResources().getString(R.string.freemindtronic_web_address)));
                startActivity( browse );
                }catch (android.content.ActivityNotFoundException ex){
                }
            }
        });

        return root;
    }

}
