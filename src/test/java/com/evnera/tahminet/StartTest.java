/*
 * Starts the app the way the launcher does, through the package manager's launch intent under
 * MyApp. It checks that the menu opens with 250 gold on a fresh store and that a later start keeps
 * gold that was changed.
 */
package com.evnera.tahminet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: the launcher named in the manifest, under MyApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The class comes from the launch intent's component, so this follows the manifest instead of
     * naming the menu class.
     */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launcher).setup().get();
    }

    @Test
    public void launcherOpensMenuAndKeepsGold() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Activity menu = launch();
        assertTrue(menu instanceof FullscreenActivity);
        assertEquals("BAŞLA", ((Button) menu.findViewById(R.id.btnBasla)).getText().toString());
        SharedPreferences prefs = menu.getSharedPreferences("my", Context.MODE_PRIVATE);
        assertEquals(250, prefs.getInt("altin", -1));

        // Gold is set to 130 between the two starts, and after the second start it still reads
        // 130, so the start does not overwrite stored gold.
        prefs.edit().putInt("altin", 130).commit();
        launch();
        assertEquals(130, prefs.getInt("altin", -1));
    }
}
