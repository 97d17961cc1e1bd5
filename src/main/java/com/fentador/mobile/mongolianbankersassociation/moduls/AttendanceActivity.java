/*
 * Shows the attendee list of the current event with a live name search. onCreate styles the action
 * bar and search strip in the theme color and picks Mongolian or English labels from the stored
 * "lang" value. It then wires the search field and clear button and fetches attendees for
 * Constants.event_id. Only a successful response installs the adapter, item clicks and the text
 * watcher, so search does nothing before data arrives. attendeeList and the adapter's list are one
 * object, so filtering changes both.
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
import android.util.Log;
import android.view.KeyEvent;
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
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AttendeeResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AttendanceActivity extends AppCompatActivity {

    private ListView listView;

    private AttendanceAdapter adapter;
    private ArrayList<AttendeeResponse.Attendee> attendeeList;

    private EditText searchView;
    private ImageView closeButton;

    /**
     * Language code read from AppManager under "lang"; "mn" selects Mongolian texts and any other
     * value selects English, both for labels and error toasts.
     */
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);

        // Replaces the default action bar content with the custom toolbar_green layout, flat and
        // filled with the theme color.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable( new ColorDrawable(Color.parseColor(Constants.color)));

        View view = getSupportActionBar().getCustomView();
        ((TextView)view.findViewById(R.id.action_bar_back_text)).setVisibility(View.INVISIBLE);
        LinearLayout backButton = (LinearLayout)view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView actionBarTitle = (TextView)view.findViewById(R.id.action_bar_title);
        RelativeLayout rel1_search_background = (RelativeLayout)findViewById(R.id.rel1_search_background);
        rel1_search_background.setBackgroundColor(Color.parseColor(Constants.color));

        attendeeList = new ArrayList<>();
        searchView = (EditText)findViewById(R.id.attendance_search);
        // Keeps the soft keyboard closed when the screen opens, even though the search field is
        // present.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        closeButton = (ImageView)findViewById(R.id.close_button);
        language = AppManager.getMyInstance().readString("lang");

        if(language.equals("mn")){
            actionBarTitle.setText("Оролцогчдын жагсаалт");
            searchView.setHint("Хайлт");
        } else {
            actionBarTitle.setText("Attendance");
            searchView.setHint("Search");
        }

        listView = (ListView)findViewById(R.id.attendance_list);
        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only the key-down of Enter, so the search field does not process it;
                // other keys, and Enter's key-up, fall through.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the watcher exists, setting empty text fires it, which restores the full
                // list and shows the button again, so GONE must come after this call.
                searchView.setText("");
                closeButton.setVisibility(View.GONE);
            }
        });

        int event_id = Constants.event_id;
        // Called last because the callback uses listView, searchView, closeButton and language,
        // all set above.
        callData(event_id);
    }

    private void callData(int event_id) {
        // A new Retrofit client with a Gson converter is built per call; the attendee endpoint
        // path is resolved against this base.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/forum/").addConverterFactory(GsonConverterFactory.create()).build();
        ServerPath server = retrofit.create(ServerPath.class);
        Call<AttendeeResponse> callData = server.attendeeList(language, event_id);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views directly.
        callData.enqueue(new Callback<AttendeeResponse>() {
            @Override
            public void onResponse(Call<AttendeeResponse> call, Response<AttendeeResponse> response) {
                try {
                    // Only an app-level status of 200 fills the screen; any other status leaves
                    // the list empty without a message. A null body from a non-2xx HTTP reply
                    // throws here and is caught below.
                    if(response.body().getStatus() == 200) {
                        Log.d("status", "" + response.body().getStatus());
                        attendeeList = response.body().getAttendees();
                        Log.d("Attendee list", ""+attendeeList.size());
                        // The adapter keeps attendeeList itself as its displayed list, so later
                        // filtering mutates this same object.
                        adapter = new AttendanceAdapter(AttendanceActivity.this, attendeeList);

                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(AttendanceActivity.this, SpeakerDetailActivity.class);
                                // Because the filtered list is attendeeList itself, position
                                // indexes the visible row; the attendee id is sent under
                                // SPEAKER_ID.
                                intent.putExtra("SPEAKER_ID", attendeeList.get(position).getId());
                                startActivity(intent);
                            }
                        });

                        searchView.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {}
                            @Override
                            public void afterTextChanged(Editable s) {
                                closeButton.setVisibility(View.VISIBLE);
                                // Lowercased with the default locale; AttendanceAdapter.filter
                                // lowercases again and matches the text against full names.
                                String text = searchView.getText().toString().toLowerCase(Locale.getDefault());
                                adapter.filter(text);
                            }
                        });
                    }

                } catch (Exception e){
                    Log.d("ERROR", e.getMessage());
                    if(language.equals("mn")){
                        Toast.makeText(AttendanceActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AttendanceActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendeeResponse> call, Throwable t) {
                if(language.equals("mn")){
                    Toast.makeText(AttendanceActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(AttendanceActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
