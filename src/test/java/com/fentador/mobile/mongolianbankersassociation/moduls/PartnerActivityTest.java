/*
 * Checks the partner screens. PartnerActivity fills partner_ll with a title TextView followed by a
 * GridView for each partner type, so two types give four children that alternate in that order.
 * The test checks the titles, the column count and the item counts. It then clicks the first cell
 * of the second grid and, on PartnerDetailActivity, checks the fields, the logo and the web
 * button. The web button is pressed a second time after activity checking is switched on.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PartnerActivityTest extends AppTest {

    @Test
    public void titledGridPerTypeThenDetailWithItsWebPage() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        PartnerActivity partners = start(PartnerActivity.class);
        LinearLayout types = partners.findViewById(R.id.partner_ll);
        // Four children means two types, each with a title and a grid.
        assertTrue(idleUntil(() -> types.getChildCount() == 4));
        assertEquals("General partner", ((TextView) types.getChildAt(0)).getText().toString());
        assertEquals("Partner", ((TextView) types.getChildAt(2)).getText().toString());
        GridView general = (GridView) types.getChildAt(1);
        GridView others = (GridView) types.getChildAt(3);
        assertEquals(2, general.getNumColumns());
        assertEquals(2, general.getAdapter().getCount());
        assertEquals(3, others.getAdapter().getCount());
        // The cell view itself is clicked, so each cell must have its own click listener instead
        // of relying on the grid's item listener.
        others.getAdapter().getView(0, null, others).performClick();
        Intent next = nextStarted();
        assertEquals(PartnerDetailActivity.class.getName(), next.getComponent().getClassName());

        PartnerDetailActivity detail = start(PartnerDetailActivity.class, next);
        assertTrue(idleUntil(() -> text(detail, R.id.partner_detail_title).equals("Nuudel Fintech")));
        assertEquals("Partner", text(detail, R.id.partner_detail_status));
        assertEquals("A financial technology company.", text(detail, R.id.partner_detail_desc));
        assertEquals("http://nuudel.example", text(detail, R.id.partner_detail_webpage));
        ImageView logo = detail.findViewById(R.id.partner_detail_logo);
        // The logo loads after the text does, so the test waits for it.
        assertTrue(idleUntil(() -> logo.getDrawable() != null));
        click(detail, R.id.partner_detail_button_web);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://nuudel.example", web.getDataString());
        // With checking on, Robolectric fails a start whose intent no activity resolves. The
        // second click must then start nothing, and the failure must not escape the click.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(detail, R.id.partner_detail_button_web);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String text(PartnerDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
