/*
 * Switches among three tab fragments inside one container, creating each fragment on its first
 * visit and afterwards only hiding and showing it. Fragments are tagged "tab" plus their index, so
 * after the activity is recreated onCreate picks up the ones the fragment manager restored instead
 * of adding duplicates.
 */
package com.evsavel.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evsavel.app.R;
import com.evsavel.app.fragment.CaricatureHomeFragment;
import com.evsavel.app.fragment.DiffusePhotoFragment;
import com.evsavel.app.fragment.UserFragment;

/**
 * The start: three tabs, 漫画 (the comics home), 漫图 (picture posts) and 我的 (the user).
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int[] TAB_IDS = {R.id.tv_tab_manhua, R.id.tv_tab_mantu, R.id.tv_tab_user};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setOnClickListener(this);
            // Null unless the fragment manager restored this tab's fragment after recreation.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Only the tab being shown is created here; the others stay null until first chosen,
            // and null ones are skipped when hiding.
            if (i == index && fragments[i] == null) {
                fragments[i] = i == 0 ? new CaricatureHomeFragment() : i == 1 ? new DiffusePhotoFragment() : new UserFragment();
                transaction.add(R.id.fl_main, fragments[i], "tab" + i);
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
            // Marks the chosen tab's label selected and clears the other two.
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        transaction.commit();
    }
}
