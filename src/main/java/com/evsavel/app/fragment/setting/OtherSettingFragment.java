/*
 * A settings screen with a single action: sign out through UserController, then close the hosting
 * activity. newInstance writes the static navigation-bar flag, title and top-right text that every
 * screen shares, so the last factory called decides what the next PopActivity is given.
 */
package com.evsavel.app.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.tframework.fragment.BackHandledFragment;

/**
 * Settings: sign out.
 */
public class OtherSettingFragment extends BaseShikuFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static OtherSettingFragment newInstance(String param1, String param2) {
        // These are static fields, so they are set before the fragment is created and stay set
        // until another factory changes them.
        PopActivity.gShowNavigationBar = true;
        BackHandledFragment.titleResId = R.string.title_setting;
        BackHandledFragment.topRightText = "";
        OtherSettingFragment fragment = new OtherSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_other_setting, container, false);
        v.findViewById(R.id.tv_signout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-out is called before finish, while this fragment still has its activity.
                UserController.getInstance().signout();
                getActivity().finish();
            }
        });
        return v;
    }
}
