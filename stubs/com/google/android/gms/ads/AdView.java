package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (no ad server can be reached here): a load
 * succeeds at once and shows a plain "REKLAM" placeholder; pause, resume and destroy do nothing.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("REKLAM");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
