/*
 * Fills a session screen from the launching Intent, then loads its people and files over the
 * network and lets the user bookmark and rate the session. onCreate reads agenda_id and the stored
 * language once, and every later step keys off them, so the server requests, the Realm bookmark
 * and the ratings all refer to the same session. The Realm instance opened in onCreate is shared
 * by showSaved and the bookmark listener. callData and sendRate run through Retrofit's enqueue,
 * and both report problems with a toast in the chosen language.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendaDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ReviewRequest;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ReviewResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import io.realm.Realm;
import io.realm.RealmResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows one session from its extras and its people and files from the server. The session can be
 * bookmarked (a Realm Agenda row of the current event) and rated with one to five stars.
 */
public class AgendaDetailActivity extends AppCompatActivity {

    /**
     * Read from the AGENDA_ID extra and 0 when absent; it is the bookmark key, goes into the
     * detail request and goes into each rating.
     */
    private int agenda_id;
    /**
     * Any value other than mn selects the English strings throughout this screen.
     */
    private String language;
    private Realm realm;
    private TextView save;
    /**
     * Indexes 0 to 4 hold the views for ratings 1 to 5.
     */
    private final ImageView[] stars = new ImageView[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_detail);

        // The custom toolbar layout replaces the standard action bar content; elevation 0 removes
        // its shadow, and its background takes Constants.color.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.color)));

