/*
 * Checks the agenda screen reached from the event home tile. The test logs in for event 1, starts
 * MainActivity with event extras, taps the agenda tile and builds AgendaActivity from the intent
 * that tap started. It then waits until the day tabs and pages exist, reads each day's rows
 * through the pager's fragments, taps a session and checks every extra handed to the detail
 * screen. A final recreate confirms the day pages rebuild their lists from saved state.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AgendaActivityTest extends AppTest {

    @Test
    public void oneTabPerDayAndATapOpensTheSession() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EVENT_COLOR", "#2E7D32").putExtra("EVENT_DATE", "2025-05-01").putExtra("EVENT_SPEAKER_MENU_NAME", "Speakers"));
        click(main, R.id.rel2);
        ActivityController<AgendaActivity> controller = Robolectric.buildActivity(AgendaActivity.class, nextStarted()).setup();
        AgendaActivity agenda = controller.get();
        TabLayout tabs = agenda.findViewById(R.id.day_tab);
        ViewPager pager = agenda.findViewById(R.id.day_view_pager);
        // Tabs and pages are filled only after loading ends, so the test waits; both counts must
        // reach two, because a day's ListView exists only once its page fragment has been
        // attached.
        assertTrue(idleUntil(() -> tabs.getTabCount() == 2 && pager.getChildCount() == 2));
        assertEquals("Day 1", tabs.getTabAt(0).getText().toString());
        assertEquals("Day 2", tabs.getTabAt(1).getText().toString());
        ListView day1 = day(pager, 0), day2 = day(pager, 1);
        assertEquals(3, day1.getCount());
        assertEquals("Opening of the forum", name(day1, 0));
        assertEquals("Credit risk", name(day1, 2));
        assertEquals(2, day2.getCount());
        assertEquals("Fighting money laundering", name(day2, 1));
        // Position 1 of the second day is its second session; the speaker label among the extras
        // below comes from the EVENT_SPEAKER_MENU_NAME extra given to MainActivity, not from the
        // row.
        day2.performItemClick(null, 1, 1);
        Intent detail = nextStarted();
        assertEquals(AgendaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(105, detail.getIntExtra("AGENDA_ID", 0));
        assertEquals("11:00", detail.getStringExtra("AGENDA_TIME"));
        assertEquals("Small hall", detail.getStringExtra("AGENDA_LOCATION"));
        assertEquals("Workshop", detail.getStringExtra("AGENDA_STATUS"));
        assertEquals("Fighting money laundering", detail.getStringExtra("AGENDA_NAME"));
        assertEquals("Stage 2", detail.getStringExtra("AGENDA_DIAS"));
        assertEquals("Speakers", detail.getStringExtra("AGENDA_SPEAKER"));

        // the device turns: the day pages are made again from their saved state
        controller.recreate();
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id plus the
        // position, so this tag finds the restored first-day fragment rather than asking the
        // adapter for one.
        MyFragment first = (MyFragment) controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.day_view_pager + ":0");
        assertEquals("Opening of the forum", name(first.getView().findViewById(R.id.list_view_agenda), 0));
    }

    /**
     * Returns the agenda list inside the page fragment the adapter gives for position i.
     */
    private static ListView day(ViewPager pager, int i) {
        return ((MyFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i)).getView().findViewById(R.id.list_view_agenda);
    }

    /**
     * Inflates row i with no recycled view and returns its session name, so rows that are not on
     * screen can be read too.
     */
    private static String name(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.agenda_item_agenda_name)).getText().toString();
    }
}
