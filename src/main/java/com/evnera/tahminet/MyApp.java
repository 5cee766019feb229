/*
 * Application subclass that starts OneSignal push notifications at launch and exposes itself as a
 * static Context. It also keeps two process-wide counters that reset whenever the process
 * restarts.
 */
package com.evnera.tahminet;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

public class MyApp extends Application{

    static int counter=0,counter2=0;
    public static int getCounter(){
        return counter;
    }
    public static void plusCounter(){
        counter++;
    }
    public static int getCounter2(){
        return counter2;
    }
    public static void plusCounter2(){
        counter2++;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
    private static MyApp instance;

    /**
     * The constructor, not onCreate, sets instance, so getContext works once the platform has
     * built the Application.
     */
    public MyApp(){
        instance = this;
    }

    public static Context getContext(){
        return instance;
    }
}
