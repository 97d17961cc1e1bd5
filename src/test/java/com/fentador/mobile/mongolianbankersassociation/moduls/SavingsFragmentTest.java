/*
 * Checks the saved-agenda screen in the main activity. Bookmarks are written straight into Realm
 * before the activity is built. The screen is expected to show only the current event's rows,
 * count them in the action bar title and list them. Tapping a row sends its fields to the detail
 * screen. Removing the bookmark there must shrink the list and the title once the main activity
 * resumes.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

public class SavingsFragmentTest extends AppTest {

    /**
     * Writes one Agenda row whose id is passed as the primary key value, so each call in a test
     * needs its own id. Time, location, status and description are fixed, so the extras checked
     * later can be compared with constants.
     */
    private static void saved(int id, int event, String name) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Agenda agenda = realm.createObject(Agenda.class, id);
        agenda.setAgenda_name(name);
        agenda.setAgenda_start_time("14:00");
        agenda.setAgenda_location("Small hall");
        agenda.setAgenda_status("Panel");
        agenda.setAgenda_description("Stage 2");
        agenda.setAgenda_event_id(event);
        realm.commitTransaction();
    }

    @Test
    public void listsTheEventsBookmarksAndDropsARemovedOne() {
        lang("en");
        // The expected count of 2 below assumes the session's event is 1. Rows 103 and 105 belong
        // to event 1, and 201 belongs to event 2 and must be left out.
        loggedIn(1, 1, "#2E7D32");
        saved(103, 1, "Credit risk");
        saved(201, 2, "Open banking");
        saved(105, 1, "Fighting money laundering");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("EVENT_COLOR", "#2E7D32").putExtra("EVENT_DATE", "2025-05-01")).setup();
        MainActivity main = controller.get();
        click(main, R.id.nav_save);
        TextView title = main.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("Saved-2", title.getText().toString());
        ListView list = main.findViewById(R.id.save_listView);
        assertEquals(2, list.getCount());
        // Position 1 is expected to be row 105, so the list must keep the order in which rows were
        // written: 103 first, then 105.
        assertEquals("Fighting money laundering", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.agenda_item_agenda_name)).getText().toString());

        list.performItemClick(null, 0, 0);
        Intent intent = nextStarted();
        // Position 0 is row 103, and each of its stored fields must travel as its own extra.
        assertEquals(103, intent.getIntExtra("AGENDA_ID", 0));
        assertEquals("Credit risk", intent.getStringExtra("AGENDA_NAME"));
        assertEquals("14:00", intent.getStringExtra("AGENDA_TIME"));
        assertEquals("Small hall", intent.getStringExtra("AGENDA_LOCATION"));
        assertEquals("Panel", intent.getStringExtra("AGENDA_STATUS"));
        assertEquals("Stage 2", intent.getStringExtra("AGENDA_DIAS"));
        // Pausing first lets the later resume stand in for returning from the detail screen, which
        // is when the list is expected to reload.
        controller.pause();
        AgendaDetailActivity detail = start(AgendaDetailActivity.class, intent);
        assertEquals("Remove bookmark", ((TextView) detail.findViewById(R.id.agenda_detail_save)).getText().toString());
        click(detail, R.id.agenda_detail_save);
        // The title and list views captured before the pause are checked again, so the refresh
        // must update those same views rather than build new ones.
        controller.resume();
        assertEquals("Saved-1", title.getText().toString());
        assertEquals(1, list.getCount());
    }
}
