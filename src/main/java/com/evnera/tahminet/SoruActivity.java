/*
 * Runs one round of a picture-guessing word game: a scene image is shown, the answer at index
 * SEVIYE is split into up to 16 answer slots, and its letters are scattered, with random decoys,
 * over 16 letter tiles. onCreate builds parallel per-slot and per-tile lists, harfleriAyir fills
 * them, and onClick moves letters between tiles and slots through siradakiHarfCevapla, which calls
 * cevapKontrol once every slot is filled. Gold is kept in the "my" shared preferences under
 * "altin"; a hint costs 10 and a correct answer, except on the last question, earns 10. A correct
 * answer opens a dialog that starts this same activity for SEVIYE + 1, sometimes through an
 * interstitial ad whose close handler does the same. The share button saves a picture of laySor
 * and sends it with a message.
 */
package com.evnera.tahminet;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Index i of cevapLinearArr, cevapHarflerViewArrayList, cevapYerlesimArr and objArrayList all
 * refer to answer slot i, and index i of harflerArrayList, harfYerlesimArrayList and yerlesimArr
 * all refer to letter tile i. Each of these lists has 16 entries, so an answer may be at most 16
 * characters long, spaces included.
 */
public class SoruActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Containers of the answer slots: shown for letters, INVISIBLE for spaces, and left GONE past
     * the end of the answer.
     */
    ArrayList<LinearLayout> cevapLinearArr;
    LinearLayout layCevap,layCevap1,layCevap2,layCevap3,layCevap4,layCevap5,layCevap6,layCevap7,layCevap8,layCevap9,layCevap10,layCevap11,layCevap12,layCevap13,layCevap14,layCevap15,layCevap16;
    LinearLayout laySor;
    ArrayList<ImageView> harflerArrayList;
    ArrayList<String> harfYerlesimArrayList;
    ArrayList<String> harfCevapYerlesimArrayList;
    ArrayList<TextView> cevapHarflerViewArrayList;
    /**
     * For each slot, the YerlesimObj recorded when it was last filled; its altSira is the tile
     * index that becomes visible again when the slot is tapped empty.
     */
    ArrayList<YerlesimObj> objArrayList;
    TextView txtCevap1,txtCevap2,txtCevap3,txtCevap4,txtCevap5,txtCevap6,txtCevap7,txtCevap8,txtCevap9,txtCevap10,txtCevap11,txtCevap12,txtCevap13,txtCevap14,txtCevap15,txtCevap16;
    ImageView harf1,harf2,harf3,harf4,harf5,harf6,harf7,harf8,harf9,harf10,harf11,harf12,harf13,harf14,harf15,harf16;
    Button btnSor,btnIpucu;
    /**
     * True once tile i has been given a letter in harfleriAyir.
     */
    ArrayList<Boolean> yerlesimArr;
    /**
     * True when slot i holds a letter or is a space. Spaces are set true up front, so the fill and
     * hint searches skip them and the all-filled check passes without them.
     */
    ArrayList<Boolean> cevapYerlesimArr;
    /**
     * Pool of 1-based tile numbers not yet assigned; randomGetir removes each number it returns,
     * so every tile is assigned at most once.
     */
    ArrayList<Integer> yerlesimSayiArr;
    String Sharf1, Sharf2, Sharf3, Sharf4, Sharf5, Sharf6, Sharf7, Sharf8, Sharf9, Sharf10, Sharf11, Sharf12, Sharf13, Sharf14 = "";
    String Yharf1, Yharf2, Yharf3, Yharf4, Yharf5, Yharf6, Yharf7, Yharf8, Yharf9, Yharf10, Yharf11, Yharf12, Yharf13, Yharf14, Yharf15, Yharf16= "";
    String Charf1, Charf2, Charf3, Charf4, Charf5, Charf6, Charf7, Charf8, Charf9, Charf10, Charf11, Charf12, Charf13, Charf14 = "";
    /**
     * Letter of the tile most recently moved into a slot, read from harfYerlesimArrayList rather
     * than from the tile's tag.
     */
    private String tiklananHarf;
    private static final int REQUEST_PERMISSION_CODE = 233;
    /**
     * Answer text for this round, taken from soruArr at SEVIYE; it may contain spaces.
     */
    String cevap ="";
    ArrayList<BaseObj> soruArr;
    TextView soruSiraTxt,odulTxt;
    /**
     * Becomes true when every slot is filled. While true, tile taps and the hint button do
     * nothing; tapping a filled slot clears it and sets this back to false.
     */
    boolean harflerDoldu = false;
    ImageView soruImg;
    /**
     * Zero-based question index from the "seviye" extra, 0 when the extra is absent; it selects
     * both the answer and the image "resim" + (SEVIYE + 1).
     */
    int SEVIYE = 0;
    /**
     * 77 is the index of the last entry in soruArr, which holds 78 answers; solving it shows the
     * final dialog instead of moving on.
     */
    private int TOPLAMSORUSAYISI = 77;
    int  TOPLAMALTIN = 0;
    SharedPreferences sharedPref ;
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    Handler handler;
    /**
     * Milliseconds between onCreate and the banner ad request posted through handler.
     */
    long adDelay=100;
    MediaPlayer mpClick,mpTrue,mpFalse;

    /**
     * Both storage permissions, in this order; onRequestPermissionsResult expects exactly two
     * results matching it.
     */
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Posted once from onCreate to request the banner ad after adDelay.
     */
    private Runnable runnable = new Runnable() {

        public void run() {
            loadAd();
        }
    };

    // Resolves a drawable resource id from its name
    public int getDrawable(String name) {
        // Uses the application context from MyApp, so the lookup resolves names against the app
        // package; getIdentifier returns 0 when no drawable has that name.
        Context ctx=MyApp.getContext();
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru);

        // The gold balance lives in the private preferences file "my" under key "altin"; solved
        // questions are stored there too, as "soru" plus the index.
        sharedPref = getApplicationContext().getSharedPreferences("my",MODE_PRIVATE);
        // Read once here; the other methods read the preference again each time they need the
        // balance.
        TOPLAMALTIN = sharedPref.getInt("altin",0);

        Bundle extras = getIntent().getExtras();
        SEVIYE = 0;
        if (extras != null) {
            SEVIYE = extras.getInt("seviye");
        }

        soruImg = findViewById(R.id.soruImg);
        // For SEVIYE 0 this loads drawable "resim1", so image numbers run one ahead of the
        // zero-based index.
        soruImg.setImageResource(getDrawable("resim"+(SEVIYE+1)));

        // soruArr must be filled before the answer lookup below.
        soruDoldur();

        // SEVIYE must be 0 to 77; the dialog and the ad close handler only start SEVIYE + 1 when
        // SEVIYE is below 77.
        cevap = soruArr.get(SEVIYE).soru;

        laySor = findViewById(R.id.laySor);

        layCevap1 = findViewById(R.id.layCevap1);
        layCevap2 = findViewById(R.id.layCevap2);
        layCevap3 = findViewById(R.id.layCevap3);
        layCevap4 = findViewById(R.id.layCevap4);
        layCevap5 = findViewById(R.id.layCevap5);
        layCevap6 = findViewById(R.id.layCevap6);
        layCevap7 = findViewById(R.id.layCevap7);
        layCevap8 = findViewById(R.id.layCevap8);
        layCevap9 = findViewById(R.id.layCevap9);
        layCevap10 = findViewById(R.id.layCevap10);
        layCevap11 = findViewById(R.id.layCevap11);
        layCevap12 = findViewById(R.id.layCevap12);
        layCevap13 = findViewById(R.id.layCevap13);
        layCevap14 = findViewById(R.id.layCevap14);
        layCevap15 = findViewById(R.id.layCevap15);
        layCevap16 = findViewById(R.id.layCevap16);
        // All 16 slot containers start GONE; harfleriAyir later shows only the first
        // cevap.length() of them, so slots past the answer take no space.
        layCevap1.setVisibility(View.GONE);
        layCevap2.setVisibility(View.GONE);
        layCevap3.setVisibility(View.GONE);
        layCevap4.setVisibility(View.GONE);
        layCevap5.setVisibility(View.GONE);
        layCevap6.setVisibility(View.GONE);
        layCevap7.setVisibility(View.GONE);
        layCevap8.setVisibility(View.GONE);
        layCevap9.setVisibility(View.GONE);
        layCevap10.setVisibility(View.GONE);
        layCevap11.setVisibility(View.GONE);
        layCevap12.setVisibility(View.GONE);
        layCevap13.setVisibility(View.GONE);
        layCevap14.setVisibility(View.GONE);
        layCevap15.setVisibility(View.GONE);
        layCevap16.setVisibility(View.GONE);
        cevapLinearArr = new ArrayList<>();
        cevapLinearArr.add(layCevap1);
        cevapLinearArr.add(layCevap2);
        cevapLinearArr.add(layCevap3);
        cevapLinearArr.add(layCevap4);
        cevapLinearArr.add(layCevap5);
        cevapLinearArr.add(layCevap6);
        cevapLinearArr.add(layCevap7);
        cevapLinearArr.add(layCevap8);
        cevapLinearArr.add(layCevap9);
        cevapLinearArr.add(layCevap10);
        cevapLinearArr.add(layCevap11);
        cevapLinearArr.add(layCevap12);
        cevapLinearArr.add(layCevap13);
        cevapLinearArr.add(layCevap14);
        cevapLinearArr.add(layCevap15);
        cevapLinearArr.add(layCevap16);

        layCevap = findViewById(R.id.layCevap);
        harf1 = findViewById(R.id.harf1);
        harf2 = findViewById(R.id.harf2);
        harf3 = findViewById(R.id.harf3);
        harf4 = findViewById(R.id.harf4);
        harf5 = findViewById(R.id.harf5);
        harf6 = findViewById(R.id.harf6);
        harf7 = findViewById(R.id.harf7);
        harf8 = findViewById(R.id.harf8);
        harf9 = findViewById(R.id.harf9);
        harf10 = findViewById(R.id.harf10);
        harf11 = findViewById(R.id.harf11);
        harf12 = findViewById(R.id.harf12);
        harf13 = findViewById(R.id.harf13);
        harf14 = findViewById(R.id.harf14);
        harf15 = findViewById(R.id.harf15);
        harf16 = findViewById(R.id.harf16);

        // Tiles and slots share this activity as their click listener; onClick tells them apart by
        // view id.
        harf1.setOnClickListener(this);
        harf2.setOnClickListener(this);
        harf3.setOnClickListener(this);
        harf4.setOnClickListener(this);
        harf5.setOnClickListener(this);
        harf6.setOnClickListener(this);
        harf7.setOnClickListener(this);
        harf8.setOnClickListener(this);
        harf9.setOnClickListener(this);
        harf10.setOnClickListener(this);
        harf11.setOnClickListener(this);
        harf12.setOnClickListener(this);
        harf13.setOnClickListener(this);
        harf14.setOnClickListener(this);
        harf15.setOnClickListener(this);
        harf16.setOnClickListener(this);

        harflerArrayList = new ArrayList<>();
        harflerArrayList.add(harf1);
        harflerArrayList.add(harf2);
        harflerArrayList.add(harf3);
        harflerArrayList.add(harf4);
        harflerArrayList.add(harf5);
        harflerArrayList.add(harf6);
        harflerArrayList.add(harf7);
        harflerArrayList.add(harf8);
        harflerArrayList.add(harf9);
        harflerArrayList.add(harf10);
        harflerArrayList.add(harf11);
        harflerArrayList.add(harf12);
        harflerArrayList.add(harf13);
        harflerArrayList.add(harf14);
        harflerArrayList.add(harf15);
        harflerArrayList.add(harf16);

        txtCevap1 = findViewById(R.id.txtCevap1);
        txtCevap2 = findViewById(R.id.txtCevap2);
        txtCevap3 = findViewById(R.id.txtCevap3);
        txtCevap4 = findViewById(R.id.txtCevap4);
        txtCevap5 = findViewById(R.id.txtCevap5);
        txtCevap6 = findViewById(R.id.txtCevap6);
        txtCevap7 = findViewById(R.id.txtCevap7);
        txtCevap8 = findViewById(R.id.txtCevap8);
        txtCevap9 = findViewById(R.id.txtCevap9);
        txtCevap10 = findViewById(R.id.txtCevap10);
        txtCevap11 = findViewById(R.id.txtCevap11);
        txtCevap12 = findViewById(R.id.txtCevap12);
        txtCevap13 = findViewById(R.id.txtCevap13);
        txtCevap14 = findViewById(R.id.txtCevap14);
        txtCevap15 = findViewById(R.id.txtCevap15);
        txtCevap16 = findViewById(R.id.txtCevap16);

        txtCevap1.setOnClickListener(this);
        txtCevap2.setOnClickListener(this);
        txtCevap3.setOnClickListener(this);
        txtCevap4.setOnClickListener(this);
        txtCevap5.setOnClickListener(this);
        txtCevap6.setOnClickListener(this);
        txtCevap7.setOnClickListener(this);
        txtCevap8.setOnClickListener(this);
        txtCevap9.setOnClickListener(this);
        txtCevap10.setOnClickListener(this);
        txtCevap11.setOnClickListener(this);
        txtCevap12.setOnClickListener(this);
        txtCevap13.setOnClickListener(this);
        txtCevap14.setOnClickListener(this);
        txtCevap15.setOnClickListener(this);
        txtCevap16.setOnClickListener(this);

        cevapHarflerViewArrayList = new ArrayList<>();
        cevapHarflerViewArrayList.add(txtCevap1);
        cevapHarflerViewArrayList.add(txtCevap2);
        cevapHarflerViewArrayList.add(txtCevap3);
        cevapHarflerViewArrayList.add(txtCevap4);
        cevapHarflerViewArrayList.add(txtCevap5);
        cevapHarflerViewArrayList.add(txtCevap6);
        cevapHarflerViewArrayList.add(txtCevap7);
        cevapHarflerViewArrayList.add(txtCevap8);
        cevapHarflerViewArrayList.add(txtCevap9);
        cevapHarflerViewArrayList.add(txtCevap10);
        cevapHarflerViewArrayList.add(txtCevap11);
        cevapHarflerViewArrayList.add(txtCevap12);
        cevapHarflerViewArrayList.add(txtCevap13);
        cevapHarflerViewArrayList.add(txtCevap14);
        cevapHarflerViewArrayList.add(txtCevap15);
        cevapHarflerViewArrayList.add(txtCevap16);

        // Entries start as the initial values of the Yharf fields and are overwritten in
        // harfleriAyir with the letter of each tile.
        harfYerlesimArrayList = new ArrayList<>();
        harfYerlesimArrayList.add(Yharf1);
        harfYerlesimArrayList.add(Yharf2);
        harfYerlesimArrayList.add(Yharf3);
        harfYerlesimArrayList.add(Yharf4);
        harfYerlesimArrayList.add(Yharf5);
        harfYerlesimArrayList.add(Yharf6);
        harfYerlesimArrayList.add(Yharf7);
        harfYerlesimArrayList.add(Yharf8);
        harfYerlesimArrayList.add(Yharf9);
        harfYerlesimArrayList.add(Yharf10);
        harfYerlesimArrayList.add(Yharf11);
        harfYerlesimArrayList.add(Yharf12);
        harfYerlesimArrayList.add(Yharf13);
        harfYerlesimArrayList.add(Yharf14);
        harfYerlesimArrayList.add(Yharf15);
        harfYerlesimArrayList.add(Yharf16);

        // One false entry per tile, 16 in all.
        yerlesimArr = new ArrayList<>();
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);
        yerlesimArr.add(false);

        // Tile numbers 1 to 16, one-based; randomGetir subtracts 1 to get the list index.
        yerlesimSayiArr = new ArrayList<>();
        yerlesimSayiArr.add(1);
        yerlesimSayiArr.add(2);
        yerlesimSayiArr.add(3);
        yerlesimSayiArr.add(4);
        yerlesimSayiArr.add(5);
        yerlesimSayiArr.add(6);
        yerlesimSayiArr.add(7);
        yerlesimSayiArr.add(8);
        yerlesimSayiArr.add(9);
        yerlesimSayiArr.add(10);
        yerlesimSayiArr.add(11);
        yerlesimSayiArr.add(12);
        yerlesimSayiArr.add(13);
        yerlesimSayiArr.add(14);
        yerlesimSayiArr.add(15);
        yerlesimSayiArr.add(16);

        // One entry per slot, all empty until harfleriAyir marks the spaces.
        cevapYerlesimArr = new ArrayList<>();
        cevapYerlesimArr.add(false); // 1
        cevapYerlesimArr.add(false); // 2
        cevapYerlesimArr.add(false); // 3
        cevapYerlesimArr.add(false); // 4
        cevapYerlesimArr.add(false); // 5
        cevapYerlesimArr.add(false); // 6
        cevapYerlesimArr.add(false); // 7
        cevapYerlesimArr.add(false); // 8
        cevapYerlesimArr.add(false); // 9
        cevapYerlesimArr.add(false); // 10
        cevapYerlesimArr.add(false); // 11
        cevapYerlesimArr.add(false); // 12
        cevapYerlesimArr.add(false); // 13
        cevapYerlesimArr.add(false); // 14
        cevapYerlesimArr.add(false); // 15
        cevapYerlesimArr.add(false); // 16

        // Placeholders so that set(i, ...) works for every slot before any letter is placed.
        objArrayList = new ArrayList<>();
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());
        objArrayList.add(new YerlesimObj());

        // Must run after every list above is built, since harfleriAyir indexes all of them.
        final int length = cevap.length();

        harfleriAyir(cevap,length);

        btnSor = findViewById(R.id.btnSor);
        btnSor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing writes to external storage; without both permissions it asks for them,
                // and onRequestPermissionsResult continues the share if both are granted.
                if(!checkPermission()){
                    requestPermission();
                }else {
                    // The capture is taken before the share intent is built, and the gravity of
                    // laySor is cleared after it.
                    Bitmap cevapBitmap = loadBitmapFromView(laySor);
                    laySor.setGravity(Gravity.NO_GRAVITY);
                    setShareIntent(cevapBitmap);
                }
            }
        });

        btnIpucu = findViewById(R.id.btnIpucu);
        btnIpucu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hints are ignored once every slot is filled.
                if (!harflerDoldu) {
                    int altin = sharedPref.getInt("altin", 0);
                    // Requires 10 gold, the amount altinEksilt takes; with less, only a toast is
                    // shown and nothing is placed.
                    if (altin < 10) {
                        Toast.makeText(SoruActivity.this, "YETERLİ ALTININIZ BULUNMUYOR. D" +
                                "OĞRU CEVAPLAR VE VİDEO REKLAMLAR İLE ALTIN KAZANABİLİRSİNİZ.", Toast.LENGTH_LONG).show();
                    } else {
                        // Picks a random empty slot, and the answer letter at that index is the
                        // one to reveal. Example: for "TOSUN PAŞA" index 5 is a space, already
                        // marked filled, so it is never chosen.
                        int cevapIndex = randomGetirIpucu();
                        String cevapStr = String.valueOf(cevap.charAt(cevapIndex));
                        ipucuIslemYap(cevapStr, cevapIndex);
                    }
                }
            }
        });

        soruSiraTxt = findViewById(R.id.soruSiraTxt);
        // Shows the one-based question number.
        soruSiraTxt.setText("  SORU : " + Integer.toString(SEVIYE+1));

        odulTxt = findViewById(R.id.odulTxt);
        int altin = sharedPref.getInt("altin",0);
        odulTxt.setText(" : " + Integer.toString(altin) + "  ");

        // Three sound players created once per screen and released in onDestroy.
        mpTrue = MediaPlayer.create(this, R.raw.dogru);
        mpFalse = MediaPlayer.create(this, R.raw.yanlis);
        mpClick = MediaPlayer.create(this, R.raw.tiklama);

        mAdView = findViewById(R.id.adView);

        // The banner request is deferred so it runs after onCreate returns.
        handler = new Handler();
        handler.postDelayed(runnable, adDelay);

        // MyApp keeps a counter raised on each question screen; on counts 4, 8, 12, 20, 35, 55 and
        // 75 an interstitial starts loading here, so that showJokerDialog, which checks the same
        // counts, can show it after a correct answer.
        MyApp.plusCounter();
        if (MyApp.getCounter()==4 || MyApp.getCounter()==8 || MyApp.getCounter()==12 || MyApp.getCounter()==20 ||
                MyApp.getCounter()==35 || MyApp.getCounter()==55 || MyApp.getCounter()==75){
            loadInterstitialAd();
        }


    }

    /**
     * Sets up an ad object and then calls loadInterstitialAd, which creates and configures its own
     * new InterstitialAd, replacing the one made here.
     */
    private void loadInterstitialAd2() {
        mInterstitialAd = new InterstitialAd(MyApp.getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        loadInterstitialAd();
    }

    /**
     * Draws v onto a new white ARGB_8888 bitmap of the view's current width and height, after
     * laying the view out again with its LayoutParams sizes. v must already be laid out with a
     * nonzero size, since createBitmap rejects zero width or height.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }

    private void setShareIntent(Bitmap cevapBitmap) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");

        // A new MediaStore image row is created for each share; the JPEG is written into it at
        // quality 100, and its uri goes out as EXTRA_STREAM together with a message text through
        // the system chooser.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Paylaş");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // If writing fails the error is only printed, and the chooser still opens with the uri.
        try {
            OutputStream outstream;
            outstream = getContentResolver().openOutputStream(uri);
            cevapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        String mesaj = "\n\nKemal Sunal Filmi Tahmin Etme oyununda takıldım. Bu sahne hangi filmden, bana yardım edebilir misin?";
        shareIntent.putExtra(Intent.EXTRA_TEXT, mesaj);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Paylaş"));
    }

    /**
     * Finds the first still-visible tile whose tag equals the needed letter, hides it, places it
     * into slot cevapIndex through siradakiHarfCevaplaIpucu, and then charges gold. If no visible
     * tile carries that letter, for example because the player already put it into another slot,
     * nothing happens and no gold is taken.
     */
    private void ipucuIslemYap(String cevapStr, int cevapIndex) {
        int i = 0;
        while (i < harflerArrayList.size()) {
            // harfleriAyir tags all 16 tiles; the null check covers a tile without a tag.
            if (harflerArrayList.get(i).getTag() != null && harflerArrayList.get(i).getTag().equals(cevapStr)) {
                if(harflerArrayList.get(i).getVisibility() == View.VISIBLE) {
                    harflerArrayList.get(i).setVisibility(View.INVISIBLE);
                    // The placed letter comes from harfYerlesimArrayList, which holds the same
                    // letter as the tag for every tile.
                    tiklananHarf = harfYerlesimArrayList.get(i);
                    siradakiHarfCevaplaIpucu(tiklananHarf, i, cevapIndex);
                    altinEksilt();
                    // Stops after the first match, so one hint uses exactly one tile.
                    break;
                }
            }
            i++;
        }
    }

    /**
     * Draws indexes in [0, cevap.length()) until one whose slot is empty comes up, retrying by
     * recursion. Callers must make sure at least one slot is still empty, which the hint button
     * does by checking harflerDoldu.
     */
    private int randomGetirIpucu() {
        Random random = new Random();
        int result = random.nextInt((cevap.length()));
        if (!cevapYerlesimArr.get(result)){
            return result;
        }else{
            return randomGetirIpucu();
        }
    }

    /**
     * Subtracts 10 and writes with commit, so the new balance is stored before returning. Example:
     * 25 gold becomes 15 and the label shows " : 15  ". The label is clamped to 0 when the result
     * is zero or below.
     */
    private void altinEksilt() {
        int altin = sharedPref.getInt("altin",0);
        if (altin <= 0) {
            Toast.makeText(SoruActivity.this, "YETERLİ ALTININIZ BULUNMUYOR. DOĞRU CEVAPLAR VE VİDEO REKLAMLAR İLE ALTIN KAZANABİLİRSİNİZ.", Toast.LENGTH_LONG).show();
        }else{
            SharedPreferences.Editor editor = sharedPref.edit();
            altin = altin - 10;
            editor.putInt("altin", altin);
            editor.commit();
            if (altin <= 0) {
                odulTxt.setText(" : 0  ");
            }else{
                odulTxt.setText(" : " + Integer.toString(altin) + "  ");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Slot views first: clearing a filled slot marks it empty, shows the tile it came from
        // again through objArrayList, and clears harflerDoldu, so play resumes after a wrong full
        // answer. Any other registered view is a tile, which is hidden while its letter goes into
        // the first empty slot.
        if (v.getId() == txtCevap1.getId() || v.getId() == txtCevap2.getId() || v.getId() == txtCevap3.getId() || v.getId() == txtCevap4.getId() ||
                v.getId() == txtCevap5.getId() || v.getId() == txtCevap6.getId() || v.getId() == txtCevap7.getId() || v.getId() == txtCevap8.getId() || v.getId() == txtCevap9.getId() ||
                v.getId() == txtCevap10.getId() || v.getId() == txtCevap11.getId() || v.getId() == txtCevap12.getId() || v.getId() == txtCevap13.getId() || v.getId() == txtCevap14.getId() ||
                v.getId() == txtCevap15.getId() || v.getId() == txtCevap16.getId()) {
            TextView txtCevap;
            txtCevap = (TextView) v;

            // Tapping an empty slot does nothing, so a slot never releases its tile twice.
            if(!txtCevap.getText().toString().equals("")) {
                mpClick.start();
                txtCevap.setText("");
                // Each branch differs only in the slot index, 0 for txtCevap1 up to 15 for
                // txtCevap16.
                if (v.getId() == txtCevap1.getId()){
                    cevapYerlesimArr.set(0,false);
                    harflerArrayList.get(objArrayList.get(0).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap2.getId()){
                    cevapYerlesimArr.set(1,false);
                    harflerArrayList.get(objArrayList.get(1).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap3.getId()){
                    cevapYerlesimArr.set(2,false);
                    harflerArrayList.get(objArrayList.get(2).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap4.getId()){
                    cevapYerlesimArr.set(3,false);
                    harflerArrayList.get(objArrayList.get(3).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap5.getId()){
                    cevapYerlesimArr.set(4,false);
                    harflerArrayList.get(objArrayList.get(4).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap6.getId()){
                    cevapYerlesimArr.set(5,false);
                    harflerArrayList.get(objArrayList.get(5).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap7.getId()){
                    cevapYerlesimArr.set(6,false);
                    harflerArrayList.get(objArrayList.get(6).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap8.getId()){
                    cevapYerlesimArr.set(7,false);
                    harflerArrayList.get(objArrayList.get(7).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap9.getId()){
                    cevapYerlesimArr.set(8,false);
                    harflerArrayList.get(objArrayList.get(8).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap10.getId()){
                    cevapYerlesimArr.set(9,false);
                    harflerArrayList.get(objArrayList.get(9).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap11.getId()){
                    cevapYerlesimArr.set(10,false);
                    harflerArrayList.get(objArrayList.get(10).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap12.getId()){
                    cevapYerlesimArr.set(11,false);
                    harflerArrayList.get(objArrayList.get(11).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap13.getId()) {
                    cevapYerlesimArr.set(12, false);
                    harflerArrayList.get(objArrayList.get(12).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap14.getId()) {
                    cevapYerlesimArr.set(13, false);
                    harflerArrayList.get(objArrayList.get(13).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap15.getId()) {
                    cevapYerlesimArr.set(14, false);
                    harflerArrayList.get(objArrayList.get(14).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }else if(v.getId() == txtCevap16.getId()) {
                    cevapYerlesimArr.set(15, false);
                    harflerArrayList.get(objArrayList.get(15).getAltSira()).setVisibility(View.VISIBLE);
                    harflerDoldu = false;
                }
            }
        }else{
            // The click sound plays even when all slots are full and the tap is otherwise ignored.
            mpClick.start();
            final ImageView imgView = (ImageView) v;
            int altSira = 0;
            if (!harflerDoldu) {
                imgView.setVisibility(View.INVISIBLE);

                // Finds the tapped tile's index by identity; tiklananHarf gets that tile's letter.
                for (int i = 0; i < harflerArrayList.size(); i++) {
                    if (imgView.equals(harflerArrayList.get(i))) {
                        tiklananHarf = harfYerlesimArrayList.get(i);
                        altSira = i;
                    }
                }

                siradakiHarfCevapla(tiklananHarf,altSira);
            }
        }
    }

    /**
     * Like siradakiHarfCevapla, but the letter goes to slot cevapIndex instead of the first empty
     * slot; the loop only confirms that some slot is still empty before writing. Example: with
     * slots 0 and 3 empty and cevapIndex 3, the loop stops at i = 0, writes slot 3, and leaves
     * slot 0 empty.
     */
    private void siradakiHarfCevaplaIpucu(String harf, int altSira, int cevapIndex) {

        mpClick.start();
        for (int i = 0; i < cevap.length(); i++) {
            if (!harflerDoldu) {
                if (!cevapYerlesimArr.get(i)){
                    YerlesimObj obj = new YerlesimObj();
                    obj.setAltSira(altSira);
                    obj.setUstSira(cevapIndex);
                    obj.setYerlestiMi(true);
                    objArrayList.set(cevapIndex,obj);
                    cevapHarflerViewArrayList.get(cevapIndex).setText(harf);
                    cevapYerlesimArr.set(cevapIndex,true);

                    // Rechecks every slot of the answer; spaces count as filled because
                    // harfleriAyir marks them true.
                    boolean tmpKontrol = true;
                    for(int j=0 ;j< cevap.length(); j++){
                        if (cevapYerlesimArr.get(j)==false){
                            tmpKontrol = false;
                        }
                    }
                    if (tmpKontrol){
                        harflerDoldu = true;
                        cevapKontrol();
                    }
                    break;
                }
            }else{
                break;
            }
        }

    }

    /**
     * Back leaves the question without saving the slot contents, so the round is laid out afresh
     * when it is opened again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Writes harf into the lowest-numbered empty slot and records in objArrayList which tile it
     * came from. Example: with "HANZO" and slots 0 and 1 filled, a tapped "Z" lands in slot 2.
     */
    private void siradakiHarfCevapla(String harf, int altSira) {

        for (int i = 0; i < cevap.length(); i++) {
            if (!harflerDoldu) {
                if (!cevapYerlesimArr.get(i)){
                    YerlesimObj obj = new YerlesimObj();
                    obj.setAltSira(altSira);
                    obj.setUstSira(i);
                    obj.setYerlestiMi(true);
                    objArrayList.set(i,obj);
                    cevapHarflerViewArrayList.get(i).setText(harf);
                    cevapYerlesimArr.set(i,true);

                    // When the last empty slot is filled, harflerDoldu is set before cevapKontrol
                    // runs, so no further tile taps are accepted while the result is shown.
                    boolean tmpKontrol = true;
                    for(int j=0 ;j< cevap.length(); j++){
                        if (cevapYerlesimArr.get(j)==false){
                            tmpKontrol = false;
                        }
                    }
                    if (tmpKontrol){
                        harflerDoldu = true;
                        cevapKontrol();
                    }
                    // Only one slot is filled per call.
                    break;
                }
            }else{
                break;
            }
        }

    }

    /**
     * Builds the player's answer from all 16 slot texts with spaces removed and compares it with
     * the answer with spaces removed. Example: "SÜT KARDEŞLER" is compared as "SÜTKARDEŞLER", so
     * the invisible space slot plays no part.
     */
    private void cevapKontrol(){
        String yanit = "";
        for (int i=0;i<cevapHarflerViewArrayList.size(); i++){
            yanit += cevapHarflerViewArrayList.get(i).getText();
            yanit = yanit.trim();
            yanit = yanit.replace(" ","");
        }

        if (yanit.equals(cevap.replace(" ",""))){
            mpTrue.start();
            // Question SEVIYE is stored as solved. Every question but the last adds 10 gold after
            // the dialog opens; the balance label here isn't updated, and the next screen reads
            // the new value in onCreate.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("soru"+SEVIYE,true);
            editor.commit();
            if (SEVIYE == TOPLAMSORUSAYISI) {
                showJokerDialog(2);
            }else{
                showJokerDialog(1);
                int altin = sharedPref.getInt("altin",0);
                SharedPreferences.Editor editor2 = sharedPref.edit();
                editor2.putInt("altin", altin+10);
                editor2.commit();
            }
        }else{
            // On a wrong answer harflerDoldu stays true, so the player has to tap a filled slot to
            // free it before placing more letters.
            mpFalse.start();
            Toast.makeText(SoruActivity.this, "YANLIŞ CEVAP. YENİDEN DENEYİN", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Picks a random remaining entry of yerlesimSayiArr, turns it into a 0-based tile index and
     * removes it, so repeated calls return distinct indexes. The pool starts with 16 entries and
     * each call removes one, so at most 16 calls can succeed; nextInt throws on an empty pool.
     */
    private int randomGetir() {
        Random random = new Random();
        int sayi = random.nextInt(yerlesimSayiArr.size());
        int result = yerlesimSayiArr.get(sayi);
        result -= 1;
        if (!yerlesimArr.get(result)){
            yerlesimSayiArr.remove(sayi);
            return result;
        }else{
            return randomGetir();
        }

    }

    private void harfleriAyir(String cevap, int length) {
        // Every character of the answer gets a slot: letters get a visible empty slot and a
        // randomly chosen tile showing that letter, while spaces get an invisible, unclickable
        // slot marked filled. The remaining tiles then get random decoys, so all 16 tiles end up
        // assigned. Example: "TOSUN PAŞA" has 10 characters and 9 letters, so slots 0 to 9 are
        // used with slot 5 hidden, 9 tiles carry answer letters and 7 carry decoys.
        for (int i=0; i<length; i++){
           // HARFleri BOŞlukla Doldur  - cevapLinearArr
            if(!(String.valueOf(cevap.charAt(i)).equals(" "))){
                cevapHarflerViewArrayList.get(i).setText("");
                cevapLinearArr.get(i).setVisibility(View.VISIBLE);
            }else{
                cevapLinearArr.get(i).setVisibility(View.INVISIBLE);
                cevapHarflerViewArrayList.get(i).setClickable(false);
                cevapYerlesimArr.set(i,true);
            }


            if(!(String.valueOf(cevap.charAt(i)).equals(" "))){
                int random = randomGetir();
                // Marks the tile taken; image, tag and letter list are set together because hints
                // match on the tag while tapping places the letter from the list.
                yerlesimArr.set(random,true);
                harflerArrayList.get(random).setImageResource(resourceDoldur(cevap.charAt(i)));
                harflerArrayList.get(random).setTag(String.valueOf(cevap.charAt(i)));
                harfYerlesimArrayList.set(random,String.valueOf(cevap.charAt(i)));
            }


        }

        // Geriye kalan harfleri doldur
        if (cevap.replace(" ","").length() < 16){
            // The decoy count is 16 minus the number of letters in the answer. harfNo ranges from
            // 1 to 28 here, so resourceHarfGetir gives letters from A to Y and never Z, number 29;
            // a decoy may repeat an answer letter.
            for (int i=0; i<16-(cevap.replace(" ","").length()); i++){
                Random random = new Random();
                final int harfNo = random.nextInt(28) + 1;
                int ran = randomGetir();
                yerlesimArr.set(ran,true);
                // The image is chosen from the same letter that becomes the tag, keeping picture
                // and tag matched.
                harflerArrayList.get(ran).setImageResource(resourceDoldur((resourceHarfGetir(harfNo).charAt(0))));
                harflerArrayList.get(ran).setTag(String.valueOf(resourceHarfGetir(harfNo).charAt(0)));
                harfYerlesimArrayList.set(ran,resourceHarfGetir(harfNo));
            }
        }

    }

    /**
     * Maps an uppercase answer letter, including Ç, Ğ, dotless I, İ, Ö, Ş and Ü, to its tile
     * image; any other character, lowercase ones included, gets the A image while its tag keeps
     * the real letter.
     */
    private int resourceDoldur(char charAt) {
        String tagData = String.valueOf(charAt);

        if (tagData.equals("A")){
            return R.drawable.a;
        }else if(tagData.equals("B")){
            return R.drawable.b;
        }else if(tagData.equals("C")){
            return R.drawable.c;
        }else if(tagData.equals("Ç")){
            return R.drawable.c2;
        }else if(tagData.equals("D")){
            return R.drawable.d;
        }else if(tagData.equals("E")){
            return R.drawable.e;
        }else if(tagData.equals("F")){
            return R.drawable.f;
        }else if(tagData.equals("G")){
            return R.drawable.g;
        }else if(tagData.equals("Ğ")){
            return R.drawable.g2;
        }else if(tagData.equals("H")){
            return R.drawable.h;
        }else if(tagData.equals("I")) {
            return R.drawable.i1;
        }else if(tagData.equals("İ")) {
            return R.drawable.i2;
        }else if(tagData.equals("J")){
            return R.drawable.j;
        }else if(tagData.equals("K")){
            return R.drawable.k;
        }else if(tagData.equals("L")){
            return R.drawable.l;
        }else if(tagData.equals("M")){
            return R.drawable.m;
        }else if(tagData.equals("N")){
            return R.drawable.n;
        }else if(tagData.equals("O")){
            return R.drawable.o;
        }else if(tagData.equals("Ö")){
            return R.drawable.o2;
        }else if(tagData.equals("P")){
            return R.drawable.p;
        }else if(tagData.equals("R")){
            return R.drawable.r;
        }else if(tagData.equals("S")){
            return R.drawable.s;
        }else if(tagData.equals("Ş")){
            return R.drawable.s2;
        }else if(tagData.equals("T")){
            return R.drawable.t;
        }else if(tagData.equals("U")){
            return R.drawable.u;
        }else if(tagData.equals("Ü")){
            return R.drawable.u2;
        }else if(tagData.equals("V")){
            return R.drawable.v;
        }else if(tagData.equals("Y")){
            return R.drawable.y;
        }else if(tagData.equals("Z")){
            return R.drawable.z;
        }else {
            return R.drawable.a;
        }

    }

    /**
     * tip 1 shows the correct-answer dialog, whose button moves to question SEVIYE + 1; tip 2
     * shows the final dialog, whose button only closes this screen. The dialog can't be dismissed
     * by back or outside taps, so its button is the only way on.
     */
    public void showJokerDialog(int tip){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.oyunbitti, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        TextView txt = dialogLayout.findViewById(R.id.txt);
        Button btnGeri = dialogLayout.findViewById(R.id.btnGeri);

        // The counter is read once here; the same counts as in onCreate decide whether an
        // interstitial may be waiting.
        final int toplam = MyApp.getCounter();
        if (tip==1) {
            txt.setText("TEBRİKLER!\nDOĞRU CEVAP.");
            btnGeri.setText("SIRADAKİ SORU");
            btnGeri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On an ad count with a loaded ad, the ad is shown and the dialog closed; the
                    // ad's onAdClosed then opens the next question and finishes this screen. In
                    // every other case the next question starts directly and this screen finishes.
                    if (toplam == 4 || toplam == 8 || toplam == 12 || toplam == 20 ||
                            toplam == 35 || toplam == 55 || toplam == 75) {
                        if (!isFinishing() && mInterstitialAd != null) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                dialog.cancel();
                            }else{
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    dialog.cancel();
                                }else{
                                    Intent intent = new Intent(SoruActivity.this, SoruActivity.class);
                                    intent.putExtra("seviye", SEVIYE + 1);
                                    startActivity(intent);
                                    dialog.cancel();
                                    finish();
                                }
                            }
                        }else{
                            Intent intent = new Intent(SoruActivity.this, SoruActivity.class);
                            intent.putExtra("seviye", SEVIYE + 1);
                            startActivity(intent);
                            dialog.cancel();
                            finish();
                        }
                    }else{
                        Intent intent = new Intent(SoruActivity.this, SoruActivity.class);
                        intent.putExtra("seviye", SEVIYE + 1);
                        startActivity(intent);
                        dialog.cancel();
                        finish();
                    }

                }
            });


        }else if (tip == 2) {
            // After the last question the button only finishes this screen, returning to the one
            // below it; when an ad is shown, its close handler also finishes but opens nothing,
            // since SEVIYE is not below TOPLAMSORUSAYISI.
            txt.setText("TEBRİKLER!\nTÜM SORULARI CEVAPLADINIZ.\n\nSÜPERSİNİZ!!!");
            btnGeri.setText("ANASAYFA");
            btnGeri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toplam == 4 || toplam == 8 || toplam == 12 || toplam == 20 ||
                            toplam == 35 || toplam == 55 || toplam == 75) {

                        if (!isFinishing() && mInterstitialAd != null) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                dialog.cancel();
                                finish();
                            }else{
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    dialog.cancel();
                                    finish();
                                }else{
                                    dialog.cancel();
                                    finish();
                                }
                            }
                        }else{
                            dialog.cancel();
                            finish();
                        }
                    }else{
                        dialog.cancel();
                        finish();
                    }
                }
            });
        }

        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Opens the next question and closes this one, the same step the dialog button and the ad
     * close handler perform inline.
     */
    private void siradakiSoru() {
        Intent intent = new Intent(SoruActivity.this, SoruActivity.class);
        intent.putExtra("seviye",SEVIYE+1);
        startActivity(intent);
        finish();
    }

    /**
     * Answers in question order: entry n of the list is index n - 1, matching SEVIYE and image
     * "resim" + n. Each entry is uppercase and at most 16 characters long, spaces included, which
     * harfleriAyir and resourceDoldur rely on; for example "DELİ DELİ KÜPELİ" uses all 16 slots.
     */
    private void soruDoldur() {

        soruArr = new ArrayList<>();
        soruArr.add(new BaseObj(1,"DAVARO"));
        soruArr.add(new BaseObj(2,"BEKÇİLER KRALI"));
        soruArr.add(new BaseObj(3,"KİBAR FEYZO"));
        soruArr.add(new BaseObj(4,"MERAKLI KÖFTECİ"));
        soruArr.add(new BaseObj(5,"TOKATÇI"));
        soruArr.add(new BaseObj(6,"ŞABANİYE"));
        soruArr.add(new BaseObj(7,"SAHTE KABADAYI"));
        soruArr.add(new BaseObj(8,"TOSUN PAŞA"));
        soruArr.add(new BaseObj(9,"ÇÖPÇÜLER KRALI"));
        soruArr.add(new BaseObj(10,"SAKAR ŞAKİR"));
        soruArr.add(new BaseObj(11,"SALAKO"));
        soruArr.add(new BaseObj(12,"HANZO"));
        soruArr.add(new BaseObj(13,"ZÜBÜK"));
        soruArr.add(new BaseObj(14,"SOSYETE ŞABAN"));
        soruArr.add(new BaseObj(15,"SÜT KARDEŞLER"));
        soruArr.add(new BaseObj(16,"YEDİ BELA HÜSNÜ"));
        soruArr.add(new BaseObj(17,"DOKTOR CİVANIM"));
        soruArr.add(new BaseObj(18,"POSTACI"));
        soruArr.add(new BaseObj(19,"ÇARIKLI MİLYONER"));
        soruArr.add(new BaseObj(20,"ŞABANOĞLU ŞABAN"));
        soruArr.add(new BaseObj(21,"PROPAGANDA"));
        soruArr.add(new BaseObj(22,"ŞARK BÜLBÜLÜ"));
        soruArr.add(new BaseObj(23,"ŞAŞKIN DAMAT"));
        soruArr.add(new BaseObj(24,"TARZAN RIFKI"));
        soruArr.add(new BaseObj(25,"ÜÇ KAĞITÇI"));
        soruArr.add(new BaseObj(26,"HABABAM SINIFI"));
        soruArr.add(new BaseObj(27,"JAPON İŞİ"));
        soruArr.add(new BaseObj(28,"ATLA GEL ŞABAN"));
        soruArr.add(new BaseObj(29,"AVANAK APDİ"));
        soruArr.add(new BaseObj(30,"DAVACI"));
        soruArr.add(new BaseObj(31,"YOKSUL"));
        soruArr.add(new BaseObj(32,"CANIM KARDEŞİM"));
        soruArr.add(new BaseObj(33,"EN BÜYÜK ŞABAN"));
        soruArr.add(new BaseObj(34,"ŞEN DUL ŞABAN"));
        soruArr.add(new BaseObj(35,"UMUDUMUZ ŞABAN"));
        soruArr.add(new BaseObj(36,"İYİ AİLE ÇOCUĞU"));
        soruArr.add(new BaseObj(37,"KANLI NİGAR"));
        soruArr.add(new BaseObj(38,"GERZEK ŞABAN"));
        soruArr.add(new BaseObj(39,"KAPICILAR KRALI"));
        soruArr.add(new BaseObj(40,"ORTADİREK ŞABAN"));
        soruArr.add(new BaseObj(41,"BIÇKIN"));
        soruArr.add(new BaseObj(42,"SALAK MİLYONER"));
        soruArr.add(new BaseObj(43,"KORKUSUZ KORKAK"));
        soruArr.add(new BaseObj(44,"MAVİ BONCUK"));
        soruArr.add(new BaseObj(45,"GÜLEN ADAM"));
        soruArr.add(new BaseObj(46,"DÜTTÜRÜ DÜNYA"));
        soruArr.add(new BaseObj(47,"GOL KRALI"));
        soruArr.add(new BaseObj(48,"DEVLET KUŞU"));
        soruArr.add(new BaseObj(49,"KOLTUK BELASI"));
        soruArr.add(new BaseObj(50,"KILIBIK"));
        soruArr.add(new BaseObj(51,"VARYEMEZ"));
        soruArr.add(new BaseObj(52,"KERİZ"));
        soruArr.add(new BaseObj(53,"UYANIK GAZETECİ"));
        soruArr.add(new BaseObj(54,"TATLI DİLLİM"));
        soruArr.add(new BaseObj(55,"YALANCI YARİM"));
        soruArr.add(new BaseObj(56,"SABUK BİR FİLM"));
        soruArr.add(new BaseObj(57,"BÜKÜK KÜHEYLAN"));
        soruArr.add(new BaseObj(58,"DELİ DELİ KÜPELİ"));
        soruArr.add(new BaseObj(59,"ŞABANIMA"));
        soruArr.add(new BaseObj(60,"GARİP"));
        soruArr.add(new BaseObj(61,"GELİYOR GÜLLÜ"));
        soruArr.add(new BaseObj(62,"GURBETÇİ ŞABAN"));
        soruArr.add(new BaseObj(63,"HASRET"));
        soruArr.add(new BaseObj(64,"İBO İLE GÜLLÜŞAH"));
        soruArr.add(new BaseObj(65,"İNATÇI"));
        soruArr.add(new BaseObj(66,"İNEK ŞABAN"));
        soruArr.add(new BaseObj(67,"DEĞER ŞABAN"));
        soruArr.add(new BaseObj(68,"KİRACI"));
        soruArr.add(new BaseObj(69,"DÖNEN ADAM"));
        soruArr.add(new BaseObj(70,"İNDİM ŞEHİRE"));
        soruArr.add(new BaseObj(71,"ÖĞRETMEN"));
        soruArr.add(new BaseObj(72,"OH OLSUN"));
        soruArr.add(new BaseObj(73,"POLİZEİ"));
        soruArr.add(new BaseObj(74,"PAPUÇU YARIM"));
        soruArr.add(new BaseObj(75,"TALİH KUŞU"));
        soruArr.add(new BaseObj(76,"YAKIŞIKLI"));
        soruArr.add(new BaseObj(77,"NUMARALI ADAM"));
        soruArr.add(new BaseObj(78,"ZEHİR HAFİYE"));
    }

    /**
     * Below API 23 permissions are granted at install, so only newer versions are checked at
     * runtime; both permissions must be granted for a true result.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : REQUEST_PERMISSIONS){
            if (ActivityCompat.checkSelfPermission(SoruActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(SoruActivity.this, REQUEST_PERMISSIONS, REQUEST_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The share continues only when both results are granted; any denial shows a toast and
        // nothing is shared.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if(grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Bitmap cevapBitmap = loadBitmapFromView(laySor);
                laySor.setGravity(Gravity.NO_GRAVITY);
                setShareIntent(cevapBitmap);
            }else{
                Toast.makeText(SoruActivity.this, "Uygulama İzinleri Onaylanmadan Paylaşım Yapılamamaktadır..", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Looks the banner up again and sends a plain ad request; it runs from runnable after adDelay.
     */
    private void loadAd(){
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Passes lifecycle events on to the banner so it pauses, resumes and is released along with
     * the activity; the three sound players are released with it too.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        for (MediaPlayer mp : new MediaPlayer[]{mpTrue, mpFalse, mpClick}) {
            if (mp != null) {
                mp.release();
            }
        }
        super.onDestroy();
    }

    /**
     * Only starts loading an interstitial; showJokerDialog shows it later. When the ad is closed,
     * question SEVIYE + 1 opens, unless this was the last one, and this screen finishes.
     */
    private void loadInterstitialAd(){
        // Each call makes a new ad object, replacing any earlier one in mInterstitialAd. The
        // listener is attached after loadAd is called, and only onAdClosed does any work.
        mInterstitialAd = new InterstitialAd(MyApp.getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (SEVIYE < TOPLAMSORUSAYISI) {
                    Intent intent = new Intent(SoruActivity.this, SoruActivity.class);
                    intent.putExtra("seviye", SEVIYE + 1);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    /**
     * Shows the ad only when it has loaded, otherwise does nothing; mInterstitialAd is null until
     * loadInterstitialAd runs, so calling this before that throws.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Maps a letter number from 1 to 29, in Turkish alphabet order, to its tile image; numbers
     * outside that range get the A image. Its numbering is the same as that of resourceHarfGetir,
     * so resourceGetir(n) and resourceDoldur(resourceHarfGetir(n).charAt(0)) give the same image.
     */
    private int resourceGetir(int harfNo){
        if(harfNo == 1){
            return R.drawable.a;
        }else if(harfNo == 2){
            return R.drawable.b;
        }else if(harfNo == 3){
            return R.drawable.c;
        }else if(harfNo == 4){
            return R.drawable.c2;
        }else if(harfNo == 5){
            return R.drawable.d;
        }else if(harfNo == 6){
            return R.drawable.e;
        }else if(harfNo == 7){
            return R.drawable.f;
        }else if(harfNo == 8){
            return R.drawable.g;
        }else if(harfNo == 9){
            return R.drawable.g2;
        }else if(harfNo == 10){
            return R.drawable.h;
        }else if(harfNo == 11){
            return R.drawable.i1;
        }else if(harfNo == 12){
            return R.drawable.i2;
        }else if(harfNo == 13){
            return R.drawable.j;
        }else if(harfNo == 14){
            return R.drawable.k;
        }else if(harfNo ==15){
            return R.drawable.l;
        }else if(harfNo ==16){
            return R.drawable.m;
        }else if(harfNo == 17){
            return R.drawable.n;
        }else if(harfNo == 18){
            return R.drawable.o;
        }else if(harfNo == 19){
            return R.drawable.o2;
        }else if(harfNo == 20){
            return R.drawable.p;
        }else if(harfNo == 21){
            return R.drawable.r;
        }else if(harfNo == 22){
            return R.drawable.s;
        }else if(harfNo == 23){
            return R.drawable.s2;
        }else if(harfNo == 24){
            return R.drawable.t;
        }else if(harfNo == 25){
            return R.drawable.u;
        }else if(harfNo == 26){
            return R.drawable.u2;
        }else if(harfNo == 27){
            return R.drawable.v;
        }else if(harfNo == 28){
            return R.drawable.y;
        }else if(harfNo == 29){
            return R.drawable.z;
        }else{
            return R.drawable.a;
        }


    }

    /**
     * Gives the letter for numbers 1 to 29 in Turkish alphabet order: 1 is A, 4 is Ç, 11 is
     * dotless I, 12 is İ and 29 is Z; anything else gives A. harfleriAyir uses charAt(0) of the
     * result for image and tag and stores the whole string in harfYerlesimArrayList, and since
     * each result is one character the two agree.
     */
    private String resourceHarfGetir(int harfNo){
        if(harfNo == 1){
            return "A";
        }else if(harfNo == 2){
            return "B";
        }else if(harfNo == 3){
            return "C";
        }else if(harfNo == 4){
            return "Ç";
        }else if(harfNo == 5){
            return "D";
        }else if(harfNo == 6){
            return "E";
        }else if(harfNo == 7){
            return "F";
        }else if(harfNo == 8){
            return "G";
        }else if(harfNo == 9){
            return "Ğ";
        }else if(harfNo == 10){
            return "H";
        }else if(harfNo == 11){
            return "I";
        }else if(harfNo == 12){
            return "İ";
        }else if(harfNo == 13){
            return "J";
        }else if(harfNo == 14){
            return "K";
        }else if(harfNo ==15){
            return "L";
        }else if(harfNo ==16){
            return "M";
        }else if(harfNo == 17){
            return "N";
        }else if(harfNo == 18){
            return "O";
        }else if(harfNo == 19){
            return "Ö";
        }else if(harfNo == 20){
            return "P";
        }else if(harfNo == 21){
            return "R";
        }else if(harfNo == 22){
            return "S";
        }else if(harfNo == 23){
            return "Ş";
        }else if(harfNo == 24){
            return "T";
        }else if(harfNo == 25){
            return "U";
        }else if(harfNo == 26){
            return "Ü";
        }else if(harfNo == 27){
            return "V";
        }else if(harfNo == 28){
            return "Y";
        }else if(harfNo == 29){
            return "Z";
        }else{
            return "A";
        }


    }

}