        View view = getSupportActionBar().getCustomView();
        ((TextView) view.findViewById(R.id.action_bar_back_text)).setVisibility(View.INVISIBLE);
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);

        language = AppManager.getMyInstance().readString("lang");
        final Intent intent = getIntent();
        agenda_id = intent.getIntExtra("AGENDA_ID", 0);
        // May be null when the sender gives no speaker label; the language branch below then
        // supplies a default title.
        String speaker = intent.getStringExtra("AGENDA_SPEAKER");

        ((TextView) findViewById(R.id.agenda_detail_time)).setText(intent.getStringExtra("AGENDA_TIME"));
        ((TextView) findViewById(R.id.agenda_detail_location)).setText(intent.getStringExtra("AGENDA_LOCATION"));
        TextView status = (TextView) findViewById(R.id.agenda_detail_status);
        status.setText(intent.getStringExtra("AGENDA_STATUS"));
        status.setBackgroundColor(Color.parseColor(Constants.color));
        ((TextView) findViewById(R.id.agenda_detail_name)).setText(intent.getStringExtra("AGENDA_NAME"));
        ((TextView) findViewById(R.id.agenda_detail_desc)).setText(intent.getStringExtra("AGENDA_DIAS"));

        TextView rate_title = (TextView) findViewById(R.id.agenda_detail_rate_title);
        if (language.equals("mn")) {
            actionbarTitle.setText("Хөтөлбөр");
            rate_title.setText("Үнэлнэ үү");
            ((TextView) findViewById(R.id.agenda_detail_moderator_title)).setText("Модератор");
            ((TextView) findViewById(R.id.agenda_detail_panelist_title)).setText("Панелист");
            ((TextView) findViewById(R.id.agenda_detail_file_title)).setText("Илтгэлүүд");
            if (speaker == null) speaker = "Илтгэгч";
        } else {
            actionbarTitle.setText("Agenda");
            rate_title.setText("Please, rate this session");
            ((TextView) findViewById(R.id.agenda_detail_moderator_title)).setText("Moderator");
            ((TextView) findViewById(R.id.agenda_detail_panelist_title)).setText("Panelist");
            ((TextView) findViewById(R.id.agenda_detail_file_title)).setText("Presentation");
            if (speaker == null) speaker = "Speaker";
        }
        ((TextView) findViewById(R.id.agenda_detail_speaker_title)).setText(speaker);

        // The bookmark adds the session to the saved list of the current event or takes it off
        realm = Realm.getDefaultInstance();
        save = (TextView) findViewById(R.id.agenda_detail_save);
        // Must come after realm and save are set, since showSaved reads both; it gives the button
        // its first label.
        showSaved();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queried at tap time so the toggle follows the current store, not the state when
                // the screen opened.
                RealmResults<Agenda> results = realm.where(Agenda.class).equalTo("agenda_id", agenda_id).findAll();
                // Realm allows writes only inside a transaction, so both the delete and the create
                // sit between begin and commit.
                realm.beginTransaction();
                if (results.size() > 0) {
                    results.deleteAllFromRealm();
                } else {
                    // agenda_id is passed as the primary key. This branch runs only when the query
                    // found no row with that id, so the key is not duplicated.
                    Agenda agenda = realm.createObject(Agenda.class, agenda_id);
                    agenda.setAgenda_name(intent.getStringExtra("AGENDA_NAME"));
                    agenda.setAgenda_description(intent.getStringExtra("AGENDA_DIAS"));
                    agenda.setAgenda_status(intent.getStringExtra("AGENDA_STATUS"));
                    agenda.setAgenda_start_time(intent.getStringExtra("AGENDA_TIME"));
                    agenda.setAgenda_location(intent.getStringExtra("AGENDA_LOCATION"));
                    // The row is tagged with the event that Constants.event_id holds at tap time.
                    agenda.setAgenda_event_id(Constants.event_id);
                }
                realm.commitTransaction();
                // Relabels the button to match the store after the commit.
                showSaved();
            }
        });

        // Tapping star N fills stars 1..N and sends N as the rating
        int[] ids = {R.id.agenda_detail_star1, R.id.agenda_detail_star2, R.id.agenda_detail_star3, R.id.agenda_detail_star4, R.id.agenda_detail_star5};
        for (int i = 0; i < 5; i++) {
            // A fresh final copy on each pass lets each listener keep its own rating, so star 3
            // gets rate 3.
            final int rate = i + 1;
            stars[i] = (ImageView) findViewById(ids[i]);
            // Every star starts unfilled, so the screen shows no rating on open even if one was
            // sent before.
            stars[i].setImageResource(R.mipmap.star);
            stars[i].setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
            stars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < 5; j++) {
                        // For rate 3, j 0 to 2 take Constants.color, and j 3 and 4 go back to the
                        // list background.
                        stars[j].setBackgroundColor(j < rate ? Color.parseColor(Constants.color)
                                : ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                    }
                    // Each tap sends a new request, so tapping twice sends two ratings.
                    sendRate(rate);
                }
            });
        }

        // Runs last, after the views it fills are found and labelled; the lists appear when the
        // response arrives.
        callData();
    }

    private void showSaved() {
        // The query has no event filter, so a row with this id from any event counts as saved.
        boolean saved = realm.where(Agenda.class).equalTo("agenda_id", agenda_id).findAll().size() > 0;
        if (language.equals("mn")) {
            save.setText(saved ? "Хадгалснаас хасах" : "Хадгалах");
        } else {
            save.setText(saved ? "Remove bookmark" : "Bookmark");
        }
    }

    /**
     * Hides both the list and its heading when the adapter has no items; otherwise passes the list
     * to MenuSubActivity.setListViewHeightBasedOnChildren.
     */
    private void showList(int list_id, int title_id, ArrayAdapter<?> adapter) {
        ListView listView = (ListView) findViewById(list_id);
        listView.setAdapter(adapter);
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            findViewById(title_id).setVisibility(View.GONE);
        } else {
            MenuSubActivity.setListViewHeightBasedOnChildren(listView);
        }
    }

    private ServerPath server() {
        // A new Retrofit is built on each call, with Gson turning JSON into the response classes;
        // Retrofit requires the base URL to end with a slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/forum/").addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(ServerPath.class);
    }

    private void callData() {
        Call<AgendaDetailResponse> callData = server().adendaDetailList(language, agenda_id);
        callData.enqueue(new Callback<AgendaDetailResponse>() {
            @Override
            public void onResponse(Call<AgendaDetailResponse> call, Response<AgendaDetailResponse> response) {
                // A non-success HTTP response has a null body, so getStatus throws
                // NullPointerException and the server-error toast shows instead.
                try {
                    // Any status other than 200 leaves the screen as it was, with no message.
                    if (response.body().getStatus() == 200) {
                        AgendaDetailResponse body = response.body();
                        // Each list gets its adapter and is hidden with its heading when empty;
                        // files use the item_speech row and people use the item_attendance row.
                        showList(R.id.agenda_detail_moderator_list, R.id.agenda_detail_moderator_title,
                                new AgendaDetailModeratorAdapter(AgendaDetailActivity.this, R.layout.item_attendance, body.getModerators()));
                        showList(R.id.agenda_detail_panelist_list, R.id.agenda_detail_panelist_title,
                                new AgendaDetailPanelistAdapter(AgendaDetailActivity.this, R.layout.item_attendance, body.getPanelists()));
                        showList(R.id.agenda_detail_speaker_list, R.id.agenda_detail_speaker_title,
                                new AgendaDetailSpeakerAdapter(AgendaDetailActivity.this, R.layout.item_attendance, body.getSpeakers()));
                        showList(R.id.agenda_detail_file_list, R.id.agenda_detail_file_title,
                                new AgendaDetailFileAdapter(AgendaDetailActivity.this, R.layout.item_speech, body.getFiles()));
                    }
                } catch (NullPointerException e) {
                    toast("Сервертэй холбогдоход алдаа гарлаа.", "Not connecting server.");
                }
            }

            @Override
            public void onFailure(Call<AgendaDetailResponse> call, Throwable t) {
                // Retrofit calls this on network errors or when the response cannot be read, for
                // example JSON that does not match the class.
                toast("Интернэт холболтоо шалгана уу.", "Check the internet.");
            }
        });
    }

    private void sendRate(int rate) {
        // The rating is tied to the user id stored under USER_ID and to this session's agenda_id.
        int user_id = AppManager.getMyInstance().readInt("USER_ID");
        Call<ReviewResponse> callData = server().sendRate(new ReviewRequest(user_id, agenda_id, rate));
        callData.enqueue(new Callback<ReviewResponse>() {
            @Override
            public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                try {
                    // Only askStatus 200 gives a confirmation; other values give no message.
                    if (response.body().getAskStatus() == 200) {
                        toast("Амжилттай илгээгдлээ.", "Sent successfully.");
                    }
                } catch (NullPointerException e) {
                    // A null body from a non-success response lands here.
                    toast("Сервертэй холбогдоход алдаа гарлаа.", "Not connecting server.");
                }
            }

            @Override
            public void onFailure(Call<ReviewResponse> call, Throwable t) {
                toast("Интернэт холболтоо шалгана уу.", "Check the internet.");
            }
        });
    }

    /**
     * Picks the first text for mn and the second for any other language; on Android, Retrofit
     * delivers these callbacks on the main thread, where toasts can be shown.
     */
    private void toast(String mn, String en) {
        Toast.makeText(this, language.equals("mn") ? mn : en, Toast.LENGTH_LONG).show();
    }
}
