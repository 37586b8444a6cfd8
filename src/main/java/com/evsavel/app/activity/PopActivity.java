/*
 * Shows one fragment, rebuilt from the class name and arguments in its launch intent, and sets up
 * its bar from static fields that callers fill before starting it. Those statics are read once, in
 * onCreate, so changes made later do not reach a bar already shown.
 */
package com.evsavel.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evsavel.app.R;
import com.evsavel.tframework.fragment.BackHandledFragment;

/**
 * Hosts one screen's fragment, named in its intent. When gShowNavigationBar is set it shows a bar
 * with back, the fragment's title (BackHandledFragment.titleResId, else title) and its top-right
 * text, whose click goes to gPopActivityListener. Back asks the fragment first.
 */
public class PopActivity extends AppCompatActivity {
    private static final String EXTRA_FRAGMENT = "fragment";
    private static final String EXTRA_ARGS = "args";

    public static boolean gShowNavigationBar = true;
    public static PopActivityListener gPopActivityListener;

    public interface PopActivityListener {
        void onTopRightClick();
    }

    private Fragment fragment;

    /**
     * Only the fragment's class name and arguments travel in the intent, so state in its other
     * fields is lost, and Fragment.instantiate needs the class to have a public no-argument
     * constructor.
     */
    public static Intent intentFor(Context context, Fragment fragment) {
        return new Intent(context, PopActivity.class)
                .putExtra(EXTRA_FRAGMENT, fragment.getClass().getName())
                .putExtra(EXTRA_ARGS, fragment.getArguments());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop);
        // On recreation the fragment manager has already restored the fragment, so it is looked up
        // in the container rather than added a second time.
        if (savedInstanceState == null) {
            fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
        findViewById(R.id.rl_bar).setVisibility(gShowNavigationBar ? View.VISIBLE : View.GONE);
        TextView title = (TextView) findViewById(R.id.tv_bar_title);
        // A title resource id wins over the text title; with neither set, the title view keeps its
        // layout text.
        if (BackHandledFragment.titleResId != 0) {
            title.setText(BackHandledFragment.titleResId);
        } else if (!TextUtils.isEmpty(BackHandledFragment.title)) {
            title.setText(BackHandledFragment.title);
        }
        TextView topRight = (TextView) findViewById(R.id.tv_bar_right);
        topRight.setText(BackHandledFragment.topRightText);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is static, so the click reaches whichever listener was set last, or
                // nothing if none is set.
                if (gPopActivityListener != null) {
                    gPopActivityListener.onTopRightClick();
                }
            }
        });
        findViewById(R.id.tv_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (fragment instanceof BackHandledFragment && ((BackHandledFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
