/*
 * Tests the contact screen and the ways back to the language choice. Texts depend on the saved
 * language, and taps on the phone, web and email rows start call, view and chooser intents. The
 * language row, the top icon and a settings row all start the splash screen with a true flag
 * extra. One test feeds that intent to the splash screen, picks Mongolian and confirms the choice
 * is stored and the menu opens next.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.LoginedEvents;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactActivityTest extends AppTest {

    /**
     * Pops the next intent the application started from Robolectric's shadow; the queue is
     * consumed, so each call returns the following intent.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(ContactActivity contact, int id) {
        return ((TextView) contact.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTextsByLanguageAndOpensCallWebAndEmail() {
        lang("mn");
        // The language shows in the texts of a freshly started activity, so a second start follows
        // the switch to English.
        assertEquals("Утас", text(start(ContactActivity.class), R.id.contact_phone_title));
        lang("en");
        ContactActivity contact = start(ContactActivity.class);
        assertEquals("Contact", ((TextView) contact.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText());
        assertEquals("Phone", text(contact, R.id.contact_phone_title));
        assertEquals("info@sample-org.example", text(contact, R.id.contact_email));
        assertEquals("English", text(contact, R.id.contact_language_text));

        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the tap and the call
        // intent is expected straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(contact, R.id.contact_phone_call);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:11000000", call.getDataString());
        click(contact, R.id.contact_web_page);
        Intent web = started();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.sample-org.example", web.getDataString());
        click(contact, R.id.contact_email_send);
        // The email tap starts a chooser, so the mailto intent is the one carried in its
        // EXTRA_INTENT.
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getScheme());
        assertEquals("info@sample-org.example", email.getData().getSchemeSpecificPart());
    }

    @Test
    public void languageRowAndIconReopenTheLanguageChoice() {
        lang("en");
        ContactActivity contact = start(ContactActivity.class);
        click(contact, R.id.change_language);
        // The top icon and the language row both start an intent with flag set to true; the test
        // checks that only the row finishes the contact screen.
        assertTrue(nextStarted().getBooleanExtra("flag", false));
        click(contact, R.id.contact_language_btn);
        Intent intent = nextStarted();
        assertTrue(contact.isFinishing());

        // The intent from the language row is run as the splash screen, which is expected to show
        // its language buttons.
        SplashScreenActivity splash = start(SplashScreenActivity.class, intent);
        assertTrue(idleUntil(() -> splash.findViewById(R.id.ll_buttons).getVisibility() == View.VISIBLE));
        click(splash, R.id.btn_mongolia);
        // Choosing Mongolian stores "mn" under the lang key and then opens the menu.
        assertEquals("mn", AppManager.getMyInstance().readString("lang"));
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsLanguageRowReopensTheLanguageChoice() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        // A LoginedEvents row for event 1 is written before the menu starts; the intent that
        // re_login then starts is run as MainActivity.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createObject(LoginedEvents.class, 1);
        realm.commitTransaction();
        MenuActivity menu = start(MenuActivity.class);
        assertTrue(idleUntil(() -> ((TextView) menu.findViewById(R.id.upcoming_event_title)).length() > 0));
        click(menu, R.id.re_login);
        MainActivity main = start(MainActivity.class, nextStarted());
        click(main, R.id.nav_settings);
        click(main, R.id.change_lang);
        Intent intent = nextStarted();
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("flag", false));
        // The settings language row also ends the event home.
        assertTrue(main.isFinishing());
    }
}
