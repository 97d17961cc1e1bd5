/*
 * Walks the login screen, reached from the menu's re-login button, through the email checks in
 * order: an empty field, a bad format, a well-formed but unregistered address, then a registered
 * one. A successful login is expected to store the user fields, record the event as logged in in
 * Realm and start the event home with the event's id, color and name.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.LoginedEvents;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    @Test
    public void emailChecksThenRegisteredEmailOpensTheEventHome() {
        lang("en");
        MenuActivity menu = start(MenuActivity.class);
        assertTrue(idleUntil(() -> ((TextView) menu.findViewById(R.id.upcoming_event_title)).length() > 0));
        click(menu, R.id.re_login);
        LoginActivity login = start(LoginActivity.class, nextStarted());
        EditText email = login.findViewById(R.id.et_email);
        click(login, R.id.btn_login);
        // An empty field is caught first, before any format check.
        assertTrue(toastShown("Input registration email."));
        email.setText("bat@bank");
        click(login, R.id.btn_login);
        // This address has no dotted domain and is refused as invalid.
        assertTrue(toastShown("Input valid email address."));
        email.setText("Enkhjin@Mail.Fund-2.example");
        click(login, R.id.btn_login);
        // Mixed case, digits and a hyphen pass the format check; the refusal comes from the server
        // not knowing the address, and the screen stays open.
        assertTrue(toastShown("Your email has not registered yet. Please contact us via email to forum@association.example or call to 77001001"));
        assertFalse(login.isFinishing());
        email.setText("bat@bank.example");
        click(login, R.id.btn_login);
        // Login completes only after the server reply, so the test waits for the screen to finish.
        assertTrue(idleUntil(login::isFinishing));
        AppManager store = AppManager.getMyInstance();
        assertEquals(1, store.readInt("USER_ID"));
        assertEquals("Бат-Эрдэнэ Дорж", store.readString("USER_NAME"));
        assertEquals("Bat-Erdene Dorj", store.readString("USER_NAME_ENG"));
        assertEquals("bat@bank.example", store.readString("USER_EMAIL"));
        assertEquals("/files/p1.png", store.readString("USER_PROFILE"));
        // Exactly one LoginedEvents row for event 1 must exist after the login.
        assertEquals(1, Realm.getDefaultInstance().where(LoginedEvents.class).equalTo("event_id", 1).findAll().size());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("EVENT_ID", 0));
        assertEquals("#2E7D32", next.getStringExtra("EVENT_COLOR"));
        assertEquals("Banking and Finance Forum", next.getStringExtra("EVENT_NAME"));
    }
}
