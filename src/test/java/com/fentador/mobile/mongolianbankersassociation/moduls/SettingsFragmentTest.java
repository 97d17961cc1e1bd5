/*
 * Runs a full login and then uses the settings screen's two privacy switches. Each toggle must
 * reach the fake server's record for person 2 and survive leaving and reopening the tab. It must
 * also change what another user sees on that person's detail page. A toggle made while the server
 * is gone must show a toast. The steps share state: the main activity stays in use after the
 * detail page opens, and the stored user id is changed partway through.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsFragmentTest extends AppTest {

    @Test
    public void switchesSendTheHideFlagsThatOthersThenSee() {
        lang("en");
        MenuActivity menu = start(MenuActivity.class);
        // Waits for the menu to load its content before starting the re-login flow.
        assertTrue(idleUntil(() -> ((TextView) menu.findViewById(R.id.upcoming_event_title)).length() > 0));
        click(menu, R.id.re_login);
        LoginActivity login = start(LoginActivity.class, nextStarted());
        ((EditText) login.findViewById(R.id.et_email)).setText("saraa@bank.example");
        click(login, R.id.btn_login);
        // The login activity finishing is taken as the sign that the server answered.
        assertTrue(idleUntil(login::isFinishing));
        MainActivity main = start(MainActivity.class, nextStarted());
        click(main, R.id.nav_settings);
        SwitchCompat email = main.findViewById(R.id.email_switch_compat);
        SwitchCompat phone = main.findViewById(R.id.phone_switch_compat);
        assertEquals("Do not share my email", ((TextView) main.findViewById(R.id.email_title)).getText().toString());
        // The starting state comes from the logged-in user's server record: email hidden, phone
        // shown.
        assertTrue(email.isChecked());
        assertFalse(phone.isChecked());
        email.performClick();
        phone.performClick();
        // The updates are sent in the background, so the test polls the server record until both
        // flags have flipped.
        assertTrue(idleUntil(() -> !server.person(2).get("hide_email").getAsBoolean() && server.person(2).get("hide_phone").getAsBoolean()));
        click(main, R.id.nav_agenda);
        // Leaving the tab and coming back rebuilds the settings views, so the lookups below must
        // read the stored state rather than reuse the old switches.
        click(main, R.id.nav_settings);
        assertFalse(((SwitchCompat) main.findViewById(R.id.email_switch_compat)).isChecked());
        assertTrue(((SwitchCompat) main.findViewById(R.id.phone_switch_compat)).isChecked());
        // Switching the stored user to 1 makes person 2's page a view by someone else. The shown
        // email and the blank mobile number then follow person 2's new flags.
        AppManager.getMyInstance().writeInt("USER_ID", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeakerDetailActivity.class);
        intent.putExtra("SPEAKER_ID", 2);
        SpeakerDetailActivity other = start(SpeakerDetailActivity.class, intent);
        TextView shownEmail = other.findViewById(R.id.speaker_detail_email);
        assertTrue(idleUntil(() -> shownEmail.length() > 0));
        assertEquals("saraa@bank.example", shownEmail.getText().toString());
        assertEquals("", ((TextView) other.findViewById(R.id.speaker_detail_mobile)).getText().toString());
        // Clicks the switch found before the tab change again; only the server flag is checked
        // afterwards.
        email.performClick();
        assertTrue(idleUntil(() -> server.person(2).get("hide_email").getAsBoolean()));
        serverGone();
        ((SwitchCompat) main.findViewById(R.id.phone_switch_compat)).performClick();
        assertTrue(toastShown("Check the internet."));
    }
}
