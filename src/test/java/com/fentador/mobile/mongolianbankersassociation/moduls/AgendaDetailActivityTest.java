/*
 * Exercises the session detail screen, started directly with the same extras AgendaActivity
 * passes. session() builds that start intent for a logged-in user of event 1 in English. The
 * header views just echo the extras, while the moderator, panelist, speaker and file lists fill
 * after loading, so the tests wait until the file list has an adapter. Further tests check that
 * empty lists are hidden with their titles, that the bookmark button adds and removes a stored
 * Agenda row, and that tapping a star posts a review to the test server.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AgendaDetailActivityTest extends AppTest {

    /**
     * Only the id and the name vary between tests; the fixed values let assertions check the
     * mapping from each extra to its view, for example AGENDA_DIAS to agenda_detail_desc.
     */
    private static AgendaDetailActivity session(int id, String name) {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        return start(AgendaDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AgendaDetailActivity.class)
                .putExtra("AGENDA_ID", id).putExtra("AGENDA_TIME", "14:00").putExtra("AGENDA_LOCATION", "Small hall")
                .putExtra("AGENDA_STATUS", "Panel").putExtra("AGENDA_NAME", name).putExtra("AGENDA_DIAS", "Stage 2")
                .putExtra("AGENDA_SPEAKER", "Speakers"));
    }

    /**
     * Inflates row i of the list with id list and returns the text of its child view text; the
     * moderator, panelist, speaker and file lists use different child ids, so the caller passes
     * the id.
     */
    private static String row(AgendaDetailActivity a, int list, int i, int text) {
        ListView l = a.findViewById(list);
        return ((TextView) l.getAdapter().getView(i, null, l).findViewById(text)).getText().toString();
    }

    private static String text(AgendaDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSessionWithItsPeopleAndFiles() {
        AgendaDetailActivity a = session(103, "Credit risk");
        assertEquals("14:00", text(a, R.id.agenda_detail_time));
        assertEquals("Small hall", text(a, R.id.agenda_detail_location));
        assertEquals("Panel", text(a, R.id.agenda_detail_status));
        assertEquals("Credit risk", text(a, R.id.agenda_detail_name));
        assertEquals("Stage 2", text(a, R.id.agenda_detail_desc));
        assertEquals("Speakers", text(a, R.id.agenda_detail_speaker_title));
        ListView files = a.findViewById(R.id.agenda_detail_file_list);
        // The file list having an adapter is taken as the sign that loading has finished; the
        // other lists are read after this without a wait of their own.
        assertTrue(idleUntil(() -> files.getAdapter() != null));
        assertEquals("Sarantuya Ganbaatar", row(a, R.id.agenda_detail_moderator_list, 0, R.id.attendance_name));
        assertEquals("Forum Secretariat", row(a, R.id.agenda_detail_moderator_list, 0, R.id.attendance_company));
        assertEquals(2, ((ListView) a.findViewById(R.id.agenda_detail_panelist_list)).getCount());
        assertEquals("Ganzorig Purev", row(a, R.id.agenda_detail_panelist_list, 1, R.id.attendance_name));
        assertEquals("Oyunchimeg Nyamdorj", row(a, R.id.agenda_detail_speaker_list, 1, R.id.attendance_name));
        // The company cell joins organisation and position with " | ", as the expected text shows.
        assertEquals("Nuudel Fintech | Chief Technology Officer", row(a, R.id.agenda_detail_speaker_list, 1, R.id.attendance_company));
        assertEquals(2, files.getCount());
        assertEquals("Panel questions", row(a, R.id.agenda_detail_file_list, 1, R.id.speech_name));
        assertEquals("List", row(a, R.id.agenda_detail_file_list, 1, R.id.speech_speaker));
        assertEquals("14:30", row(a, R.id.agenda_detail_file_list, 1, R.id.speech_time));
    }

    @Test
    public void emptyListsAreHidden() {
        // Session 105 is expected to have no files and no panelists, so those lists and their
        // titles go GONE while the speaker list stays visible.
        AgendaDetailActivity a = session(105, "Fighting money laundering");
        ListView files = a.findViewById(R.id.agenda_detail_file_list);
        assertTrue(idleUntil(() -> files.getAdapter() != null));
        assertEquals(View.GONE, files.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.agenda_detail_file_title).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.agenda_detail_panelist_title).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.agenda_detail_speaker_list).getVisibility());
    }

    @Test
    public void bookmarkIsSavedForTheEventAndRemoved() {
        AgendaDetailActivity a = session(103, "Credit risk");
        assertEquals("Bookmark", text(a, R.id.agenda_detail_save));
        click(a, R.id.agenda_detail_save);
        // Exactly one row is expected, so no other bookmark may exist at this point; the row takes
        // the session id, name and start time from the extras and the event id from the logged-in
        // event.
        RealmResults<Agenda> rows = Realm.getDefaultInstance().where(Agenda.class).findAll();
        assertEquals(1, rows.size());
        Agenda saved = rows.get(0);
        assertEquals(103, saved.getAgenda_id());
        assertEquals(1, saved.getAgenda_event_id());
        assertEquals("Credit risk", saved.getAgenda_name());
        assertEquals("14:00", saved.getAgenda_start_time());
        // The button label follows whether the row exists; a second click deletes the row and
        // brings the first label back.
        assertEquals("Remove bookmark", text(a, R.id.agenda_detail_save));
        click(a, R.id.agenda_detail_save);
        assertEquals(0, Realm.getDefaultInstance().where(Agenda.class).findAll().size());
        assertEquals("Bookmark", text(a, R.id.agenda_detail_save));
    }

    @Test
    public void aStarSendsTheRating() {
        AgendaDetailActivity a = session(103, "Credit risk");
        click(a, R.id.agenda_detail_star4);
        assertTrue(toastShown("Sent successfully."));
        // The first recorded review: rate 4 matches agenda_detail_star4, and agenda_id is the
        // session id passed in the extras.
        JsonObject review = server.reviews().get(0);
        assertEquals(1, review.get("id").getAsInt());
        assertEquals(103, review.get("agenda_id").getAsInt());
        assertEquals(4, review.get("rate").getAsInt());
    }
}
