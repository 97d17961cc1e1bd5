/*
 * Shows the home menu and the upcoming-event card. On each resume it checks connectivity and, if
 * online, fetches the upcoming event. The result is kept in instance fields and several Constants
 * flags, and the card's views are filled from it. Every tap follows the same path: it sets input
 * to a route key, reads connectivity through checkInternet, and hands the result to
 * onNetvorkConnectionChanged, which switches on input to start the matching screen or shows an
 * offline toast. The login and main routes forward the event fields from the last successful
 * fetch, so before one completes they carry nulls and id 0.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.ConnectivityReceiver;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.MyApplication;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.LoginedEvents;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EventUpcomingResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.fentador.mobile.mongolianbankersassociation.wigdet.RoundedCorners;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener{

    /**
     * Request code sent with the permission request.
     */
    private static final int PERMISSION_ALL = 1;
    /**
     * Asked for as a group: if any one is missing, the whole array is requested in one call.
     */
    private static String [] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA
    };

    private ImageView menu_view, upcoming_banner;
    private TextView upcoming_event_day, upcoming_event_month, upcoming_event_title, upcoming_event_time, upcoming_event_place;
    private TextView menu_mba, menu_news, menu_tos, menu_contact;
    /**
     * Upcoming-event fields written by the callUpcomingEvent response and forwarded as extras to
     * the login or main screen; null until a fetch succeeds.
     */
    private String name, date, time, description, location, phone, mail, banner, speaker_menu_name;
    /**
     * Upcoming event id, 0 by default until a fetch succeeds; used for the LoginedEvents lookup
     * and copied to Constants.event_id on tap.
     */
    private int id;
    /**
     * Opened in onCreate, queried in onClick, closed in onDestroy.
     */
    private Realm realm;
    /**
     * Language code from the "lang" preference: "mn" selects Mongolian text, any other value
     * English; also sent with the upcoming-event request.
     */
    private String language;
    /**
     * color is the server's colour string, parsed for the menu tint and passed on; input is the
     * route key that onNetvorkConnectionChanged switches on, so it must be set before each call to
     * it.
     */
    private String color, input;
    /**
     * isConnected holds the latest checkInternet result; internet records the outcome last handled
     * by onNetvorkConnectionChanged.
     */
    private boolean isConnected, internet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Default Realm instance kept for the activity's lifetime.
        realm = Realm.getDefaultInstance();
        // Read once here, so a change to the preference only shows after the activity is
        // recreated.
        language =  AppManager.getMyInstance().readString("lang");

        // Replaces the standard bar with a custom title layout whose title view is set just below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_blue_title);
        getSupportActionBar().setElevation(0);

        View view = getSupportActionBar().getCustomView();
        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        actionbarTitle.setText("MBA Events");

        // The permission request is asynchronous, so setup continues without waiting for the
        // user's answer.
        verifyStoragePermissions(this);
        menu_view = (ImageView) findViewById(R.id.menu_view);
        upcoming_banner = (ImageView) findViewById(R.id.upcoming_banner);
        upcoming_event_day = (TextView) findViewById(R.id.upcoming_event_day);
        upcoming_event_month = (TextView) findViewById(R.id.upcoming_event_month);
        upcoming_event_title = (TextView) findViewById(R.id.upcoming_event_title);
        upcoming_event_time = (TextView) findViewById(R.id.upcoming_event_time);
        upcoming_event_place = (TextView) findViewById(R.id.upcoming_event_place);

        // Kept local because only its label is set; the other labels are fields because their text
        // later becomes the title of the screen they open.
        TextView menu_events = (TextView) findViewById(R.id.textView_menu_events);
        menu_mba = (TextView) findViewById(R.id.textView_menu_mba);
        menu_news = (TextView) findViewById(R.id.textView_menu_news);
        menu_tos = (TextView) findViewById(R.id.textView_menu_tos);
        menu_contact = (TextView) findViewById(R.id.textView_menu_contact);

        // Labels are chosen once per creation: Mongolian for "mn", English for every other value.
        if (language.equals("mn")){
            menu_events.setText("Арга хэмжээнүүд");
            menu_mba.setText("Холбооны тухай");
            menu_news.setText("Мэдээ");
            menu_tos.setText("ТоС-ийн тухай");
            menu_contact.setText("Холбоо барих");
        } else {
            menu_events.setText("All events");
            menu_mba.setText("About MBA");
            menu_news.setText("News");
            menu_tos.setText("ToC Initiative");
            menu_contact.setText("Contact Us");
        }

        final RelativeLayout loginButton = (RelativeLayout) findViewById(R.id.re_login);
        final RelativeLayout eventsButton = (RelativeLayout) findViewById(R.id.all_event);
        final LinearLayout aboutMBAButton = (LinearLayout) findViewById(R.id.ll_mba);
        final LinearLayout newsButton = (LinearLayout) findViewById(R.id.ll_info);
        final LinearLayout tosButton = (LinearLayout) findViewById(R.id.ll_Tos);
        final LinearLayout contactButton = (LinearLayout) findViewById(R.id.ll_cont);

        // All six areas share this activity's onClick, which dispatches on the view id.
        loginButton.setOnClickListener(this);
        eventsButton.setOnClickListener(this);
        aboutMBAButton.setOnClickListener(this);
        newsButton.setOnClickListener(this);
        tosButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting input to "resume" makes every return to this screen, including back from a child
        // screen, refetch the upcoming event when online.
        isConnected = checkInternet();
        input = "resume";
        onNetvorkConnectionChanged(isConnected);

    }

    @Override
    public void onClick(View v) {

        // This local shadows the event-id field, which is why the event id is read as this.id
        // below.
        int id = v.getId();
        switch (id){
            case R.id.re_login:
                // Counts the LoginedEvents rows stored for the current event. Zero rows routes to
                // the login screen, and one or more go straight to the main screen. Before any
                // fetch, this.id is 0.
                int size = realm.where(LoginedEvents.class).equalTo("event_id",this.id).findAll().size();
                if (size == 0) {
                    isConnected = checkInternet();
                    input = "login";
                    onNetvorkConnectionChanged(isConnected);
                } else {
                    isConnected = checkInternet();
                    input = "main";
                    onNetvorkConnectionChanged(isConnected);
                }
                // startActivity only queues the new screen, so these globals are already set when
                // its onCreate runs.
                Constants.color = color;
                Constants.event_id = this.id;
                break;
            case R.id.all_event:
                isConnected = checkInternet();
                input = "total";
                onNetvorkConnectionChanged(isConnected);
                break;
            case R.id.ll_mba:
                isConnected = checkInternet();
                input = "mba";
                onNetvorkConnectionChanged(isConnected);
                break;
            case R.id.ll_info:
                isConnected = checkInternet();
                input = "info";
                onNetvorkConnectionChanged(isConnected);
                break;
            case R.id.ll_Tos:
                isConnected = checkInternet();
                input = "tos";
                onNetvorkConnectionChanged(isConnected);
                break;
            case R.id.ll_cont:
                isConnected = checkInternet();
                input = "contact";
                onNetvorkConnectionChanged(isConnected);
                break;
        }
    }

    /**
     * Turns "01" to "12" into English month names. Any other input, such as "7" or "13", falls
     * through the switch and is returned unchanged.
     */
    private String getMonthString (String month){
        switch (month) {
            case "01" : month = "January";break;
            case "02" : month = "February";break;
            case "03" : month = "March";break;
            case "04" : month = "April";break;
            case "05" : month = "May";break;
            case "06" : month = "June";break;
            case "07" : month = "July";break;
            case "08" : month = "August";break;
            case "09" : month = "September";break;
            case "10" : month = "October";break;
            case "11" : month = "November";break;
            case "12" : month = "December";break;
        }
        return month;
    }

    /**
     * From API 23 on, it checks each permission in order. At the first one not granted, it
     * requests the whole array and stops looping. Below 23 permissions are granted at install, so
     * nothing is asked.
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= 23){
            for (String permission : PERMISSIONS) {
                int permission_status = ActivityCompat.checkSelfPermission(activity, permission);
                if (permission_status != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            activity,
                            PERMISSIONS,
                            PERMISSION_ALL
                    );
                    break;
                }
            }
        }

    }

    /**
     * Builds a fresh Retrofit client on each call and queues the request. Retrofit delivers the
     * callbacks on the main thread, so they may touch views directly.
     */
    private void callUpcomingEvent(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        ServerPath server = retrofit.create(ServerPath.class);

        Call<EventUpcomingResponse> callData = server.upComingEvent(language);
        callData.enqueue(new Callback<EventUpcomingResponse>() {
            @Override
            public void onResponse(Call<EventUpcomingResponse> call, Response<EventUpcomingResponse> response) {
                try{
                    // A null body or null nested event raises NullPointerException, handled by the
                    // catch as a server error. Any status other than 200 leaves the card as it
                    // was, with no message.
                    int status = response.body().getServer_status();
                    if(status == 200){
                        banner = response.body().getUpcoming_events().getBannerUrl();
                        // The banner path is also saved in preferences, and that stored value
                        // decides below whether an image is loaded.
                        AppManager.getMyInstance().writeString("EVENT_BANNER", banner);
                        location = response.body().getUpcoming_events().getEvent_location();
                        name = response.body().getUpcoming_events().getEvent_name();
                        date = response.body().getUpcoming_events().getEvent_date();
                        description = response.body().getUpcoming_events().getEvent_description();
                        id = response.body().getUpcoming_events().getEvent_id();
                        time = response.body().getUpcoming_events().getEvent_time();
                        phone = response.body().getUpcoming_events().getPhone();
                        mail = response.body().getUpcoming_events().getEmail();
                        color = response.body().getUpcoming_events().getColor();
                        speaker_menu_name = response.body().getUpcoming_events().getSpeaker_name();
                        // Per-event flags for which sub-menus exist, stored globally for the
                        // screens opened later.
                        Constants.preso_menu = response.body().getUpcoming_events().isPreso_menu();
                        Constants.speaker_menu = response.body().getUpcoming_events().isSpeaker_menu();
                        Constants.partner_menu = response.body().getUpcoming_events().isPartner_menu();
                        Constants.exhibitor_menu = response.body().getUpcoming_events().isExhibitor_menu();

                        // Tints the menu area with the event's own colour.
                        menu_view.setBackgroundColor(Color.parseColor(color));
                        // Assumes a YYYY-MM-DD layout: characters 5 and 6 are the month and
                        // everything from index 8 is the day. For example, month "03" and day
                        // "05"; the day keeps its leading zero.
                        String month = date.substring(5,7);
                        String day = date.substring(8);
                        upcoming_event_day.setText(day);
                        if (language.equals("mn")){
                            // Mongolian form drops a leading zero before adding the suffix, so
                            // "03" becomes "3". "10" to "12" skip this branch, so their own zero
                            // is kept.
                            if (month.substring(0, 1).equals("0")){
                                month = month.replace("0","");
                                month = month + "-р сар";
                            } else
                              month = month + "-р сар";
                        } else {
                            // English form uses the full month name.
                            month = getMonthString(month);
                        }

                        // The stored path is relative and is appended to the server host. An empty
                        // value skips the load and leaves the view's current image.
                        if (!"".equals(AppManager.getMyInstance().readString("EVENT_BANNER"))){
                            Picasso.with(MenuActivity.this).load("http://203.0.113.10" + banner).transform(new RoundedCorners(0,20)).into(upcoming_banner);
                        }
                        upcoming_event_title.setText(name);
                        upcoming_event_place.setText(location);
                        upcoming_event_month.setText(month);
                        upcoming_event_time.setText(time);
                    }
                } catch (NullPointerException npe){
                    // Reached when the body or any value in the chained getter calls above is
                    // null.
                    if (language.equals("mn")){
                        Toast.makeText(MenuActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MenuActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<EventUpcomingResponse> call, Throwable t) {
                // Transport-level failure, such as no route or a timeout, as opposed to an error
                // status from the server.
                if (language.equals("mn")){
                    Toast.makeText(MenuActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MenuActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Empty override: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    private boolean checkInternet() {
        // Registers this activity as the application's connectivity listener on every check, then
        // returns the current state synchronously.
        MyApplication.getMyApplication().setConnectivityListener(this);
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public void onNetvorkConnectionChanged(boolean isConnected) {
        if (isConnected){
            internet = true;
            switch (input){
                case "login" :
                    // Passes the cached event fields; EVENT_ID goes as an int.
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.putExtra("EVENT_LOCATION",location);
                    loginIntent.putExtra("EVENT_NAME",name);
                    loginIntent.putExtra("EVENT_DATE",date);
                    loginIntent.putExtra("EVENT_DESCRIPTION",description);
                    loginIntent.putExtra("EVENT_ID",id);
                    loginIntent.putExtra("EVENT_TIME",time);
                    loginIntent.putExtra("EVENT_PHONE",phone);
                    loginIntent.putExtra("EVENT_MAIL",mail);
                    loginIntent.putExtra("EVENT_BANNER",banner);
                    loginIntent.putExtra("EVENT_COLOR",color);
                    loginIntent.putExtra("EVENT_SPEAKER_MENU_NAME",speaker_menu_name);
                    startActivity(loginIntent);
                    break;
                case "main" :
                    // Same extras as the login route, used when this event already has a stored
                    // login.
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("EVENT_LOCATION",location);
                    mainIntent.putExtra("EVENT_NAME",name);
                    mainIntent.putExtra("EVENT_DATE",date);
                    mainIntent.putExtra("EVENT_DESCRIPTION",description);
                    mainIntent.putExtra("EVENT_ID",id);
                    mainIntent.putExtra("EVENT_TIME",time);
                    mainIntent.putExtra("EVENT_PHONE",phone);
                    mainIntent.putExtra("EVENT_MAIL",mail);
                    mainIntent.putExtra("EVENT_BANNER",banner);
                    mainIntent.putExtra("EVENT_COLOR",color);
                    mainIntent.putExtra("EVENT_SPEAKER_MENU_NAME",speaker_menu_name);
                    startActivity(mainIntent);
                    break;
                case "total" :
                    startActivity(new Intent(MenuActivity.this, TotalAgendaActivity.class));
                    break;
                case "mba" :
                    // MenuSubActivity gets the visible label as its title and a content type
                    // number: 4 here, 5 for the tos route.
                    Intent intentMBA = new Intent(MenuActivity.this, MenuSubActivity.class);
                    intentMBA.putExtra("MENU_BAR_TITLE", menu_mba.getText().toString());
                    intentMBA.putExtra("CONTENT_TYPE", 4);
                    startActivity(intentMBA);
                    break;
                case "tos" :
                    Intent intentTOC = new Intent(MenuActivity.this, MenuSubActivity.class);
                    intentTOC.putExtra("MENU_BAR_TITLE", menu_tos.getText().toString());
                    intentTOC.putExtra("CONTENT_TYPE", 5);
                    startActivity(intentTOC);
                    break;
                case "info" :
                    // News receives its label as title and content type 6.
                    Intent intentINFO = new Intent(MenuActivity.this, NewsActivity.class);
                    intentINFO.putExtra("MENU_BAR_TITLE", menu_news.getText().toString());
                    intentINFO.putExtra("CONTENT_TYPE", 6);
                    startActivity(intentINFO);
                    break;
                case "contact" :
                    startActivity(new Intent(MenuActivity.this, ContactActivity.class));
                    break;
                case "resume" :
                    callUpcomingEvent();
                    break;
                // Any unrecognised key also refetches the upcoming event.
                default:
                    callUpcomingEvent();
                    break;
            }
        } else {
            internet = false;
            String noConnect;
            if (language.equals("mn")){
                noConnect = "Интернетээ холбоно уу";
            } else {
                noConnect = "Check the Internet";
            }
            // Short offline notice in the current language.
            Toast.makeText(this, noConnect, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; realm must not be queried after this.
        realm.close();
    }
}
