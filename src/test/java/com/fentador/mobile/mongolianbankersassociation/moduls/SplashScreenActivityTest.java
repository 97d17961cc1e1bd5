/*
 * Covers the splash screen's two paths. With no stored language, it shows the language buttons,
 * stores the choice and starts the menu. With a stored language, it keeps the buttons hidden and
 * goes to the menu by itself. After a recreation it must still start the menu only once.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.view.View;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashScreenActivityTest extends AppTest {

    @Test
    public void firstStartShowsLanguageButtonsAndStoresTheChoice() {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        // The buttons appear after a delay, so the test waits for them.
        assertTrue(idleUntil(() -> splash.findViewById(R.id.ll_buttons).getVisibility() == View.VISIBLE));
        click(splash, R.id.btn_mongolia);
        // The Mongolian button stores "mn" under the "lang" key.
        assertEquals("mn", AppManager.getMyInstance().readString("lang"));
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedLanguageGoesToTheMenuByItself() {
        lang("en");
        ActivityController<SplashScreenActivity> turned = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Waits part of the way before recreating, to check that the delayed jump is not lost or
        // doubled by the new instance.
        idle(1500);
        turned.recreate();
        SplashScreenActivity splash = turned.get();
        assertTrue(idleUntil(splash::isFinishing));
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A second queued start would mean both the old and the new instance went to the menu.
        assertNull(nextStarted());
        assertEquals(View.GONE, splash.findViewById(R.id.ll_buttons).getVisibility());
    }
}
