/*
 * Shows the current event's speakers in a searchable list. onCreate styles the custom action bar
 * and background with the shared theme color, picks the search hint from the stored language and
 * starts an asynchronous request for the speakers. The Retrofit callback then sets up the rest:
 * the adapter, an item click that opens the detail screen for the chosen speaker, and a text
 * watcher that filters the adapter as the user types. The close button clears the search text,
 * which runs the same watcher.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.SpeakerResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SpeakersActivity extends AppCompatActivity {
    /**
     * Starts empty and is replaced by the server's list in onResponse; the item click looks up
     * rows in it by position.
     */
    private ArrayList<SpeakerResponse.Speaker> speakers;
    private ListView listView;
    private EditText searchView;
    private SpeakerListAdapter speakerListAdapter;
    /**
     * Copied from the global Constants.event_id and sent with the request, so this screen always
     * shows that one event's speakers.
     */
    private int eventId;
    /**
     * Read from the "lang" setting: "mn" selects the Mongolian hint and toasts, and any other
     * value selects English.
     */
    private String language;
    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakers);
        // Only the custom view is shown, so title and back control come from toolbar_green rather
        // than the default action bar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.color)));
        View viewToolBar = getSupportActionBar().getCustomView();
        TextView back_text = (TextView) viewToolBar.findViewById(R.id.action_bar_back_text);
        // The back label is hidden but still takes up space; the surrounding back area stays
        // clickable and finishes the activity.
        back_text.setVisibility(View.INVISIBLE);
        LinearLayout actionbarBack = (LinearLayout) viewToolBar.findViewById(R.id.action_bar_back);
        actionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView actionbarTitle = (TextView) viewToolBar.findViewById(R.id.action_bar_title);
        // The title is whatever the caller put in the "NAME" extra.
        actionbarTitle.setText(getIntent().getStringExtra("NAME"));

        RelativeLayout rel_search_background = (RelativeLayout) findViewById(R.id.rel_search_background);
        language = AppManager.getMyInstance().readString("lang");

        String color = Constants.color;
        LinearLayout speakers_background = (LinearLayout) findViewById(R.id.speakers_background);
        speakers_background.setBackgroundColor(Color.parseColor(color));
        rel_search_background.setBackgroundColor(Color.parseColor(color));
        searchView = (EditText) findViewById(R.id.speaker_search);

        // Keeps the keyboard closed on entry even though the search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        closeButton = (ImageView) findViewById(R.id.close_button);
        if (language.equals("mn")) {
            searchView.setHint("Хайлт");
        } else {
            searchView.setHint("Search");
        }
        listView = (ListView) findViewById(R.id.speakers_list);
        eventId = Constants.event_id;
        // The request only queues here. The list stays empty until the callback runs.
        callSpeakerList(eventId);
        // Retrofit delivers callbacks on the main thread, so onResponse cannot run before onCreate
        // returns and this placeholder never overwrites the server list.
        speakers = new ArrayList<SpeakerResponse.Speaker>();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the watcher is installed, setting the text calls afterTextChanged, which
                // shows the button again. The button is therefore hidden after this call, so it
                // stays hidden.
                searchView.setText("");
                closeButton.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Builds a new Retrofit client with a Gson converter on each call and asks
     * ServerPath.speakerList for the given language and event id.
     */
    private void callSpeakerList(int event_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);

        Call<SpeakerResponse> callData = server.speakerList(language, event_id);
        callData.enqueue(new Callback<SpeakerResponse>() {
            @Override
            public void onResponse(Call<SpeakerResponse> call, Response<SpeakerResponse> response) {
                try {
                    // The status checked here is the field in the JSON body, not the HTTP code. A
                    // null body, as Retrofit returns for non-2xx replies, throws here and ends in
                    // the catch below.
                    if (response.body().getStatus() == 200) {
                        speakers = response.body().getSpeakers();
                        speakerListAdapter = new SpeakerListAdapter(SpeakersActivity.this, R.layout.item_speaker, speakers);
                        listView.setAdapter(speakerListAdapter);
                        listView.setTextFilterEnabled(true);
                        // Only a click on a row of a successfully loaded list opens the detail
                        // screen.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent i = new Intent(SpeakersActivity.this, SpeakerDetailActivity.class);

                                // SpeakerDetailActivity receives only the speaker's id under
                                // "SPEAKER_ID", not the whole object.
                                i.putExtra("SPEAKER_ID", speakers.get(position).getSpeaker_id());
                                startActivity(i);
                            }
                        });

                        // The watcher is attached only after a successful load, so text typed
                        // before the reply arrives filters nothing until the next edit.
                        searchView.addTextChangedListener(new TextWatcher(){
                            public void afterTextChanged(Editable s) {
                                closeButton.setVisibility(View.VISIBLE);
                                // The query is lowercased in the default locale before it reaches
                                // the adapter; for example, "Bat" is passed as "bat".
                                String text = searchView.getText().toString().toLowerCase(Locale.getDefault());
                                speakerListAdapter.filter(text);
                            }
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            public void onTextChanged(CharSequence s, int start,int before, int count) {
                            }
                        });
                    }
                } catch (NullPointerException e) {
                    if (language.equals("mn")) {
                        Toast.makeText(SpeakersActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(SpeakersActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SpeakerResponse> call, Throwable t) {
                // Called for transport failures such as no connection, where no response exists at
                // all.
                if (language.equals("mn")) {
                    Toast.makeText(SpeakersActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(SpeakersActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
