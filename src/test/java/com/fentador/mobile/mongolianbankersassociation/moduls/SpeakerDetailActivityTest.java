/*
 * Opens the speaker detail screen for fixture people and checks the text fields, the image load
 * and the intent each contact button fires. open() sets the language and login, starts the
 * activity with a SPEAKER_ID extra and waits until the name has arrived. started() takes the next
 * queued activity intent from the application shadow. It returns null when nothing was started,
 * which the second test relies on.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpeakerDetailActivityTest extends AppTest {

    @Test
    public void showsThePersonWithContactButtons() {
        SpeakerDetailActivity detail = open(4);
        assertEquals("Oyunchimeg Nyamdorj", text(detail, R.id.speaker_detail_name));
        assertEquals("Chief Technology Officer", text(detail, R.id.speaker_detail_position));
        assertEquals("Nuudel Fintech", text(detail, R.id.speaker_detail_company));
        assertEquals("Builds digital banking products.", text(detail, R.id.speaker_detail_desc));
        assertEquals("oyunaa@fintech.example", text(detail, R.id.speaker_detail_email));
        assertEquals("99110004", text(detail, R.id.speaker_detail_mobile));
        ImageView image = detail.findViewById(R.id.speaker_detail_image);
        // The picture loads after the text, so the test waits until a drawable is set.
        assertTrue(idleUntil(() -> image.getDrawable() != null));

        click(detail, R.id.email_btn);
        // The email button starts a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"oyunaa@fintech.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Granting the permission first lets the call button start ACTION_CALL straight away, with
        // the mobile number as a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.call_btn);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:99110004", call.getDataString());
        click(detail, R.id.link_btn);
        assertEquals("https://linkedin.example/oyunaa", started().getDataString());
        click(detail, R.id.facebook_btn);
        assertEquals("https://facebook.example/oyunaa", started().getDataString());
    }

    @Test
    public void noPictureShowsThePlaceholderAndEmptyLinksOpenNothing() {
        SpeakerDetailActivity detail = open(5);
        ImageView image = detail.findViewById(R.id.speaker_detail_image);
        // Person 5 has no picture, so the drawable must be built from the placeholder resource.
        assertEquals(R.mipmap.profile_placeholder_img, shadowOf(image.getDrawable()).getCreatedFromResId());
        click(detail, R.id.link_btn);
        click(detail, R.id.facebook_btn);
        // Neither button may start anything when its link is empty, so the queue is still empty
        // after both clicks.
        assertNull(started());
    }

    private static SpeakerDetailActivity open(int id) {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        SpeakerDetailActivity detail = start(SpeakerDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpeakerDetailActivity.class).putExtra("SPEAKER_ID", id));
        // The fields are filled once the person has loaded, so a non-empty name marks the screen
        // as ready.
        assertTrue(idleUntil(() -> text(detail, R.id.speaker_detail_name).length() > 0));
        return detail;
    }

    private static String text(SpeakerDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
