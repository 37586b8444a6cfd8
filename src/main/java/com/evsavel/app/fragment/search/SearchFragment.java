package com.evsavel.app.fragment.search;

import android.support.v4.app.Fragment;

/**
 * The 漫图 search: as the comic search, with 漫图 results.
 */
public class SearchFragment extends ManhuaSearchFragment {
    public static SearchFragment newInstance(String param1, String param2) {
        return withArguments(new SearchFragment(), param1, param2);
    }

    @Override
    protected Fragment resultFragment(String keyword) {
        return SearchResultFragment.newInstance(null, keyword);
    }
}
