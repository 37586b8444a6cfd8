/*
 * Lets the user change their username. The field is filled from UserController's cached user, and
 * save() posts the trimmed name through the base class's ApiClient while a loading dialog shows.
 * On success the returned name is copied into the cached user and the screen closes. When the
 * reply carries no data or a status other than 1, the base listener dismisses the dialog and shows
 * a toast.
 */
package com.evsavel.app.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.tframework.fragment.BackHandledFragment;
import com.evsavel.tframework.view.MyProgressDialog;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.UserUpdateRequest;
import com.quanenor.api.response.UserGetResponse;

import org.json.JSONObject;

/**
 * Edit the user's name; saved with /user/update, then the screen closes.
 */
public class UserEditInfoFragment extends BaseShikuFragment {
    EditText etUsername;

    public static UserEditInfoFragment newInstance() {
        // Static fields shared by every screen, set here before the fragment is built.
        PopActivity.gShowNavigationBar = true;
        BackHandledFragment.titleResId = R.string.title_edit_info;
        BackHandledFragment.topRightText = "";
        return new UserEditInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_user_edit_info, container, false);
        etUsername = (EditText) v.findViewById(R.id.et_username);
        // With no cached user the field stays empty instead of failing.
        if (UserController.getInstance().getUser() != null) {
            etUsername.setText(UserController.getInstance().getUser().username);
        }
        v.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        return v;
    }

    private void save() {
        UserUpdateRequest request = new UserUpdateRequest();
        request.username = etUsername.getText().toString().trim();
        // Kept in the base class field so the base listener can dismiss this dialog when the call
        // fails.
        myProgressDialog = new MyProgressDialog(getActivity(), getString(R.string.text_load));
        myProgressDialog.show();
        apiClient.doUserUpdate(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The reply can arrive after the user has left the screen; with no live activity
                // there is nothing to close or update.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                UserGetResponse response = new UserGetResponse(object);
                // The cached user is changed in place, so other screens that read UserController
                // see the new name without loading it again.
                if (UserController.getInstance().getUser() != null) {
                    UserController.getInstance().getUser().username = response.data.username;
                }
                getActivity().finish();
            }
        });
    }
}
