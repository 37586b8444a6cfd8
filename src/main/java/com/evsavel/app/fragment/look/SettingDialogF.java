/*
 * A bottom-docked settings dialog with two on/off switches, night mode and flip mode, both kept in
 * shared preferences. onCreateView reads the stored values to draw each switch. A tap toggles the
 * stored value and redraws the switch. Night mode also changes screen brightness and posts a
 * BrightNessEvent on the default EventBus.
 */
package com.evsavel.app.fragment.look;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.event.BrightNessEvent;
import org.greenrobot.eventbus.EventBus;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.evsavel.tframework.utils.SystemUtil;

public class SettingDialogF extends DialogFragment {


    ImageView ivNightSwitch;
    ImageView ivFlipMode;

    /**
     * Done in onStart because the dialog's window exists by then. It docks the dialog at the
     * bottom edge, stretches it to full width and clears the window background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    public SettingDialogF() {
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_setting, null, false);
        ButterKnife.inject(this, view);
        initView();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Night mode counts as off when the stored string is null or empty and as on for any other
        // value.
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getIsNightMode())){
            ivNightSwitch.setBackgroundResource(R.drawable.btn_close);
        }else{
            ivNightSwitch.setBackgroundResource(R.drawable.btn_open);
        }

        // Flip mode counts as on only when the stored value is exactly "1".
        if (SharedPrefsUtil.getInstance(getActivity()).getFlipMode().equals("1")){
            ivFlipMode.setBackgroundResource(R.drawable.btn_open);
        }else{
            ivFlipMode.setBackgroundResource(R.drawable.btn_close);
        }

        return view;
    }

    private void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The stored preference, not the image, decides which way the switch goes. Off becomes "1"
     * with brightness 50 and event "1"; on is cleared to null with brightness -1 and event "0".
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getIsNightMode())){
            SharedPrefsUtil.getInstance(getActivity()).setIsNightMode("1");
            ivNightSwitch.setBackgroundResource(R.drawable.btn_open);
            SystemUtil.setBrightness(getActivity(), 50);
            EventBus.getDefault().post(new BrightNessEvent("1",""));
        }else{
            SharedPrefsUtil.getInstance(getActivity()).setIsNightMode(null);
            ivNightSwitch.setBackgroundResource(R.drawable.btn_close);
            SystemUtil.setBrightness(getActivity(), -1);
            EventBus.getDefault().post(new BrightNessEvent("0",""));
        }

    }

    /**
     * Any value other than "1" counts as off, so from an unset or "0" state the first tap stores
     * "1". No event is posted for this switch.
     */
    public void clickFlipMode() {
        if (SharedPrefsUtil.getInstance(getActivity()).getFlipMode().equals("1")){
            SharedPrefsUtil.getInstance(getActivity()).setFlipMode("0");
            ivFlipMode.setBackgroundResource(R.drawable.btn_close);
        }else{
            SharedPrefsUtil.getInstance(getActivity()).setFlipMode("1");
            ivFlipMode.setBackgroundResource(R.drawable.btn_open);
        }
    }

}
