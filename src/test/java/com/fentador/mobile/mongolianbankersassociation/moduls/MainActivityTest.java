/*
 * Tests the event home itself after logging in through the menu and login screens. enter() sets
 * the language, waits for the menu to show an upcoming event, taps re-login, submits the email and
 * starts MainActivity from the intent the login launched. One test checks the header, the user
 * card, the profile picture and the push topics. The other walks the drawer rows, which either
 * start ProfileActivity or swap the fragment in content_frame and retitle the action bar, and ends
 * with the exit row, which finishes the activity.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    private static MainActivity enter(String lang, String email) {
        lang(lang);
        MenuActivity menu = start(MenuActivity.class);
        // Re-login is tapped only after the menu has loaded an upcoming event title.
        assertTrue(idleUntil(() -> ((TextView) menu.findViewById(R.id.upcoming_event_title)).length() > 0));
        click(menu, R.id.re_login);
        LoginActivity login = start(LoginActivity.class, nextStarted());
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        click(login, R.id.btn_login);
        assertTrue(idleUntil(login::isFinishing));
        return start(MainActivity.class, nextStarted());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText().toString();
    }

    @Test
    public void eventHomeShowsTheEventTheUserAndJoinsTheTopics() {
        // A Mongolian-language topic is subscribed to beforehand; after an English login the topic
        // set must hold only the event topic and the English one, so the old subscription must be
        // dropped.
        FirebaseMessaging.getInstance().subscribeToTopic("event1mn");
        MainActivity main = enter("en", "bat@bank.example");
        assertEquals("Event Home", title(main));
        assertEquals("Banking and Finance Forum", text(main, R.id.home_upcoming_event_title));
        // The month shown is the full English name of the current month, so the event date is
        // expected to fall in this month.
        assertEquals(LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), text(main, R.id.home_upcoming_event_month));
        assertEquals("Question & Feedback", text(main, R.id.list_title0));
        assertEquals("Speakers", text(main, R.id.list_title4));
        assertEquals("Bat-Erdene Dorj", text(main, R.id.textView_user_name));
        assertEquals("bat@bank.example", text(main, R.id.textView_status));
        ImageView picture = main.findViewById(R.id.profile_image);
        assertTrue(idleUntil(() -> picture.getDrawable() != null));
        // The picture must differ from the placeholder, which shows that the user's profile image
        // was loaded.
        assertNotEquals(main.getDrawable(R.mipmap.profile_placeholder_img).getConstantState(), picture.getDrawable().getConstantState());
        assertEquals(new HashSet<>(Arrays.asList("event1", "event1en")), FirebaseMessaging.getInstance().getTopics());
    }

    @Test
    public void drawerRowsOpenProfileAndReplaceTheContent() {
        MainActivity main = enter("mn", "saraa@bank.example");
        assertEquals("Сарантуяа Ганбаатар", text(main, R.id.textView_user_name));
        // This user keeps the placeholder image.
        assertEquals(main.getDrawable(R.mipmap.profile_placeholder_img).getConstantState(),
                ((ImageView) main.findViewById(R.id.profile_image)).getDrawable().getConstantState());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Two bookmarks for different events; the saved title below ends in 1 because only the
        // bookmark of the logged-in event 1 counts.
        realm.createObject(Agenda.class, 101).setAgenda_event_id(1);
        realm.createObject(Agenda.class, 201).setAgenda_event_id(2);
        realm.commitTransaction();
        click(main, R.id.nav_my_profile);
        assertEquals(ProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both profile rows start ProfileActivity.
        click(main, R.id.nav_user_profile);
        assertEquals(ProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.nav_save);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SavingsFragment);
        assertEquals("Хадгалсан-1", title(main));
        click(main, R.id.nav_settings);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
        assertEquals("Тохиргоо", title(main));
        click(main, R.id.nav_agenda);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertEquals("Арга хэмжээ", title(main));
        // The exit row finishes the event home.
        click(main, R.id.nav_exit);
        assertTrue(main.isFinishing());
    }
}
