/*
 * Exercises the menu screen against fixture data. Each test first picks a language with lang, then
 * launches MenuActivity through start and checks what it shows, which toasts appear or which
 * intents it launches. loadedMenu holds the test back until the event has loaded, so the event
 * assertions never read a half-filled screen. The login test relies on state that outlives a
 * single click: the static Constants fields and the default Realm. Its first click happens before
 * any LoginedEvents row exists, and its second happens after one is written.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.LoginedEvents;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuActivityTest extends AppTest {

    /**
     * Returns the view's text as a String. It throws ClassCastException if the id belongs to a
     * view that is not a TextView.
     */
    private static String text(MenuActivity menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private static MenuActivity loadedMenu() {
        MenuActivity menu = start(MenuActivity.class);
        // The title stays empty until the event arrives, as the offline test shows, so a non-empty
        // title is the sign that loading has finished.
        assertTrue(idleUntil(() -> !text(menu, R.id.upcoming_event_title).isEmpty()));
        return menu;
    }

    @Test
    public void showsTheUpcomingEventInTheStoredLanguage() {
        lang("mn");
        MenuActivity menu = loadedMenu();
        LocalDate today = LocalDate.now();
        assertEquals("Мэдээ", text(menu, R.id.textView_menu_news));
        assertEquals("Холбоо барих", text(menu, R.id.textView_menu_contact));
        assertEquals("Банк санхүүгийн форум", text(menu, R.id.upcoming_event_title));
        // The day is the last two characters of the ISO date, so the ninth of a month is expected
        // as "09" and keeps its leading zero.
        assertEquals(today.toString().substring(8), text(menu, R.id.upcoming_event_day));
        // The Mongolian month label is the month number followed by the suffix, for example 3
        // becomes "3-р сар".
        assertEquals(today.getMonthValue() + "-р сар", text(menu, R.id.upcoming_event_month));
        assertEquals("09:00 - 17:30", text(menu, R.id.upcoming_event_time));
        assertEquals("Улаанбаатар, Төрийн ордон", text(menu, R.id.upcoming_event_place));
        // The background must be the event colour as opaque ARGB. It is the same colour that the
        // login test later finds as "#2E7D32" in Constants.color.
        assertEquals(0xFF2E7D32, ((ColorDrawable) menu.findViewById(R.id.menu_view).getBackground()).getColor());
        // The banner loads after the text does, so the test waits for a drawable instead of
        // checking for one straight away.
        assertTrue(idleUntil(() -> ((ImageView) menu.findViewById(R.id.upcoming_banner)).getDrawable() != null));

        // A fresh activity is started after the switch, which shows that the stored language is
        // read at launch.
        lang("en");
        MenuActivity en = loadedMenu();
        assertEquals("All events", text(en, R.id.textView_menu_events));
        assertEquals("Banking and Finance Forum", text(en, R.id.upcoming_event_title));
        String month = today.getMonth().toString();
        // The English month is the enum name in title case, so MARCH is expected as "March".
        assertEquals(month.charAt(0) + month.substring(1).toLowerCase(), text(en, R.id.upcoming_event_month));
    }

    @Test
    public void withoutConnectionToastsAndABroadcastReloads() {
        lang("en");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be put back later in the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the activity has to behave as if the device were offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MenuActivity menu = start(MenuActivity.class);
        assertTrue(toastShown("Check the Internet"));
        // While offline nothing loads, so the title stays empty.
        assertEquals("", text(menu, R.id.upcoming_event_title));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Putting the network back does not reload anything by itself. The connectivity broadcast
        // is what has to start the reload.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(idleUntil(() -> "Banking and Finance Forum".equals(text(menu, R.id.upcoming_event_title))));
    }

    @Test
    public void loginTileOpensLoginOrTheEventHome() {
        lang("en");
        MenuActivity menu = loadedMenu();
        // This click comes before any LoginedEvents row exists, so it must open LoginActivity
        // carrying the event id and mail.
        click(menu, R.id.re_login);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("EVENT_ID", 0));
        assertEquals("forum@association.example", login.getStringExtra("EVENT_MAIL"));
        // The same click also fills the static Constants fields, which later screens read.
        assertEquals(1, Constants.event_id);
        assertEquals("#2E7D32", Constants.color);

        // Adding a LoginedEvents object whose key is 1, the event id, turns the same tile into a
        // way to open MainActivity.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createObject(LoginedEvents.class, 1);
        realm.commitTransaction();
        click(menu, R.id.re_login);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("#2E7D32", main.getStringExtra("EVENT_COLOR"));
    }

    @Test
    public void failedCallsToast() throws Exception {
        lang("en");
        // A server that cannot be reached and a server that answers 500 each need their own toast.
        // Both toasts are worded differently from the offline toast checked above.
        serverGone();
        start(MenuActivity.class);
        assertTrue(toastShown("Check the internet."));
        serverAnswers(500);
        start(MenuActivity.class);
        assertTrue(toastShown("Not connecting server."));
    }
}
