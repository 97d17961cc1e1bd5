/*
 * Checks the forum about screen. Opened from the event home tile with name and banner extras, it
 * loads the about text and the banner image. For an event without text it leaves the body empty
 * and shows no toast; only an error status from the server brings up the connection toast.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ForumActivityTest extends AppTest {

    @Test
    public void homeTileShowsBannerNameAndAboutText() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EVENT_COLOR", "#2E7D32").putExtra("EVENT_DATE", "2025-05-01")
                .putExtra("EVENT_NAME", "Banking and Finance Forum").putExtra("EVENT_BANNER", "/files/banner1.png"));
        click(main, R.id.rel1);
        ForumActivity forum = start(ForumActivity.class, nextStarted());
        TextView body = forum.findViewById(R.id.forum_body);
        ImageView banner = forum.findViewById(R.id.forum_image);
        // Body text and banner load asynchronously, so both are waited on together.
        assertTrue(idleUntil(() -> body.length() > 0 && banner.getDrawable() != null));
        assertTrue(body.getText().toString().startsWith("The forum brings the leaders and experts"));
        assertEquals("Banking and Finance Forum", ((TextView) forum.findViewById(R.id.forum_title)).getText().toString());
    }

    @Test
    public void unknownEventLeavesTheBodyEmptyAndAnHttpErrorToasts() throws Exception {
        lang("en");
        // Event 99 is expected to have no about text, so the body stays empty and no toast
        // appears.
        loggedIn(1, 99, "#2E7D32");
        ForumActivity forum = start(ForumActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForumActivity.class));
        // A fixed idle time lets any load finish, since there is no change to wait for when
        // nothing should appear.
        idle(1000);
        assertEquals("", ((TextView) forum.findViewById(R.id.forum_body)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Makes the server answer with status 500, after which a new start shows the connection
        // error toast.
        serverAnswers(500);
        start(ForumActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForumActivity.class));
        assertTrue(toastShown("Not connecting server."));
    }
}
