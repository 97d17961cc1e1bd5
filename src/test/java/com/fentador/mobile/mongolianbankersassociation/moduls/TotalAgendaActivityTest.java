/*
 * Tests the list of all events reached from the menu. It checks each row's name, place, time,
 * status, day and month. Tapping an event must set the static Constants for that event. It then
 * opens the login screen, or the main screen when a LoginedEvents row exists for the event.
 * opened() starts the menu, follows the all_event button and waits for three rows. row() renders
 * one row through the adapter, and tap() clicks a position with the same number as its id.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.LoginedEvents;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;

import java.time.LocalDate;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TotalAgendaActivityTest extends AppTest {

    private static TotalAgendaActivity opened() {
        MenuActivity menu = start(MenuActivity.class);
        click(menu, R.id.all_event);
        // Starts the activity that the menu click queued, with the menu's own intent.
        TotalAgendaActivity total = start(TotalAgendaActivity.class, nextStarted());
        ListView list = total.findViewById(R.id.total_agenda);
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        return total;
    }

    private static String row(TotalAgendaActivity total, int i, int id) {
        ListView list = total.findViewById(R.id.total_agenda);
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(TotalAgendaActivity total, int i) {
        ListView list = total.findViewById(R.id.total_agenda);
        list.performItemClick(null, i, i);
    }

    @Test
    public void listsEveryEventAndOpensTheTappedOne() {
        lang("en");
        TotalAgendaActivity total = opened();
        assertEquals("Sustainable Finance Conference", row(total, 0, R.id.name_total_agenda));
        assertEquals("Darkhan, Youth Palace", row(total, 0, R.id.place_total_agenda));
        assertEquals("09:30 - 15:00", row(total, 0, R.id.time_total_agenda));

        // The event at position 2 (event 2 in the fake data) has no LoginedEvents row, so the tap
        // must go to login with EVENT_ID 2.
        tap(total, 2);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("EVENT_ID", 0));
        assertEquals(2, Constants.event_id);
        assertEquals("#1565C0", Constants.color);
        // Event 2's menu flags: presentations on, partners and exhibitors off.
        assertTrue(Constants.preso_menu);
        assertFalse(Constants.partner_menu);
        assertFalse(Constants.exhibitor_menu);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // A row with key 3 marks event 3 as logged in. The test expects position 0 to be event 3,
        // so the next tap goes straight to the main screen.
        realm.createObject(LoginedEvents.class, 3);
        realm.commitTransaction();
        tap(total, 0);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("#6A1B9A", Constants.color);
        assertFalse(Constants.preso_menu);
        assertTrue(Constants.partner_menu);
    }

    @Test
    public void statusAgainstTodayAndMonthInBothLanguages() {
        // The fixture events are expected to fall 30 days ahead, today and 90 days back. That
        // order should give Upcoming, Ongoing and Past.
        LocalDate[] dates = {LocalDate.now().plusDays(30), LocalDate.now(), LocalDate.now().minusDays(90)};
        String[] status = {"Upcoming", "Ongoing", "Past"};
        lang("en");
        TotalAgendaActivity en = opened();
        for (int i = 0; i < 3; i++) {
            String month = dates[i].getMonth().toString();
            assertEquals(status[i], row(en, i, R.id.status_total_agenda));
            // Cutting the ISO date at 8 leaves the two-digit day: "2025-05-01" gives "01".
            assertEquals(dates[i].toString().substring(8), row(en, i, R.id.day_total_agenda));
            // The English month is the enum name in title case: MAY becomes "May".
            assertEquals(month.charAt(0) + month.substring(1).toLowerCase(), row(en, i, R.id.month_total_agenda));
        }
        lang("mn");
        TotalAgendaActivity mn = opened();
        for (int i = 0; i < 3; i++) {
            // The Mongolian month is the month number followed by the fixed suffix: May gives 5
            // and the suffix.
            assertEquals(dates[i].getMonthValue() + "-р сар", row(mn, i, R.id.month_total_agenda));
        }
    }
}
