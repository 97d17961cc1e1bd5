/*
 * Shows a fixed menu of nine rows under a custom blue action bar whose back control closes the
 * screen. onCreate inflates the layout, installs the toolbar_blue custom view, hides the back
 * label, then looks up each row container together with its text view. The title and the row
 * labels are chosen once from the "lang" value read through AppManager: the escaped Unicode
 * strings when it equals "mn", the English strings otherwise. Every row container registers the
 * activity itself as its click listener, so all row taps arrive in onClick, which switches on the
 * tapped view's id.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;

public class ToSActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tos);

        // Setting DISPLAY_SHOW_CUSTOM as the sole display option clears the other display flags,
        // so only the custom view set below is drawn in the action bar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_blue);

        // The toolbar views are looked up inside the custom view rather than the activity layout,
        // because their ids belong to toolbar_blue.
        View view = getSupportActionBar().getCustomView();
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);
        // Tapping the back area finishes this activity, which returns to the screen that started
        // it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView backText = (TextView) view.findViewById(R.id.action_bar_back_string);
        // INVISIBLE rather than GONE keeps the label's space, so the back area keeps its width
        // while showing no text.
        backText.setVisibility(View.INVISIBLE);

        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);

        // Each row is a RelativeLayout container paired with the TextView inside it: the
        // containers take the clicks and the text views take the localized labels.
        final RelativeLayout list1 = (RelativeLayout) findViewById(R.id.list1);
        final TextView txt_tos_menu1 = (TextView) findViewById(R.id.txt_tos_menu1);

        final RelativeLayout list2 = (RelativeLayout) findViewById(R.id.list2);
        final TextView txt_tos_menu2 = (TextView) findViewById(R.id.txt_tos_menu2);

        final RelativeLayout list3 = (RelativeLayout) findViewById(R.id.list3);
        final TextView txt_tos_menu3 = (TextView) findViewById(R.id.txt_tos_menu3);

        final RelativeLayout list4 = (RelativeLayout) findViewById(R.id.list4);
        final TextView txt_tos_menu4 = (TextView) findViewById(R.id.txt_tos_menu4);

        final RelativeLayout list5 = (RelativeLayout) findViewById(R.id.list5);
        final TextView txt_tos_menu5 = (TextView) findViewById(R.id.txt_tos_menu5);

        final RelativeLayout list6 = (RelativeLayout) findViewById(R.id.list6);
        final TextView txt_tos_menu6 = (TextView) findViewById(R.id.txt_tos_menu6);

        final RelativeLayout list7 = (RelativeLayout) findViewById(R.id.list7);
        final TextView txt_tos_menu7 = (TextView) findViewById(R.id.txt_tos_menu7);

        final RelativeLayout list8 = (RelativeLayout) findViewById(R.id.list8);
        final TextView txt_tos_menu8 = (TextView) findViewById(R.id.txt_tos_menu8);

        final RelativeLayout list9 = (RelativeLayout) findViewById(R.id.list9);
        final TextView txt_tos_menu9 = (TextView) findViewById(R.id.txt_tos_menu9);

        //localization
        String language = AppManager.getMyInstance().readString("lang");

        // Only the exact, case-sensitive value "mn" selects the first set of labels, and any other
        // value falls through to English; calling equals on language requires readString to return
        // a non-null string.
        if (language.equals("mn")) {
            // Labels are set in row order, txt_tos_menu1 to txt_tos_menu9, matching the containers
            // list1 to list9.
            actionbarTitle.setText("\u0422\u043e\u0433\u0442\u0432\u043e\u0440\u0442\u043e\u0439 \u0441\u0430\u043d\u0445\u04af\u04af\u0436\u0438\u043b\u0442\u044b\u043d \u0445\u04e9\u0442\u04e9\u043b\u0431\u04e9\u0440");
            txt_tos_menu1.setText("\u2022  \u0422\u043e\u0421 \u0445\u04e9\u0442\u04e9\u043b\u0431\u04e9\u0440\u0438\u0439\u043d \u0437\u043e\u0440\u0438\u043b\u0433\u043e, \u0437\u043e\u0440\u0438\u043b\u0442, \u0430\u043b\u0441\u044b\u043d \u0445\u2026");
            txt_tos_menu2.setText("\u2022  \u0422\u043e\u0421 \u0445\u04e9\u0442\u04e9\u043b\u0431\u04e9\u0440\u0438\u0439\u043d \u0442\u04af\u04af\u0445, \u0446\u0430\u0433 \u04af\u0435\u0438\u0439\u043d \u0442\u043e\u0432\u0447\u043e\u043e\u043d");
            txt_tos_menu3.setText("\u2022  \u0422\u043e\u0421 \u0445\u04e9\u0442\u04e9\u043b\u0431\u04e9\u0440\u0438\u0439\u043d \u0433\u0438\u0448\u04af\u04af\u0434 \u0431\u043e\u043b\u043e\u043d \u0445\u0430\u043c\u0442\u0440\u0430\u043d \u0430\u2026");
            txt_tos_menu4.setText("\u2022  \u0425\u0430\u043c\u0442\u0430\u0440\u0441\u0430\u043d \u0442\u0443\u043d\u0445\u0430\u0433 \u0431\u0438\u0447\u0438\u0433");
            txt_tos_menu5.setText("\u2022  \u0422\u043e\u0421-\u0438\u0439\u043d 8 \u0437\u0430\u0440\u0447\u0438\u043c");
            txt_tos_menu6.setText("\u2022  4 \u0441\u0430\u043b\u0431\u0430\u0440\u044b\u043d \u0443\u0434\u0438\u0440\u0434\u0430\u043c\u0436");
            txt_tos_menu7.setText("\u2022  \u0422\u043e\u0421-\u0438\u0439\u043d \u0442\u0430\u043d\u0438\u043b\u0446\u0443\u0443\u043b\u0433\u0430 \u0432\u0438\u0434\u0435\u043e");
            txt_tos_menu8.setText("\u2022  \u0422\u043e\u0421-\u0438\u0439\u043d \u043c\u044d\u0434\u044d\u044d");
            txt_tos_menu9.setText("\u2022  \u0425\u043e\u043b\u0431\u043e\u043e \u0431\u0430\u0440\u0438\u0445, \u0445\u0430\u043c\u0442\u0440\u0430\u043d \u0430\u0436\u0438\u043b\u043b\u0430\u0445");
        } else {
            // The English labels follow the same row order as the branch above.
            actionbarTitle.setText("Sustainable finance initiative");
            txt_tos_menu1.setText("Goal");
            txt_tos_menu2.setText("Store");
            txt_tos_menu3.setText("Partner and members");
            txt_tos_menu4.setText("Joint Commuitment Statement");
            txt_tos_menu5.setText("Mongolian sustainable finance principles");
            txt_tos_menu6.setText("Instruction");
            txt_tos_menu7.setText("ToC video");
            txt_tos_menu8.setText("ToC News");
            txt_tos_menu9.setText("Contact, Partner");
        }

        // All nine rows share this activity as their listener instead of separate anonymous
        // listeners, so any per-row behaviour belongs in onClick, keyed by the row id.
        list1.setOnClickListener(this);
        list2.setOnClickListener(this);
        list3.setOnClickListener(this);
        list4.setOnClickListener(this);
        list5.setOnClickListener(this);
        list6.setOnClickListener(this);
        list7.setOnClickListener(this);
        list8.setOnClickListener(this);
        list9.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Dispatch is on the clicked container's id, R.id.list1 to R.id.list9, because those
        // containers are the only views that registered this listener.
        switch (view.getId()) {

        }
    }
}
