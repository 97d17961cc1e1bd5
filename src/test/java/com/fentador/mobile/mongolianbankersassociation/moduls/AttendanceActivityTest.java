/*
 * Checks the attendee list. open() logs in for event 1 in English, starts AttendanceActivity and
 * waits for the list adapter, so every test starts with all seven attendees loaded. Typing into
 * the search field filters the list in place, and names() reads the current adapter rows so they
 * can be compared in order.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AttendanceActivityTest extends AppTest {
    /**
     * Set by open before each test; the tests use the list only after its adapter exists.
     */
    private AttendanceActivity attendance;
    private ListView list;

    @Before
    public void open() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        attendance = start(AttendanceActivity.class);
        list = attendance.findViewById(R.id.attendance_list);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
    }

    @Test
    public void listsTheAttendeesAndATapOpensThePerson() {
        TextView title = attendance.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("Attendance", title.getText().toString());
        assertEquals(Arrays.asList("Bat-Erdene Dorj", "Sarantuya Ganbaatar", "Temuulen Bold", "Oyunchimeg Nyamdorj",
                "Ganzorig Purev", "John Smith", "Nomin Altangerel"), names());
        // Matching ignores case: lower-case input still finds one row at position 0, and that
        // person's detail opens with speaker id 8.
        search("nomin");
        list.performItemClick(null, 0, 0);
        Intent next = nextStarted();
        assertEquals(SpeakerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("SPEAKER_ID", 0));
    }

    @Test
    public void searchNarrowsFindsNothingAndCloseRestores() {
        // Upper-case input matches anywhere in a name, and the two hits keep their original list
        // order.
        search("GAN");
        assertEquals(Arrays.asList("Sarantuya Ganbaatar", "Ganzorig Purev"), names());
        search("zzz");
        assertEquals(0, list.getAdapter().getCount());
        // The close button clears the field, hides itself and brings back all seven rows.
        click(attendance, R.id.close_button);
        assertEquals("", ((EditText) attendance.findViewById(R.id.attendance_search)).getText().toString());
        assertEquals(View.GONE, attendance.findViewById(R.id.close_button).getVisibility());
        assertEquals(7, names().size());
    }

    /**
     * Filtering reacts to the text change alone; no key or button press follows.
     */
    private void search(String text) {
        ((EditText) attendance.findViewById(R.id.attendance_search)).setText(text);
    }

    /**
     * Inflates every row without a recycled view and collects its name text, so the result
     * reflects the filtered adapter rather than what is scrolled into view.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.attendance_name)).getText().toString());
        }
        return names;
    }
}
