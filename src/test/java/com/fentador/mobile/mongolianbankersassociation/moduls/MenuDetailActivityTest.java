/*
 * Reaches MenuDetailActivity the way a user does. openNews starts the news list for content type
 * 6, clicks one row, and starts the detail screen from the intent that click produced. The tests
 * then check the image, title, body and link, once for a news item that has an image and once for
 * one that does not.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuDetailActivityTest extends AppTest {

    /** Opens the news list and taps its row, as a user does. */
    private MenuDetailActivity openNews(int row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class);
        // Content type 6 selects the news list, as in the news list test.
        intent.putExtra("CONTENT_TYPE", 6);
        ListView list = start(NewsActivity.class, intent).findViewById(R.id.listView_news);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        // A new row view is built with getView and clicked with both position and id set to row,
        // which is what the list's item listener receives.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The detail screen is started from the intent the click launched, so it sees exactly the
        // extras the list sent.
        MenuDetailActivity detail = start(MenuDetailActivity.class, nextStarted());
        // A non-empty body shows that the detail content has loaded.
        assertTrue(idleUntil(() -> text(detail, R.id.menu_detail_body).length() > 0));
        return detail;
    }

    private static String text(MenuDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void contentShowsImageTitleBodyAndLinkThatOpensTheBrowser() {
        lang("mn");
        MenuDetailActivity detail = openNews(0);
        ImageView image = detail.findViewById(R.id.menu_detail_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertTrue(idleUntil(() -> image.getDrawable() != null));
        assertEquals("Форумын бүртгэл нээгдлээ", text(detail, R.id.menu_detail_title));
        assertEquals("Банк санхүүгийн форумд бүртгүүлэх боломжтой боллоо.", text(detail, R.id.menu_detail_body));
        TextView link = detail.findViewById(R.id.menu_detail_link);
        assertEquals("http://association.example/news/5", link.getText().toString());
        // The link text must carry exactly one underline span.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), UnderlineSpan.class).length);
        // Clicking the link must start an ACTION_VIEW intent for the same address that is shown.
        link.performClick();
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://association.example/news/5"), browser.getData());
    }

    @Test
    public void newsWithoutImageHidesTheImage() {
        lang("en");
        MenuDetailActivity detail = openNews(2);
        // Row 2 has no image, so its image view must be GONE rather than visible and empty.
        assertEquals(View.GONE, detail.findViewById(R.id.menu_detail_image).getVisibility());
        assertEquals("Annual report", text(detail, R.id.menu_detail_title));
        assertEquals("The association's annual report is published.", text(detail, R.id.menu_detail_body));
    }
}
