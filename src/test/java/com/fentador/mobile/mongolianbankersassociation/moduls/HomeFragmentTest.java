/*
 * Tests the event home tiles after a real login. event() builds the login intent and also sets the
 * static event id and color; enter() types an email, waits for the login screen to finish and
 * starts MainActivity from the intent it launched. The tests cover the feedback dialog, which will
 * not send without a comment and then posts the chosen star count, a send whose answer arrives
 * after the dialog is gone, and event menu flags that hide some tiles.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends AppTest {

    /**
     * The wait is on isFinishing because the login screen finishes only after the server accepts
     * the email, and only then is the next started intent the event home.
     */
    private static MainActivity enter(Intent event, String email) {
        LoginActivity login = start(LoginActivity.class, event);
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        click(login, R.id.btn_login);
        assertTrue(idleUntil(login::isFinishing));
        return start(MainActivity.class, nextStarted());
    }

    /**
     * days shifts the event date from today, for example 30 gives a date thirty days ahead;
     * Constants.event_id and Constants.color are set alongside the extras because they are read
     * statically.
     */
    private static Intent event(int id, String color, int days, String speakers) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("EVENT_ID", id);
        intent.putExtra("EVENT_COLOR", color);
        intent.putExtra("EVENT_DATE", LocalDate.now().plusDays(days).toString());
        intent.putExtra("EVENT_NAME", "Event " + id);
        intent.putExtra("EVENT_SPEAKER_MENU_NAME", speakers);
        Constants.event_id = id;
        Constants.color = color;
        return intent;
    }

    @Test
    public void feedbackDialogNeedsACommentAndSendsTheStars() {
        lang("en");
        MainActivity main = enter(event(1, "#2E7D32", 0, "Speakers"), "oyunaa@fintech.example");
        click(main, R.id.rel0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // All five dialog stars must show an image before any star is picked.
        for (int star : new int[]{R.id.star_6, R.id.star_7, R.id.star_8, R.id.star_9, R.id.star_10}) {
            assertNotNull(((ImageView) dialog.findViewById(star)).getDrawable());
        }
        dialog.findViewById(R.id.txt_send).performClick();
        // With an empty comment the send is refused: the toast appears and no feedback reaches the
        // server.
        assertTrue(toastShown("Please, include comment and question"));
        assertTrue(server.feedback().isEmpty());
        // star_9 is the fourth of the stars star_6 to star_10, so the rate sent below is 4.
        dialog.findViewById(R.id.star_9).performClick();
        ((EditText) dialog.findViewById(R.id.comment_et)).setText("More time for questions");
        dialog.findViewById(R.id.txt_send).performClick();
        assertTrue(toastShown("Sent successfully."));
        assertFalse(dialog.isShowing());
        List<JsonObject> sent = server.feedback();
        assertEquals(1, sent.size());
        // id 4 is the user the login returned for this email, not the event; the event id travels
        // separately as event_id.
        assertEquals(4, sent.get(0).get("id").getAsInt());
        assertEquals(1, sent.get(0).get("event_id").getAsInt());
        assertEquals("More time for questions", sent.get(0).get("feedback").getAsString());
        assertEquals(4, sent.get(0).get("rate").getAsInt());
    }

    @Test
    public void leavingBeforeTheFeedbackAnswerIsQuiet() {
        lang("en");
        MainActivity main = enter(event(1, "#2E7D32", 0, "Speakers"), "oyunaa@fintech.example");
        click(main, R.id.rel0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_et)).setText("More time for questions");
        dialog.findViewById(R.id.txt_send).performClick();
        // The dialog is cancelled and the content replaced before the answer is handled; the
        // success toast is still expected once the pending transactions run.
        dialog.cancel();
        main.findViewById(R.id.nav_settings).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(toastShown("Sent successfully."));
    }

    @Test
    public void menuFlagsOfTheEventHideTiles() {
        lang("mn");
        // Event 3 in Mongolian, thirty days ahead: its menu flags hide tiles 3 and 5, keep tiles 4
        // and 7, and tile 4 takes its label from the speaker extra.
        MainActivity main = enter(event(3, "#6A1B9A", 30, "Хэлэлцүүлэгчид"), "temuulen@capital.example");
        assertEquals(View.GONE, main.findViewById(R.id.rel3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rel5).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel4).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel7).getVisibility());
        assertEquals("Хэлэлцүүлэгчид", ((TextView) main.findViewById(R.id.list_title4)).getText().toString());
        assertEquals("Санал, Асуулт", ((TextView) main.findViewById(R.id.list_title0)).getText().toString());
    }
}
