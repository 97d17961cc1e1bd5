/*
 * Shows the eight principles as swipeable pages under a custom toolbar. onCreate sets the layout
 * and installs the toolbar view, whose back area closes the activity. It picks the title from the
 * stored "lang" value, then attaches a pager adapter that serves fragments straight from the pages
 * array.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;

/**
 * Pages through the eight principles, one fragment each.
 */
public class PrincipleActivity extends AppCompatActivity {

    /**
     * The eight fragments are built once with the activity and handed out by index. getCount is
     * the array length, so a page added here is all the pager needs to show it.
     */
    private final Fragment[] pages = {new Principle1Fragment(), new Principle2Fragment(),
            new Principle3Fragment(), new Principle4Fragment(), new Principle5Fragment(),
            new Principle6Fragment(), new Principle7Fragment(), new Principle8Fragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle);

        // The custom view has to be in place before getCustomView below, because the back button
        // and title are looked up inside it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_blue);
        getSupportActionBar().setElevation(0);

        View view = getSupportActionBar().getCustomView();
        ((TextView) view.findViewById(R.id.action_bar_back_string)).setVisibility(View.INVISIBLE);
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        // Only "mn" gives the Mongolian title and any other stored value gives English. equals is
        // called on the stored value itself, so it has to be non-null.
        if (AppManager.getMyInstance().readString("lang").equals("mn")) {
            actionbarTitle.setText("ТоС хөтөлбөрийн 8 зарчим");
        } else {
            actionbarTitle.setText("ToC 8 principles");
        }

        ViewPager pager = (ViewPager) findViewById(R.id.principle_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position runs from 0 to 7. FragmentPagerAdapter asks for an item only when it
                // has no fragment attached for that position yet.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
