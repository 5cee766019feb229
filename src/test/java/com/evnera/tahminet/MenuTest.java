/*
 * Robolectric tests that drive the menu (FullscreenActivity) and the question list
 * (SoruListesiActivity) by tapping their views and then read the results from the shared "my"
 * preferences, the latest toast and the next started intent. setUp resets the shared state through
 * SoruActivityTest.hostSetUp and then builds a fresh menu. tap clicks a view and returns the
 * intent that the click started, and openList walks from the menu into a built list screen. wait
 * advances the main looper's clock so that delayed work, such as banner loads and the rewarded
 * video load, gets to run. Answered questions are stored as "soruN" booleans and gold as "altin".
 */
package com.evnera.tahminet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The menu's jobs and the question list that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * This is the same "my" store the app reads, so writes made here set up the game's progress
     * before a tap.
     */
    private SharedPreferences prefs;
    private FullscreenActivity menu;

    @Before
    public void setUp() {
        // hostSetUp has to run before the menu is built, so that the counter reset and the media
        // lengths already apply while the menu starts.
        prefs = SoruActivityTest.hostSetUp();
        menu = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity returns null when the click started nothing, and
     * storeLinksOpenPlayStoreOrDoNothing relies on that.
     */
    private Intent tap(int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * idleFor moves the paused main looper's clock forward and runs every message due by then, so
     * wait(50) runs work posted with a delay of up to 50 ms.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The cast works because AdView extends TextView, and its text stays empty until loadAd sets
     * "REKLAM", which makes the text show whether a load has happened.
     */
    private static String banner(Activity screen) {
        return ((TextView) screen.findViewById(R.id.adView)).getText().toString();
    }

    /**
     * The intent's target is checked before the build, so a list button that opens the wrong
     * screen fails here with a clear message.
     */
    private SoruListesiActivity openList() {
        Intent list = tap(R.id.btnSoruListesi);
        assertEquals(SoruListesiActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(SoruListesiActivity.class, list).setup().get();
    }

    @Test
    public void startOpensTheFirstUnansweredQuestionOrTheFirstWhenAllAreDone() {
        // With questions 0 to 2 answered, BAŞLA opens index 3, the first unanswered one, as the
        // "seviye" extra is 0-based.
        prefs.edit().putBoolean("soru0", true).putBoolean("soru1", true).putBoolean("soru2", true).commit();
        Intent soru = tap(R.id.btnBasla);
        assertEquals(SoruActivity.class.getName(), soru.getComponent().getClassName());
        assertEquals(3, soru.getIntExtra("seviye", -1));
        // This marks all 78 questions, soru0 to soru77, as answered, so BAŞLA falls back to
        // question 0.
        for (int i = 0; i < 78; i++) {
            prefs.edit().putBoolean("soru" + i, true).commit();
        }
        assertEquals(0, tap(R.id.btnBasla).getIntExtra("seviye", -1));
    }

    @Test
    public void listShowsEveryQuestionWithItsLock() {
        prefs.edit().putBoolean("soru0", true).commit();
        SoruListesiActivity list = openList();
        ListView listView = (ListView) list.findViewById(R.id.list);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(78, adapter.getCount());
        // Each row lists the title, the subtitle, the picture drawable and the play icon drawable.
        // With only soru0 answered, row 1 shows its answer, row 2 is open but unanswered, and row
        // 3 is locked because the question before it is unanswered.
        String[][] rows = {
                {"1. Soru", "DAVARO", "kresim1", "oyna"},
                {"2. Soru", "CEVAPLANMADI", "kresim2", "oyna"},
                {"3. Soru", "CEVAPLANMADI", "cevaplanmadi", "oynama"}};
        for (int i = 0; i < rows.length; i++) {
            RowItem row = (RowItem) adapter.getItem(i);
            View view = adapter.getView(i, null, listView);
            assertEquals(rows[i][0], ((TextView) view.findViewById(R.id.title)).getText().toString());
            assertEquals(rows[i][1], ((TextView) view.findViewById(R.id.subtitle)).getText().toString());
            // drawable() turns a drawable name into its resource id, so these asserts compare the
            // ids that RowItem holds.
            assertEquals(drawable(rows[i][2]), row.getImageId());
            assertEquals(drawable(rows[i][3]), row.getDesc());
        }
        // Titles number rows from 1, so position 77 reads "78. Soru".
        View last = adapter.getView(77, null, listView);
        assertEquals("78. Soru", ((TextView) last.findViewById(R.id.title)).getText().toString());
    }

    private int drawable(String name) {
        return menu.getResources().getIdentifier(name, "drawable", menu.getPackageName());
    }

    @Test
    public void tappingAnOpenRowPlaysItAndALockedOneRefuses() {
        prefs.edit().putBoolean("soru0", true).commit();
        SoruListesiActivity list = openList();
        ListView listView = (ListView) list.findViewById(R.id.list);
        // Position 2 is the third question, which is locked while soru1 is unanswered, so the tap
        // only shows the toast and starts nothing.
        listView.performItemClick(null, 2, 2);
        assertEquals("Henüz Bu Seviyeye Erişemediniz.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // Position 1 is open because soru0 is answered; it starts question 1 and closes the list.
        listView.performItemClick(null, 1, 1);
        assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("seviye", -1));
        assertTrue(list.isFinishing());
    }

    @Test
    public void rowPlayIconPlaysAnOpenLevelAndRefusesALockedOne() {
        // Nothing is answered in this test, so only row 0 is open.
        SoruListesiActivity list = openList();
        ListView listView = (ListView) list.findViewById(R.id.list);
        // The reset clears any earlier toasts, so the assert below reads the toast from this
        // click.
        ShadowToast.reset();
        // R.id.delete is the row's play icon, not a delete action.
        listView.getAdapter().getView(1, null, listView).findViewById(R.id.delete).performClick();
        assertEquals("Henüz Bu Seviyeye Erişemediniz.", ShadowToast.getTextOfLatestToast());
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.delete).performClick();
        // The start is read from the application's shadow, not the list's.
        Intent soru = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SoruActivity.class.getName(), soru.getComponent().getClassName());
        assertEquals(0, soru.getIntExtra("seviye", -1));
        assertTrue(list.isFinishing());
    }

    @Test
    public void rewardedVideoGivesFiftyGoldOnceLoaded() {
        // On a fresh store the menu starts with 250 gold. No video has loaded yet, so this first
        // tap pays nothing.
        menu.findViewById(R.id.btnAltin).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Malesef Reklam Yüklenemiyor."));
        assertEquals(250, prefs.getInt("altin", 0));
        menu.findViewById(R.id.btnAltin).performClick(); // the tap above started a load
        // 250 + 50 = 300 after the load that the first tap started.
        assertEquals(300, prefs.getInt("altin", 0));
        assertEquals("TEBRİKLER! 50 ALTIN KAZANDINIZ ", ShadowToast.getTextOfLatestToast());

        // A new menu begins its own load. After 750 ms that load is done, so the first tap pays at
        // once: 300 + 50 = 350.
        FullscreenActivity later = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        wait(750);
        later.findViewById(R.id.btnAltin).performClick();
        assertEquals(350, prefs.getInt("altin", 0));
    }

    @Test
    public void storeLinksOpenPlayStoreOrDoNothing() {
        // The rate link uses the app's own package name, while the second button links to another
        // app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.evnera.tahminet",
                tap(R.id.btnRate).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.evnera.polistelsizi",
                tap(R.id.btnMilyoner).getDataString());
        Intent developer = tap(R.id.btnPlaystore);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Apps", developer.getDataString());

        // Host set-up: nothing on this device can open a web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Once the host resolves no activities, the tap starts nothing and the test continues
        // without an exception.
        assertNull(tap(R.id.btnRate));
    }

    @Test
    public void eachScreenLoadsItsBannerShortlyAfterOpening() {
        // The banner is still empty right after setup because its load runs later. The menu is
        // checked after 50 ms, and the list and question screens after 100 ms.
        assertEquals("", banner(menu));
        wait(50);
        assertEquals("REKLAM", banner(menu));
        SoruListesiActivity list = openList();
        assertEquals("", banner(list));
        wait(100);
        assertEquals("REKLAM", banner(list));
        // This builds question 0 directly with the same helper that SoruActivityTest uses.
        SoruActivity soru = SoruActivityTest.open(0);
        assertEquals("", banner(soru));
        wait(100);
        assertEquals("REKLAM", banner(soru));
    }
}
