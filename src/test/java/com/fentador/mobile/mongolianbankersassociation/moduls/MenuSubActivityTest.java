/*
 * Checks MenuSubActivity. Its title bar text comes from the MENU_BAR_TITLE extra and its list
 * content from CONTENT_TYPE. open starts the activity and waits for the list adapter, and the
 * tests then read rows by building them through getView. Type 4 lists two entries, hides the
 * principles row and passes the chosen row on to MenuDetailActivity. Type 5 shows the principles
 * row, and tapping it opens PrincipleActivity, whose ViewPager holds eight pages that are checked
 * one by one.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MenuSubActivityTest extends AppTest {

    /**
     * Returns only once the adapter is set, so counts and rows are always read from a filled list.
     */
    private MenuSubActivity open(String title, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuSubActivity.class);
        intent.putExtra("MENU_BAR_TITLE", title);
        intent.putExtra("CONTENT_TYPE", type);
        MenuSubActivity sub = start(MenuSubActivity.class, intent);
        ListView list = sub.findViewById(R.id.menu_detail_list);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        return sub;
    }

    /**
     * Accepts any View, so the same helper works for list rows, the custom action bar view and the
     * content root.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutTheAssociationListsItsContentsAndOpensOne() {
        lang("mn");
        MenuSubActivity sub = open("Холбооны тухай", 4);
        // The title passed in the extra must appear in the custom action bar view.
        assertEquals("Холбооны тухай", text(sub.getSupportActionBar().getCustomView(), R.id.action_bar_title));
        // The principles row must be hidden for type 4.
        assertEquals(View.GONE, sub.findViewById(R.id.tos).getVisibility());
        ListView list = sub.findViewById(R.id.menu_detail_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Холбооны түүх", text(list.getAdapter().getView(0, null, list), R.id.txt_menu_sub_item_title));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Гишүүн банкууд", text(row, R.id.txt_menu_sub_item_title));
        // Clicking row 1 must send that row's id, title, image and link. A row without an image
        // sends an empty string as its image.
        list.performItemClick(row, 1, 1);
        Intent next = nextStarted();
        assertEquals(MenuDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("CONTENT_ID", 0));
        assertEquals("Гишүүн банкууд", next.getStringExtra("CONTENT_TITLE"));
        assertEquals("", next.getStringExtra("CONTENT_IMAGE"));
        assertEquals("http://association.example/members", next.getStringExtra("CONTENT_LINK"));
    }

    @Test
    public void tocShowsThePrinciplesRowThatPagesTheEightPrinciples() {
        lang("en");
        MenuSubActivity sub = open("ToC Initiative", 5);
        ListView list = sub.findViewById(R.id.menu_detail_list);
        assertEquals("About the ToC initiative", text(list.getAdapter().getView(0, null, list), R.id.txt_menu_sub_item_title));
        assertEquals(View.VISIBLE, sub.findViewById(R.id.tos).getVisibility());
        // The principles label is looked up from the content root.
        assertEquals("ToC 8 principles", text(sub.findViewById(android.R.id.content), R.id.tos8zarchim));
        click(sub, R.id.tos);
        PrincipleActivity principles = start(PrincipleActivity.class, nextStarted());
        ViewPager pager = principles.findViewById(R.id.principle_pager);
        assertEquals(8, pager.getAdapter().getCount());
        // The pager creates page fragments only when they are near the current item, so each page
        // is made current before its fragment is looked up.
        for (int i = 0; i < 8; i++) {
            pager.setCurrentItem(i, false);
            // This is the tag format FragmentPagerAdapter gives its fragments, the pager id
            // followed by the position, so position i is expected to read "Principle " followed by
            // i + 1.
            String tag = "android:switcher:" + R.id.principle_pager + ":" + i;
            assertTrue(idleUntil(() -> page(principles, tag) != null));
            assertEquals("Principle " + (i + 1), text(page(principles, tag), R.id.principle_number));
        }
        // With item 6 current, the neighbouring page at position 5 is kept as well. Positions 5
        // and 6 hold the sixth and seventh principles.
        pager.setCurrentItem(6, false);
        String six = "android:switcher:" + R.id.principle_pager + ":5", seven = "android:switcher:" + R.id.principle_pager + ":6";
        assertTrue(idleUntil(() -> page(principles, six) != null));
        assertEquals("Complying with a list of items prohibited to be financed", text(page(principles, six), R.id.principle_title));
        assertEquals("Promoting transparency and accountability", text(page(principles, seven), R.id.principle_title));
    }

    /**
     * Returns null both when the fragment has not been added and when its view does not exist yet,
     * which lets idleUntil keep polling.
     */
    private static View page(PrincipleActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }
}
