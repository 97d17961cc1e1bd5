/*
 * Tests the speakers list. It checks the title taken from the NAME extra, the order of names,
 * search filtering, resetting with the close button, and that a tap opens the speaker's detail
 * page with the right id. Before each test the activity is opened and the test waits until an
 * adapter is set. search() types into the search box, and names() reads the name from every row
 * the adapter currently holds.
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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SpeakersActivityTest extends AppTest {
    /**
     * Set again by open() before each test, so tests share no activity.
     */
    private SpeakersActivity speakers;
    private ListView list;

    @Before
    public void open() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        speakers = start(SpeakersActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpeakersActivity.class).putExtra("NAME", "Speakers"));
        list = speakers.findViewById(R.id.speakers_list);
        // The list is filled in the background, and a set adapter marks it as ready.
        assertTrue(idleUntil(() -> list.getAdapter() != null));
    }

    @Test
    public void listTitledWithTheMenuNameAndATapOpensTheSpeaker() {
        TextView title = speakers.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("Speakers", title.getText().toString());
        assertEquals(Arrays.asList("Bat-Erdene Dorj", "Sarantuya Ganbaatar", "Temuulen Bold", "Oyunchimeg Nyamdorj",
                "Ganzorig Purev", "John Smith"), names());
        // Lower-case "john" must still match "John Smith". The single remaining row is at position
        // 0, and it must carry speaker id 7.
        search("john");
        list.performItemClick(null, 0, 0);
        Intent next = nextStarted();
        assertEquals(SpeakerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("SPEAKER_ID", 0));
    }

    @Test
    public void searchNarrowsFindsNothingAndCloseRestores() {
        // "GAN" must match both "Ganbaatar" and "Ganzorig" regardless of case, and the other four
        // names must drop out.
        search("GAN");
        assertEquals(Arrays.asList("Sarantuya Ganbaatar", "Ganzorig Purev"), names());
        search("zzz");
        assertEquals(0, list.getAdapter().getCount());
        // Closing must clear the text, hide the button and bring back all six names.
        click(speakers, R.id.close_button);
        assertEquals("", ((EditText) speakers.findViewById(R.id.speaker_search)).getText().toString());
        assertEquals(View.GONE, speakers.findViewById(R.id.close_button).getVisibility());
        assertEquals(6, names().size());
    }

    /**
     * Setting the text is all the test does; the list is expected to filter from the text change
     * alone.
     */
    private void search(String text) {
        ((EditText) speakers.findViewById(R.id.speaker_search)).setText(text);
    }

    /**
     * Builds each row through getView, so names are read in adapter order even for rows not laid
     * out on screen.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.speaker_name)).getText().toString());
        }
        return names;
    }
}
