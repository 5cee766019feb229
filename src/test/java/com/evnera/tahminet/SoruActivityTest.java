/*
 * Robolectric tests of the question screen: the board of answer slots and letter tiles, filling
 * and clearing slots, right and wrong answers, hints paid for in gold, asking a friend through a
 * shared picture, and interstitial ads. open builds SoruActivity for a 0-based level passed as the
 * "seviye" extra. tile finds a visible tile by its letter tag, type taps tiles in order, and slots
 * renders the answer row as text with "_" for an empty slot. Every test starts with 250 gold and
 * MyApp.counter at 0; the tests that set the counter to 3 reach the ad path. Results are read from
 * the "my" preferences, the latest toast or dialog, and the next started intent.
 */
package com.evnera.tahminet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoruActivityTest {

    private SharedPreferences prefs;

    /**
     * Host set-up: Robolectric's MediaPlayer plays the sounds only when told their length, and
     * MyApp's static question counter lives across tests.
     */
    static SharedPreferences hostSetUp() {
        // Every sound reports a 1000 ms length and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MyApp.counter = 0;
        return RuntimeEnvironment.getApplication().getSharedPreferences("my", Context.MODE_PRIVATE);
    }

    @Before
    public void setUp() {
        prefs = hostSetUp();
        // A fixed 250 lets gold changes be checked as plain sums: a right answer adds 10 and a
        // hint costs 10.
        prefs.edit().putInt("altin", 250).commit();
    }

    static SoruActivity open(int seviye) {
        // Levels are 0-based, so open(7) shows "SORU : 8" and the picture resim8.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoruActivity.class);
        intent.putExtra("seviye", seviye);
        return Robolectric.buildActivity(SoruActivity.class, intent).setup().get();
    }

    /**
     * Used tiles become INVISIBLE, so a repeated letter finds the next unused tile, such as the
     * second A of PAŞA. When no visible tile matches, this returns null and type fails on it.
     */
    private static ImageView tile(SoruActivity soru, char letter) {
        for (ImageView tile : soru.harflerArrayList) {
            if (tile.getVisibility() == View.VISIBLE && String.valueOf(letter).equals(tile.getTag())) {
                return tile;
            }
        }
        return null;
    }

    private static void type(SoruActivity soru, String letters) {
        for (char letter : letters.toCharArray()) {
            tile(soru, letter).performClick();
        }
    }

    private static String slots(SoruActivity soru) {
        StringBuilder text = new StringBuilder();
        for (TextView slot : soru.cevapHarflerViewArrayList) {
            text.append(slot.getText().length() == 0 ? "_" : slot.getText());
        }
        return text.toString();
    }

    /**
     * After an answer, the latest dialog is the result dialog, and these reads take its message
     * and its button.
     */
    private static TextView dialogText(int id) {
        return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void boardShowsSceneSlotsAndTiles() {
        SoruActivity soru = open(7); // TOSUN PAŞA
        assertEquals(soru.getResources().getIdentifier("resim8", "drawable", soru.getPackageName()),
                shadowOf(((ImageView) soru.findViewById(R.id.soruImg)).getDrawable()).getCreatedFromResId());
        assertEquals("  SORU : 8", soru.soruSiraTxt.getText().toString());
        // There are 16 slot containers. TOSUN PAŞA fills five, leaves one INVISIBLE so the space
        // keeps its width, fills four more and hides the rest as GONE.
        int[] shown = new int[16];
        for (int i = 0; i < 16; i++) {
            shown[i] = soru.cevapLinearArr.get(i).getVisibility();
        }
        int v = View.VISIBLE, gap = View.INVISIBLE, g = View.GONE;
        assertArrayEquals(new int[] {v, v, v, v, v, gap, v, v, v, v, g, g, g, g, g, g}, shown);
        List<String> tiles = new ArrayList<>();
        for (ImageView tile : soru.harflerArrayList) {
            tiles.add((String) tile.getTag());
        }
        // split("") yields one-letter strings. Removing each one proves that all 9 letters of the
        // answer are among the tiles, and 7 extra tiles remain.
        for (String letter : "TOSUNPAŞA".split("")) {
            assertTrue(tiles.remove(letter));
        }
        assertEquals(7, tiles.size());
    }

    @Test
    public void tileFillsLeftmostEmptySlotAndSlotTapGivesItBack() {
        SoruActivity soru = open(7);
        // Keeping this exact tile lets the test see it hidden when placed and shown again when it
        // is given back.
        ImageView t = tile(soru, 'T');
        t.performClick();
        type(soru, "O");
        assertEquals("TO______________", slots(soru));
        assertEquals(View.INVISIBLE, t.getVisibility());
        // Emptying slot 0 returns T to the tiles. S then fills slot 0, the leftmost empty slot,
        // even though slot 1 is still full.
        soru.cevapHarflerViewArrayList.get(0).performClick();
        assertEquals("_O______________", slots(soru));
        assertEquals(View.VISIBLE, t.getVisibility());
        type(soru, "S");
        assertEquals("SO______________", slots(soru));
    }

    @Test
    public void rightAnswerSavesItAddsGoldAndOpensTheNext() {
        SoruActivity soru = open(7);
        // Filling every slot correctly saves soru7 and adds 10 gold: 250 + 10 = 260.
        type(soru, "TOSUNPAŞA");
        assertTrue(prefs.getBoolean("soru7", false));
        assertEquals(260, prefs.getInt("altin", 0));
        assertEquals("TEBRİKLER!\nDOĞRU CEVAP.", dialogText(R.id.txt).getText().toString());
        // With the counter at 0, no interstitial is set up on this question.
        assertNull(soru.mInterstitialAd);
        Button next = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnGeri);
        assertEquals("SIRADAKİ SORU", next.getText().toString());
        next.performClick();
        // SIRADAKİ SORU opens level 8 and closes this screen.
        assertEquals(8, shadowOf(soru).getNextStartedActivity().getIntExtra("seviye", -1));
        assertTrue(soru.isFinishing());
    }

    @Test
    public void wrongAnswerBlocksTilesAndHintsUntilASlotIsCleared() {
        SoruActivity soru = open(0); // DAVARO
        // The loop taps every tile except D until harflerDoldu reports that all slots are full.
        // DAVARO has six letters, so the row fills with a wrong answer.
        for (ImageView tile : soru.harflerArrayList) {
            if (!"D".equals(tile.getTag()) && !soru.harflerDoldu) {
                tile.performClick();
            }
        }
        assertEquals("YANLIŞ CEVAP. YENİDEN DENEYİN", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("soru0", false));
        ImageView d = tile(soru, 'D');
        // While every slot is full, a tile tap is ignored and the tile stays visible.
        d.performClick();
        assertEquals(View.VISIBLE, d.getVisibility());
        soru.findViewById(R.id.btnIpucu).performClick(); // no hint while every slot is full
        assertEquals(250, prefs.getInt("altin", 0));
        // Clearing one slot lifts the block, and D drops into slot 0.
        soru.cevapHarflerViewArrayList.get(0).performClick();
        d.performClick();
        assertEquals("D", soru.cevapHarflerViewArrayList.get(0).getText().toString());
    }

    @Test
    public void lastQuestionEndsTheGameAndGoesHome() {
        // Level 77 is the last of the 78 questions.
        SoruActivity soru = open(77); // ZEHİR HAFİYE
        type(soru, "ZEHİRHAFİYE");
        assertTrue(prefs.getBoolean("soru77", false));
        // The final answer leaves the gold at 250, so no 10-gold reward is added here.
        assertEquals(250, prefs.getInt("altin", 0));
        assertEquals("TEBRİKLER!\nTÜM SORULARI CEVAPLADINIZ.\n\nSÜPERSİNİZ!!!",
                dialogText(R.id.txt).getText().toString());
        Button home = (Button) dialogText(R.id.btnGeri);
        assertEquals("ANASAYFA", home.getText().toString());
        home.performClick();
        assertTrue(soru.isFinishing());
        // ANASAYFA closes the screen without starting another question.
        assertNull(shadowOf(soru).getNextStartedActivity());
    }

    @Test
    public void lastQuestionAtAnAdCountShowsTheAdAndOpensNoQuestionAfterIt() {
        // Counter 3 takes the ad path on the last question, but still no next question follows.
        MyApp.counter = 3;
        SoruActivity soru = open(77);
        type(soru, "ZEHİRHAFİYE");
        dialogText(R.id.btnGeri).performClick();
        // InterstitialAd.show clears the loaded flag, so false here means the ad was shown.
        assertFalse(soru.mInterstitialAd.isLoaded());
        assertTrue(soru.isFinishing());
        assertNull(shadowOf(soru).getNextStartedActivity());
    }

    @Test
    public void hintPlacesARightLetterForTenGold() {
        SoruActivity soru = open(7);
        // Each filled slot is compared with "TOSUN PAŞA", space included, because slot 5 is the
        // gap.
        soru.findViewById(R.id.btnIpucu).performClick();
        String filled = slots(soru);
        int placed = 0;
        for (int i = 0; i < filled.length(); i++) {
            if (filled.charAt(i) != '_') {
                assertEquals("TOSUN PAŞA".charAt(i), filled.charAt(i));
                placed++;
            }
        }
        assertEquals(1, placed);
        // The hint costs 10: 250 - 10 = 240, and the gold label shows the new sum.
        assertEquals(240, prefs.getInt("altin", 0));
        assertEquals(" : 240  ", soru.odulTxt.getText().toString());
    }

    @Test
    public void hintWithoutGoldOnlyWarns() {
        // 5 gold is below the 10 a hint costs.
        prefs.edit().putInt("altin", 5).commit();
        SoruActivity soru = open(7);
        soru.findViewById(R.id.btnIpucu).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("YETERLİ ALTININIZ BULUNMUYOR"));
        assertEquals("________________", slots(soru));
        assertEquals(5, prefs.getInt("altin", 0));
    }

    /**
     * The expected request lists write before read, and assertArrayEquals checks that order.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void askAFriendSharesAJpegOnceStorageIsGranted() {
        SoruActivity soru = open(7);
        // Without storage permission, the button asks for both, and Robolectric records the
        // request as a started ACTION_REQUEST_PERMISSIONS intent.
        soru.findViewById(R.id.btnSor).performClick();
        assertArrayEquals(STORAGE, shadowOf(soru).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(soru).getNextStartedActivity().getAction());

        // Host set-up: the user grants both, and Robolectric's MediaStore row 1 takes the JPEG.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Uri row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(soru.getContentResolver()).registerOutputStream(row, jpeg);
        int granted = PackageManager.PERMISSION_GRANTED;
        // Passing the grant results under request code 233 makes the screen write the picture and
        // open the share chooser.
        soru.onRequestPermissionsResult(233, STORAGE, new int[] {granted, granted});

        Intent chooser = shadowOf(soru).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(row, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("bana yardım edebilir misin?"));
        byte[] bytes = jpeg.toByteArray();
        // A JPEG stream begins with the bytes FF D8, so these bytes show that a JPEG was written
        // to the registered row.
        assertTrue(bytes.length > 2);
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }

    @Test
    public void askAFriendRefusedShowsTheReason() {
        SoruActivity soru = open(7);
        soru.findViewById(R.id.btnSor).performClick();
        shadowOf(soru).getNextStartedActivity(); // the permission request
        int denied = PackageManager.PERMISSION_DENIED;
        // When both permissions are refused, the screen only shows a toast.
        soru.onRequestPermissionsResult(233, STORAGE, new int[] {denied, denied});
        assertEquals("Uygulama İzinleri Onaylanmadan Paylaşım Yapılamamaktadır..",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(soru).getNextStartedActivity());
    }

    @Test
    public void fourthQuestionShowsAnInterstitialBeforeTheNext() {
        MyApp.counter = 3;
        // With the counter at 3 the ad is loaded on open. Showing it clears the loaded flag, and
        // question 1 opens after it.
        SoruActivity soru = open(0);
        assertTrue(soru.mInterstitialAd.isLoaded());
        type(soru, "DAVARO");
        dialogText(R.id.btnGeri).performClick();
        assertFalse(soru.mInterstitialAd.isLoaded());
        assertEquals(1, shadowOf(soru).getNextStartedActivity().getIntExtra("seviye", -1));
        assertTrue(soru.isFinishing());
    }
}
