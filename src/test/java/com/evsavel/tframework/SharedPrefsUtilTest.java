/*
 * Checks two SharedPrefsUtil features against Robolectric's application preferences: the search
 * history list and the cache read by getManhuaZanCache.
 */
package com.evsavel.tframework;

import com.evsavel.tframework.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUtilTest {
    /**
     * getInstance is called once per test instance, and each test reads back what it has just
     * written.
     */
    private final SharedPrefsUtil prefs = SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void searchHistoryKeepsTheNewestTenOnceEachAndNoBlank() {
        prefs.addSearchHistory("火影");
        prefs.addSearchHistory("海贼");
        prefs.addSearchHistory("  ");
        prefs.addSearchHistory("");
        prefs.addSearchHistory("火影");
        // Adding "火影" a second time leaves one copy, newest first, and the two blank entries are
        // dropped.
        assertEquals(Arrays.asList("火影", "海贼"), prefs.getSearchHistory());
        for (int i = 0; i < 12; i++) {
            prefs.addSearchHistory("k" + i);
        }
        // 2 earlier entries plus 12 new ones make 14; only 10 remain, and the newest, k11, comes
        // first.
        assertEquals(10, prefs.getSearchHistory().size());
        assertEquals("k11", prefs.getSearchHistory().get(0));
    }

    @Test
    public void likeCacheIsKeptPerUserComicAndChapter() {
        prefs.setManhuaZanCache("-1-3-12", "1");
        assertEquals("1", prefs.getManhuaZanCache("-1-3-12"));
        // Changing the first part of the key, or its last part on the next line, must miss the
        // stored value.
        assertNull(prefs.getManhuaZanCache("7-3-12"));
        assertNull(prefs.getManhuaZanCache("-1-3-13"));
    }
}
