package com.evnera.tahminet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.ReviewListener;

/**
 * Rate-the-app prompt. showAfter(n) counts the app's starts in the "my" preferences and, from the
 * n-th start on, shows a five-star dialog until the user has rated once. At least upperBound
 * stars go to the Play Store page, fewer to the negative listener or, without one, to an e-mail
 * to the support address.
 */
public class Oylama {

    private static final String ACILIS = "oylamaAcilis";
    private static final String OYLANDI = "oylandi";

    private final Context context;
    private final String supportEmail;
    private final SharedPreferences sharedPref;
    private String rateText;
    private String title;
    private boolean forceMode;
    private int upperBound;
    private NegativeReviewListener negativeReviewListener;
    private ReviewListener reviewListener;

    public Oylama(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
        this.sharedPref = context.getSharedPreferences("my", Context.MODE_PRIVATE);
    }

    public Oylama setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public Oylama setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * In force mode, choosing at least upperBound stars rates at once, with no TAMAM tap.
     */
    public Oylama setForceMode(boolean forceMode) {
        this.forceMode = forceMode;
        return this;
    }

    public Oylama setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public Oylama setNegativeReviewListener(NegativeReviewListener negativeReviewListener) {
        this.negativeReviewListener = negativeReviewListener;
        return this;
    }

    public Oylama setReviewListener(ReviewListener reviewListener) {
        this.reviewListener = reviewListener;
        return this;
    }

    /**
     * Counts this start and shows the prompt from the n-th start on, unless the user has rated.
     */
    public void showAfter(int n) {
        if (sharedPref.getBoolean(OYLANDI, false)) {
            return;
        }
        int acilis = sharedPref.getInt(ACILIS, 0) + 1;
        sharedPref.edit().putInt(ACILIS, acilis).commit();
        if (acilis >= n) {
            show();
        }
    }

    private void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.oylama, null);
        final RatingBar ratingBar = view.findViewById(R.id.yildizlar);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rateText)
                .setView(view)
                .setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        oyla((int) ratingBar.getRating());
                    }
                })
                // DAHA SONRA only closes the prompt, so it comes back at a later start.
                .setNegativeButton("DAHA SONRA", null)
                .create();
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (forceMode && rating >= upperBound) {
                    dialog.dismiss();
                    oyla((int) rating);
                }
            }
        });
        dialog.show();
    }

    private void oyla(int stars) {
        sharedPref.edit().putBoolean(OYLANDI, true).commit();
        if (stars >= upperBound) {
            if (reviewListener != null) {
                reviewListener.onReview(stars);
            }
            ac(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } else if (negativeReviewListener != null) {
            negativeReviewListener.onNegativeReview(stars);
        } else {
            ac(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
        }
    }

    /**
     * startActivity throws when nothing can handle the intent; the catch makes the choice do
     * nothing then, as the menu's store links do.
     */
    private void ac(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
