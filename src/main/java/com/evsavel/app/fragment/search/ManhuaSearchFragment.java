/*
 * A search screen with a keyword box and a history list read from SharedPrefsUtil. The search
 * button and a tap on a history entry both go through search(), which saves the keyword and then
 * opens a results screen in a PopActivity. resultFragment is the one hook a subclass overrides to
 * open a different results screen. The history adapter is rebuilt in onResume, so a keyword saved
 * by a search is listed when the user comes back.
 */
package com.evsavel.app.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.tframework.utils.SharedPrefsUtil;

/**
 * The comic search: a keyword box and the saved search history. A search, or a tap on a past
 * keyword, saves the keyword and opens the results.
 */
public class ManhuaSearchFragment extends BaseShikuFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    EditText searchEt;
    ListView lvHistory;

    public static ManhuaSearchFragment newInstance(String param1, String param2) {
        return withArguments(new ManhuaSearchFragment(), param1, param2);
    }

    /**
     * Shared by the factories of this class and its subclasses so each sets the same arguments. It
     * also clears PopActivity's static navigation-bar flag, a field shared by all screens, so
     * whichever factory ran last decides the flag.
     */
    static <T extends Fragment> T withArguments(T fragment, String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_search_fragment, container, false);
        searchEt = (EditText) v.findViewById(R.id.search_et);
        lvHistory = (ListView) v.findViewById(R.id.lv_history);
        v.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        v.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, but an empty keyword is not stopped here: it is still saved
                // and searched.
                search(searchEt.getText().toString().trim());
            }
        });
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the history strings themselves, so the tapped item is the
                // keyword.
                search((String) parent.getItemAtPosition(position));
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only when the view is built, so keywords saved before the
        // results screen opened are listed when this screen returns.
        lvHistory.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_search_history,
                SharedPrefsUtil.getInstance(getActivity()).getSearchHistory()));
    }

    private void search(String keyword) {
        // The keyword is saved before the results open, so it is already in the history when this
        // screen resumes.
        SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(keyword);
        startActivityWithFragment(resultFragment(keyword));
    }

    /** The screen that lists what the keyword finds. */
    protected Fragment resultFragment(String keyword) {
        // The first argument is null and the keyword goes in the second.
        return ManhuaSearchResultFragment.newInstance(null, keyword);
    }
}
