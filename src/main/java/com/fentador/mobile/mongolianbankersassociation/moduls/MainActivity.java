/*
 * Hosts an event's main screen. In onCreate it subscribes to push topics for the current event and
 * language, styles the action bar with a custom view and a color from the launching intent, shows
 * HomeFragment, and fills a hand-built navigation drawer with the stored user's name, email and
 * picture. Each drawer row passes a short key to onClick(String), which closes the drawer and then
 * starts ProfileActivity, swaps a fragment into content_frame and sets a matching title, or
 * finishes the activity. The other methods use fields that onCreate assigns, such as mDrawer,
 * actionbarTitle, profile and language, so they work only after onCreate has run.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

public class MainActivity extends AppCompatActivity {
    private String TAG = "MainActivity";
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView nvDrawer;
    private Toolbar toolbar;
    private TextView actionbarTitle;
    /**
     * Read once in onCreate; "mn" selects the Mongolian texts and any other value selects English,
     * so titles set later still follow the language read at launch.
     */
    private String language;
    private ImageView profile;
    private Realm realm;
    private String user_name;
    private String user_email;
    private String user_profile;
    /**
     * Holds the query used only to count saved items; its size is read before the Realm instance
     * is closed.
     */
    private RealmResults<Agenda> results;
    private int user_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The same static event id names the push topics below and filters the Realm query in the
        // "save" case.
        int event_id = Constants.event_id;


        // This topic has no language suffix, so it is joined in every language; with event_id 5 it
        // is "event5".
        FirebaseMessaging.getInstance().subscribeToTopic("event" + event_id);
        language = AppManager.getMyInstance().readString("lang");

        // Leave the topic of the other language before joining the current one
        if (language.equals("mn")){
            FirebaseMessaging.getInstance().unsubscribeFromTopic("event" + event_id+"en");
        }else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("event" + event_id+"mn");
        }
        // Example with event_id 5 and language "mn": "event5en" is left and "event5mn" is joined.
        // With "en", "event5mn" is left and "event5en" is joined.
        FirebaseMessaging.getInstance().subscribeToTopic("event" + event_id+language);


        // Shows only the custom view, so the default title and home icon are dropped in favour of
        // the toolbar_green_list layout, whose views are looked up below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green_list);
        getSupportActionBar().setElevation(0);

        String color = getIntent().getStringExtra("EVENT_COLOR");

        // The launching intent must put a color string such as "#1E8C3A" under EVENT_COLOR;
        // Color.parseColor throws IllegalArgumentException for formats it does not recognise.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

        View view = getSupportActionBar().getCustomView();
        actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        ImageView dehaze = (ImageView) view.findViewById(R.id.action_bar_dehaze);
        // The listener reads mDrawer, which is only assigned further down; this works because a
        // click can only happen after onCreate has returned.
        dehaze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawer.isDrawerOpen(GravityCompat.START)) {
                    mDrawer.closeDrawer(GravityCompat.START);
                } else {
                    mDrawer.openDrawer(GravityCompat.START);
                    // Reloads the picture each time the drawer opens, so a picture stored since
                    // launch is shown.
                    changeProfile();
                }
            }
        });

        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // setupDrawerToggle passes mDrawer to the toggle, so this call must come after mDrawer is
        // assigned.
        drawerToggle = setupDrawerToggle();

        // Tie DrawerLayout events to the ActionBarToggle
        mDrawer.addDrawerListener(drawerToggle);


        Fragment homeFragment = new HomeFragment();
        // Sets the starting content; the "agenda" case in onClick puts the same fragment back
        // later.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, homeFragment).commit();


        user_profile = AppManager.getMyInstance().readString("USER_PROFILE");
        user_email = AppManager.getMyInstance().readString("USER_EMAIL");

        profile = (ImageView) findViewById(R.id.profile_image);
        TextView username = (TextView) findViewById(R.id.textView_user_name);
        TextView email = (TextView) findViewById(R.id.textView_status);
        TextView agenda_text = (TextView) findViewById(R.id.nav_agenda_text);
        TextView my_profile_text = (TextView) findViewById(R.id.nav_my_profile_text);
        TextView save_text = (TextView) findViewById(R.id.nav_save_text);
        TextView settings_text = (TextView) findViewById(R.id.nav_settings_text);
        TextView exit_text = (TextView) findViewById(R.id.nav_exit_text);

        // The stored name is read from a different key per language: USER_NAME for Mongolian and
        // USER_NAME_ENG otherwise.
        if (language.equals("mn")) {
            actionbarTitle.setText("Арга хэмжээ");
            agenda_text.setText("Арга хэмжээ");
            my_profile_text.setText("Миний профайл");
            save_text.setText("Хадгалсан");
            settings_text.setText("Тохиргоо");
            exit_text.setText("Гарах");
            user_name = AppManager.getMyInstance().readString("USER_NAME");
        } else {
            actionbarTitle.setText("Event Home");
            agenda_text.setText("Event Home");
            my_profile_text.setText("My profile");
            save_text.setText("Bookmarks");
            settings_text.setText("Settings");
            exit_text.setText("Exit");
            user_name = AppManager.getMyInstance().readString("USER_NAME_ENG");
        }

        // An empty stored path shows the bundled placeholder. Otherwise the path is appended to a
        // fixed server prefix, and Picasso loads the image in the background and sets it on the
        // view.
        if(user_profile.equals("")){
            profile.setImageResource(R.mipmap.profile_placeholder_img);
        }
        else{
            Picasso.with(this).load("http://203.0.113.10"+user_profile).into(profile);
        }

        username.setText(user_name);
        email.setText(user_email);

        LinearLayout userProfile = (LinearLayout) findViewById(R.id.nav_user_profile);
        LinearLayout agenda = (LinearLayout) findViewById(R.id.nav_agenda);
        LinearLayout myProfile = (LinearLayout) findViewById(R.id.nav_my_profile);
        LinearLayout savings = (LinearLayout) findViewById(R.id.nav_save);
        LinearLayout settings = (LinearLayout) findViewById(R.id.nav_settings);
        LinearLayout exit = (LinearLayout) findViewById(R.id.nav_exit);

        // Each row sends a key that must match a case label in onClick; a key with no matching
        // case does nothing.
        userProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onClick("user");
            }
        });
        agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onClick("agenda");
            }
        });
        myProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onClick("myPr");
            }
        });
        savings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onClick("save");
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onClick("sett");
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onClick("exit");
            }
        });
    }

    /**
     * Repeats the picture logic from onCreate and rereads USER_PROFILE; it needs profile to be
     * set, which happens in onCreate.
     */
    public void changeProfile() {
        String profilePic = AppManager.getMyInstance().readString("USER_PROFILE");

        if (profilePic.equals("")) {
            profile.setImageResource(R.mipmap.profile_placeholder_img);
        }
        else{
            Picasso.with(this).load("http://203.0.113.10" + profilePic).into(profile);
        }
    }

    /**
     * Lets other code replace the title; actionbarTitle is null until onCreate has run.
     */
    public void setActionBarTitle(String title) {
        actionbarTitle.setText(title);
    }

    /**
     * "user" and "myPr" both open ProfileActivity, and the switch has no default branch, so an
     * unknown key is ignored.
     */
    public void onClick(String where) {

        switch (where) {
            case "user":
                mDrawer.closeDrawer(GravityCompat.START);
                // ProfileActivity is started on top of this one, so coming back shows whatever
                // fragment was already in content_frame.
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case "agenda":
                mDrawer.closeDrawer(GravityCompat.START);
                Fragment homeFragment = new HomeFragment();
                FragmentManager managerHome = getSupportFragmentManager();
                // Each tap creates a new fragment and replaces whatever is in content_frame;
                // commit() schedules the change rather than applying it at once.
                managerHome.beginTransaction().replace(R.id.content_frame, homeFragment).commit();

                if (language.equals("mn")) {
                    actionbarTitle.setText("Арга хэмжээ");
                } else {
                    actionbarTitle.setText("Event Home");
                }
                break;
            case "myPr":
                mDrawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case "save":
                mDrawer.closeDrawer(GravityCompat.START);
                Fragment savingsFragment = new SavingsFragment();
                FragmentManager managerSavings = getSupportFragmentManager();
                managerSavings.beginTransaction().replace(R.id.content_frame, savingsFragment).commit();

                // Count the saved agenda items of the current event for the title
                realm = Realm.getDefaultInstance();
                // Example: if three stored Agenda rows have agenda_event_id equal to the current
                // event id, the title becomes "Saved-3". The count is taken when the row is tapped
                // and is not refreshed by this code afterwards.
                results = realm.where(Agenda.class).equalTo("agenda_event_id", Constants.event_id).findAll();

                if (language.equals("mn")) {
                    actionbarTitle.setText("Хадгалсан-" + results.size());
                } else {
                    actionbarTitle.setText("Saved-" + results.size());
                }
                // size() is read before the instance is closed, because Realm results cannot be
                // read once their Realm is closed.
                realm.close();
                break;
            case "sett":
                mDrawer.closeDrawer(GravityCompat.START);
                Fragment settingsFragment = new SettingsFragment();
                FragmentManager managerSettings = getSupportFragmentManager();
                managerSettings.beginTransaction().replace(R.id.content_frame, settingsFragment).commit();

                if (language.equals("mn")) {
                    actionbarTitle.setText("Тохиргоо");
                } else {
                    actionbarTitle.setText("Settings");
                }
                break;
            case "exit":
                // Only this activity is closed; the activity below it in the task, if any, is
                // shown next.
                finish();
                break;
        }
    }


    /**
     * The two string resources are the accessibility descriptions the toggle uses when the drawer
     * opens and closes.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    /**
     * Defers to default handling. Fragment swaps in this class are not added to the back stack, so
     * Back leaves the activity rather than returning to an earlier fragment.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
