/*
 * Shows the 78 levels as a list. Each row gets an image, an "N. Soru" title, the stored answer
 * text or "CEVAPLANMADI", and a play or locked icon, all decided from the answered flags in the
 * "my" preferences. A level is open when it is the first or the one before it is answered. The
 * same rule guards both row taps and the adapter's play-icon taps before SoruActivity starts at
 * that level. A banner ad loads shortly after onCreate and follows the activity lifecycle.
 */
package com.evnera.tahminet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SoruListesiActivity extends AppCompatActivity{
    /**
     * Row models in level order, one per soruArr entry.
     */
    List<RowItem> rowItems;
    ArrayList<BaseObj> soruArr;
    ListView listView;
    /**
     * Milliseconds before the banner starts loading.
     */
    long adDelay=100;
    Handler handler;
    AdView mAdView;
    SharedPreferences sharedPref;
    public static Activity fa;
    ScrollView sw;

    private Runnable runnable=new Runnable()
    {
        public void run()
        {
            loadAd();
        }
    };

    /**
     * Resolves a drawable by name at run time, e.g. "kresim3" for the third row; getIdentifier
     * returns 0 when no such drawable exists.
     */
    public int getDrawable(String name){
        return MyApp.getContext().getResources().getIdentifier(name, "drawable", MyApp.getContext().getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru_listesi);

        sw=findViewById(R.id.sw);

        sharedPref= getApplicationContext().getSharedPreferences("my", Context.MODE_PRIVATE);

        final ArrayList<Boolean> cevapArr  = new ArrayList<Boolean>();
        // Reads answered flags for keys soru0 to soru77; cevapArr.get(i) below needs at least as
        // many flags as there are questions.
        for(int i=0;i<78;i++){
            cevapArr.add(sharedPref.getBoolean("soru" + i, false));
        }

        // soruArr must be filled before the row loop reads it.
        soruDoldur();

        listView = findViewById(R.id.list);

        rowItems = new ArrayList<RowItem>();

        // After soruDoldur has run, soruArr holds all 78 entries, so the loop builds one row per
        // level.
        if(soruArr!=null) {
            for (int i = 0; i < soruArr.size(); i++) {
                // Row 0 is always open; any other row opens when the previous level's flag is
                // true.
                Boolean isOpen=true;
                if(i!=0){
                    isOpen=cevapArr.get(i-1);
                }
                // Open rows get image kresim(i+1) and the play icon, locked rows the cevaplanmadi
                // image and the oynama icon. The subtitle shows the answer text only once that
                // level itself is answered. For example, with only level 0 answered, row 1 is open
                // but still shows CEVAPLANMADI, and row 2 is locked.
                RowItem item = new RowItem((isOpen?getDrawable("kresim" + (i + 1)):R.drawable.cevaplanmadi), (soruArr.get(i).sira) + ". Soru", cevapArr.get(i) ? soruArr.get(i).soru : "CEVAPLANMADI", isOpen ? R.drawable.oyna : R.drawable.oynama);
                rowItems.add(item);
            }
        }

        listView = findViewById(R.id.list);
        // The adapter gets the same cevapArr list, so its play-icon check uses identical unlock
        // data.
        CustomListViewAdapter adapter = new CustomListViewAdapter(this,
                R.layout.list_item, rowItems,cevapArr);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Same unlock rule as the rows; position maps directly to the level index passed
                // as seviye.
                if(position==0 || cevapArr.get(position-1)){
                    Intent go = new Intent(SoruListesiActivity.this, SoruActivity.class);
                    go.putExtra("seviye", position);
                    startActivity(go);
                    // Finishing here means the list is rebuilt from fresh flags the next time it
                    // is opened.
                    finish();
                }else{
                    Toast.makeText(SoruListesiActivity.this,"Henüz Bu Seviyeye Erişemediniz.",Toast.LENGTH_SHORT).show();
                }
            }
        });

        listView.refreshDrawableState();
        fa=this;

        mAdView = this.findViewById(R.id.adView);
        handler=new Handler();
        // The banner loads after adDelay via the main-thread Handler instead of inside onCreate.
        handler.postDelayed(runnable, adDelay);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
    /**
     * Builds the 78 question entries in level order. sira runs 1 to 78, so entry i has sira i+1
     * and its answered flag is stored under key soru followed by i.
     */
    private void soruDoldur(){
        soruArr=new ArrayList<>();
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
     * Re-finds the banner view and sends a default AdRequest.
     */
    private void loadAd() {
        mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // Pause and destroy run before the superclass call and resume after it, so the banner
        // tracks the activity's own state.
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
        super.onDestroy();
    }
}
