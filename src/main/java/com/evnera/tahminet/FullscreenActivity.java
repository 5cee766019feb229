/*
 * Home screen that keeps a gold balance in the shared preferences file "my", seeds it once with
 * 250, and lets the player start at the first unanswered level, browse the question list, open
 * store pages, or watch a rewarded video that adds 50 gold. Banner and rewarded ads are loaded a
 * short time after onCreate through two Handlers. The activity registers itself as the rewarded-ad
 * listener, so a reward credits gold and a close triggers the next load. Ad lifecycle calls are
 * forwarded in onPause, onResume and onDestroy.
 */
package com.evnera.tahminet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.ReviewListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;

public class FullscreenActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Delays in milliseconds before the banner and the rewarded video start loading, so both
     * requests run after onCreate returns.
     */
    long adDelay = 50;
    long adDelay2 = 750;
    /**
     * Number of levels; must match the question list and the soru0 to soru77 preference keys.
     */
    private int TOPLAMSORUSAYISI = 78;
    Handler handler;
    Handler handler2;
    Button baslaBtn, btnSoruListesi, btnAltin;
    ImageView btnMilyoner, btnRate, btnPlaystore;
    AdView mAdView;
    private RewardedVideoAd mAd;
    SharedPreferences sharedPref;

    private Runnable runnable2 = new Runnable() {
        public void run() {
            loadRewardedVideoAd();
        }
    };
    private Runnable runnable = new Runnable() {
        public void run() {
            loadAd();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);

        sharedPref = getApplicationContext().getSharedPreferences("my", Context.MODE_PRIVATE);

        // -1 means the key was never written, so the 250 starting gold is stored only on first
        // launch; a saved balance of 0 is kept as is.
        if (sharedPref.getInt("altin", -1) == -1) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("altin", 250);
            // commit writes synchronously, so the balance exists before any reward reads it.
            editor.commit();
        }

        final Intent soru = new Intent(this, SoruActivity.class);
        baslaBtn = this.findViewById(R.id.btnBasla);
        btnPlaystore = this.findViewById(R.id.btnPlaystore);
        btnMilyoner = this.findViewById(R.id.btnMilyoner);
        btnRate = this.findViewById(R.id.btnRate);
        btnAltin = this.findViewById(R.id.btnAltin);
        btnSoruListesi = this.findViewById(R.id.btnSoruListesi);

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/details?id=com.evnera.tahminet";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // startActivity throws ActivityNotFoundException when nothing can open the link;
                // the catch ignores it and the tap simply does nothing.
                try {
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
        btnMilyoner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/details?id=com.evnera.polistelsizi";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
        btnPlaystore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/developer?id=Sample+Apps";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
        btnSoruListesi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent soruListe = new Intent(FullscreenActivity.this, SoruListesiActivity.class);
                startActivity(soruListe);
            }
        });

        btnAltin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no video is ready, the player is told and a new load starts, so a later tap
                // can succeed.
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    Toast.makeText(FullscreenActivity.this, "Malesef Reklam Yüklenemiyor. Lütfen Biraz Sonra Tekrar Deneyin.", Toast.LENGTH_LONG).show();
                    loadRewardedVideoAd();
                }
            }
        });
        baslaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads every level's answered flag, defaulting to false for levels never stored.
                ArrayList<Boolean> cevapArr = new ArrayList<Boolean>();
                for (int i = 0; i < TOPLAMSORUSAYISI; i++) {
                    cevapArr.add(sharedPref.getBoolean ("soru" + i, false));
                }
                // first unanswered question, or back to the start when all are answered
                int sira = 0;
                // Counts the leading run of answered levels: flags true, true, false, ... give
                // sira 2, so play resumes at level index 2; answered levels after a gap are not
                // counted.
                for (Boolean a : cevapArr) {
                    if (a) {
                        sira++;
                    } else {
                        break;
                    }
                }
                // When all 78 are answered, sira equals the total and play restarts at level 0
                // instead of an index past the end.
                if (sira == TOPLAMSORUSAYISI) soru.putExtra("seviye", 0);
                else soru.putExtra("seviye", sira);
                startActivity(soru);
            }
        });

        mAdView = this.findViewById(R.id.adView);
        handler = new Handler();
        handler.postDelayed(runnable, adDelay);

        // mAd must be set here before runnable2 fires, since loadRewardedVideoAd and the gold
        // button both use it.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        handler2 = new Handler();
        handler2.postDelayed(runnable2, adDelay2);

        rate();
    }

    /**
     * Sets up the rating prompt with the app's title and message strings; both review listeners
     * are left empty.
     */
    private void rate() {
        Oylama oylama = new Oylama(this, "contact@mail.example");
        oylama.setRateText(getString(R.string.mesaj))
                .setTitle(getString(R.string.baslik))
                .setForceMode(true)
                .setUpperBound(4)
                .setNegativeReviewListener(new NegativeReviewListener() {
                    @Override
                    public void onNegativeReview(int stars) {
                    }
                })
                .setReviewListener(new ReviewListener() {
                    @Override
                    public void onReview(int stars) {
                    }
                })
                .showAfter(2);
    }

    /**
     * Looks up the banner again and sends a plain AdRequest; runs on the main thread from the
     * Handler.
     */
    private void loadAd() {
        mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Reads the balance defaulting to 0, adds 50 and commits, e.g. 250 becomes 300, then queues
     * the next rewarded video.
     */
    private void puanHakedis() {
        int altin = sharedPref.getInt("altin", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("altin", altin + 50);
        editor.commit();
        Toast.makeText(this, "TEBRİKLER! 50 ALTIN KAZANDINIZ ", Toast.LENGTH_SHORT).show();
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // The listener is reattached on every load so the reward and close callbacks reach this
        // activity.
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.odullu_ad_unit_id),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        mAd.isLoaded();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Each shown video is used up, so a new one is requested as soon as the current one
        // closes.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Gold is credited only here, when the ad reports a reward, not when the video opens or
        // closes.
        puanHakedis();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onPause() {
        // Ads are paused before the superclass call and resumed after it, following the activity
        // lifecycle order.
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mAd != null) {
            mAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mAd != null) {
            mAd.resume();
        }
    }

    @Override
    public void onDestroy() {

        // Destroying both ads releases their resources before the activity itself is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAd != null) {
            mAd.destroy();
        }
        super.onDestroy();
    }
}
