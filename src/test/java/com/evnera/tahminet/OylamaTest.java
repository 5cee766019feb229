/*
 * Robolectric tests of the rate prompt as the menu sets it up, building the menu again for each
 * app start that is counted. start builds a menu and returns the latest dialog. The first start
 * shows none, so secondStart asserts null and then returns the showing prompt. After a rating,
 * later starts create no dialog, so getLatestDialog still returns the old prompt, and assertSame
 * checks exactly that.
 */
package com.evnera.tahminet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rate prompt as FullscreenActivity.rate() sets it up: from the 2nd start, force mode,
 * upper bound 4, an empty negative listener.
 */
@RunWith(RobolectricTestRunner.class)
public class OylamaTest {

    private FullscreenActivity menu;

    /**
     * Each build runs the menu's showAfter, which adds one to the "oylamaAcilis" count in the "my"
     * store, and the store lasts across the builds within a test.
     */
    private AlertDialog start() {
        menu = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private AlertDialog secondStart() {
        assertNull(start());
        AlertDialog prompt = start();
        assertTrue(prompt.isShowing());
        return prompt;
    }

    /** The dialog's buttons act through a posted message. */
    private static void click(AlertDialog prompt, int which) {
        prompt.getButton(which).performClick();
        // idle runs the posted click message, so oyla or the dismissal has already happened when
        // the asserts read the state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RatingBar stars(Dialog prompt) {
        return (RatingBar) prompt.findViewById(R.id.yildizlar);
    }

    @Test
    public void shownFromSecondStartWithTitleAndText() {
        AlertDialog prompt = secondStart();
        assertEquals(menu.getString(R.string.baslik),
                ((TextView) prompt.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(menu.getString(R.string.mesaj),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals(5, stars(prompt).getNumStars());
    }

    @Test
    public void fourStarsInForceModeOpenStoreAndEndThePrompt() {
        AlertDialog prompt = secondStart();
        // setRating fires the change listener. In force mode, 4 meets upper bound 4, so the dialog
        // closes and the store opens with no TAMAM tap.
        stars(prompt).setRating(4);
        assertFalse(prompt.isShowing());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evnera.tahminet",
                store.getDataString());
        assertSame(prompt, start());
    }

    @Test
    public void twoStarsGoToTheNegativeListenerWithNoMail() {
        AlertDialog prompt = secondStart();
        // 2 is below 4, so the listener does nothing and the prompt stays open. TAMAM then passes
        // 2 to the empty negative listener, which means no mail intent is started.
        stars(prompt).setRating(2);
        assertTrue(prompt.isShowing());
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // oyla saved "oylandi", so showAfter returns before it shows a dialog.
        assertSame(prompt, start());
    }

    @Test
    public void laterAsksAgainAtTheNextStart() {
        AlertDialog prompt = secondStart();
        // DAHA SONRA saves nothing, so the next start builds and shows a new prompt.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());
        AlertDialog again = start();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
    }
}
