/*
 * Lists the events fetched from the server and sends a tapped event either to login or to that
 * event's main screen. onCreate opens a Realm instance, installs the custom action bar, reads the
 * stored language and then calls callEvents, which requests the events asynchronously through
 * Retrofit. On a status-200 reply the list is bound to the ListView through TotalAgendaAdapter. A
 * tap checks Realm for a LoginedEvents record, starts LoginActivity or MainActivity with the same
 * extras, and copies the event's colour, id and menu flags into static Constants fields. Realm is
 * closed in onDestroy.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.LoginedEvents;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EventResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TotalAgendaActivity extends AppCompatActivity{

    private ListView listView;
    /**
     * Set in onCreate and read again by the request and by both error paths in callEvents.
     */
    private String language;
    /**
     * Starts empty in onCreate and is replaced by the server list on a status-200 reply; click
     * positions index into it, so it must remain the list the adapter was built from.
     */
    private ArrayList<EventResponse.Event> events;
    /**
     * Opened in onCreate and closed in onDestroy; the item click handler queries it while the
     * activity is alive.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_agenda);
        // Realm is obtained before callEvents runs, so the click handler created later in the
        // callback finds an open instance.
        realm  = Realm.getDefaultInstance();
        events = new ArrayList<>();
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_blue);

        View view = getSupportActionBar().getCustomView();
        TextView backText = (TextView) view.findViewById(R.id.action_bar_back_string);
        backText.setVisibility(View.INVISIBLE);

        final TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);

        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //localization
        language = AppManager.getMyInstance().readString("lang");

        // Only the exact value "mn" selects the escaped Unicode title; any other value shows "All
        // events".
        if (language.equals("mn")) {
            actionbarTitle.setText("\u0410\u0440\u0433\u0430 \u0445\u044d\u043c\u0436\u044d\u044d\u043d\u04af\u04af\u0434");
        } else {
            actionbarTitle.setText("All events");
        }
        listView = (ListView) findViewById(R.id.total_agenda);
        // The request starts only after listView and language are set, because the callback uses
        // both.
        callEvents();

    }

    /**
     * Returns at once; results arrive through the enqueued callback, which Retrofit on Android
     * delivers on the main thread, so the callback can update views directly.
     */
    private void callEvents(){

        // Using retrofit library
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Retrofit generates the ServerPath implementation at runtime; totalEvent is sent with the
        // stored language and the constant 1.
        final ServerPath server = retrofit.create(ServerPath.class);
        Log.e("language",language);
        Call<EventResponse> callData = server.totalEvent(language, 1);
        callData.enqueue(new retrofit2.Callback<EventResponse>() {
            @Override
            public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                // A null body, or a null event list reaching size(), throws NullPointerException,
                // and the catch below turns it into the same localized toast as onFailure. Any
                // status other than 200 leaves the list and adapter unchanged and shows no
                // message.
                try {
                    if (response.body().getStatus()==200) {
                        events = response.body().getEventList();
                        Log.d("event count",events.size()+"");
                        // The adapter is built over the same list object held in events, so
                        // position i in the click handler matches events.get(i).
                        TotalAgendaAdapter totalAgendaAdapter = new TotalAgendaAdapter(TotalAgendaActivity.this, events);
                        listView.setAdapter(totalAgendaAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                             // Counts stored LoginedEvents whose event_id equals this event's id.
                             // A count of zero starts LoginActivity; any other count opens
                             // MainActivity directly. Both intents carry the same eleven extras.
                             int loginedEvent  = realm.where(LoginedEvents.class).equalTo("event_id",events.get(i).getId()).findAll().size();
                                if (loginedEvent==0) {
                                    Intent loginIntent = new Intent(TotalAgendaActivity.this, LoginActivity.class);
                                    loginIntent.putExtra("EVENT_LOCATION", events.get(i).getLocation());
                                    loginIntent.putExtra("EVENT_NAME",  events.get(i).getName());
                                    loginIntent.putExtra("EVENT_DATE",  events.get(i).getDate());
                                    loginIntent.putExtra("EVENT_DESCRIPTION",  events.get(i).getDescription());
                                    loginIntent.putExtra("EVENT_ID", events.get(i).getId());
                                    loginIntent.putExtra("EVENT_TIME",  events.get(i).getTime());
                                    loginIntent.putExtra("EVENT_PHONE",  events.get(i).getPhone());
                                    loginIntent.putExtra("EVENT_MAIL",  events.get(i).getEmail());
                                    loginIntent.putExtra("EVENT_BANNER",  events.get(i).getBannerUrl());
                                    loginIntent.putExtra("EVENT_COLOR",events.get(i).getColor());
                                    loginIntent.putExtra("EVENT_SPEAKER_MENU_NAME", events.get(i).getSpeaker_name());
                                    startActivity(loginIntent);

                                } else {
                                    Intent mainIntent = new Intent(TotalAgendaActivity.this, MainActivity.class);
                                    mainIntent.putExtra("EVENT_LOCATION", events.get(i).getLocation());
                                    mainIntent.putExtra("EVENT_NAME",  events.get(i).getName());
                                    mainIntent.putExtra("EVENT_DATE",  events.get(i).getDate());
                                    mainIntent.putExtra("EVENT_DESCRIPTION",  events.get(i).getDescription());
                                    mainIntent.putExtra("EVENT_ID", events.get(i).getId());
                                    mainIntent.putExtra("EVENT_TIME",  events.get(i).getTime());
                                    mainIntent.putExtra("EVENT_PHONE",  events.get(i).getPhone());
                                    mainIntent.putExtra("EVENT_MAIL",  events.get(i).getEmail());
                                    mainIntent.putExtra("EVENT_BANNER",  events.get(i).getBannerUrl());
                                    mainIntent.putExtra("EVENT_COLOR",events.get(i).getColor());
                                    mainIntent.putExtra("EVENT_SPEAKER_MENU_NAME", events.get(i).getSpeaker_name());
                                    startActivity(mainIntent);
                                }
                                // These statics are written in the same click callback that calls
                                // startActivity, before the main thread can run the started
                                // activity's onCreate, so the selected event's shared state is in
                                // place by then; each tap overwrites the previous event's values.
                                Constants.color = events.get(i).getColor();
                                Constants.event_id =events.get(i).getId();

                                Constants.preso_menu = events.get(i).isPreso_menu();

                                Constants.speaker_menu = events.get(i).isSpeaker_menu();


                                Constants.partner_menu = events.get(i).isPartner_menu();

                                Constants.exhibitor_menu = events.get(i).isExhibitor_menu();
                            }
                        });

                    }

                } catch (NullPointerException e) {
                    // Uses the same localized message as onFailure, chosen from the language field
                    // set in onCreate.
                    if (language.equals("mn")) {
                        Toast.makeText(TotalAgendaActivity.this, "\u0421\u0435\u0440\u0432\u0435\u0440\u0442\u044d\u0439 \u0445\u043e\u043b\u0431\u043e\u0433\u0434\u043e\u0445\u043e\u0434 \u0430\u043b\u0434\u0430\u0430 \u0433\u0430\u0440\u043b\u0430\u0430.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(TotalAgendaActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<EventResponse> call, Throwable t) {
                if (language.equals("mn")) {
                    Toast.makeText(TotalAgendaActivity.this, "\u0421\u0435\u0440\u0432\u0435\u0440\u0442\u044d\u0439 \u0445\u043e\u043b\u0431\u043e\u0433\u0434\u043e\u0445\u043e\u0434 \u0430\u043b\u0434\u0430\u0430 \u0433\u0430\u0440\u043b\u0430\u0430.", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(TotalAgendaActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here pairs with the getDefaultInstance call in onCreate, giving one open Realm
        // instance per activity instance.
        realm.close();
    }
}
