/*
 * Checks the news list. NewsActivity is started with a bar title and content type 6, and the
 * fixtures supply three items. The test checks the first row's name, date and image, and checks
 * that an item without an image falls back to the placeholder. It then clicks the first row and
 * checks the extras that MenuDetailActivity receives.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsActivityTest extends AppTest {

    @Test
    public void newsListShowsImageTitleAndDate() {
        lang("en");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class);
        intent.putExtra("MENU_BAR_TITLE", "News");
        intent.putExtra("CONTENT_TYPE", 6);
        NewsActivity news = start(NewsActivity.class, intent);
        assertEquals("News", ((TextView) news.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText().toString());
        ListView list = news.findViewById(R.id.listView_news);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Forum registration is open", ((TextView) row.findViewById(R.id.news_name)).getText().toString());
        // The date is shown in ISO yyyy-MM-dd form and is two days before the day the test runs.
        assertEquals(LocalDate.now().minusDays(2).toString(), ((TextView) row.findViewById(R.id.news_time)).getText().toString());
        ImageView image = row.findViewById(R.id.news_imageView);
        // The row image loads separately, so the test waits for a drawable.
        assertTrue(idleUntil(() -> image.getDrawable() != null));
        ImageView none = list.getAdapter().getView(2, null, list).findViewById(R.id.news_imageView);
        // Comparing constant states checks that both come from the same placeholder resource, not
        // that they are the same drawable object.
        assertEquals(news.getDrawable(R.mipmap.profile_placeholder_img).getConstantState(), none.getDrawable().getConstantState());
        list.performItemClick(row, 0, 0);
        Intent next = nextStarted();
        assertEquals(MenuDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("CONTENT_ID", 0));
        // The image extra is the relative file path, not a full address.
        assertEquals("/files/news1.png", next.getStringExtra("CONTENT_IMAGE"));
        assertEquals("Forum registration is open", next.getStringExtra("CONTENT_TITLE"));
        assertEquals("http://association.example/news/5", next.getStringExtra("CONTENT_LINK"));
    }
}
