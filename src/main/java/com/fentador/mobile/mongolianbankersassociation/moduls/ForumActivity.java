/*
 * Shows one event's details. The banner comes from a server path passed in the EVENT_BANNER extra,
 * the title from EVENT_NAME, and the accent colour from Constants.color. The body text is fetched
 * asynchronously through Retrofit's aboutForum, using Constants.event_id and the saved language.
 * The language field is read in onCreate before callData runs. The callback reuses it to choose
 * between Mongolian and English error toasts.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AboutResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForumActivity extends AppCompatActivity {

    private ImageView forum_image;
    private TextView forum_title, forum_body;
    private String language;
    private View view_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        // Elevation 0 removes the action bar's shadow above the content.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setCustomView(R.layout.toolbar_green);

        // The bar and view_line both take Constants.color, so they always show the same colour.
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor(Constants.color)));

        View view = getSupportActionBar().getCustomView();
        // This must be set before callData, because both the request and its callback read it.
        language = AppManager.getMyInstance().readString("lang");
        ((TextView) view.findViewById(R.id.action_bar_back_text))
                .setVisibility(View.INVISIBLE);
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        if (language.equals("mn")){
            actionbarTitle.setText("Товч мэдээлэл");
        } else {
            actionbarTitle.setText("About event");
        }
        forum_image = (ImageView) findViewById(R.id.forum_image);
        forum_title = (TextView) findViewById(R.id.forum_title);
        view_line = findViewById(R.id.view_line);
        forum_body = (TextView) findViewById(R.id.forum_body);
        // The extra is appended straight after the host with no separator, so it must carry its
        // own leading slash.
        String urlPath = "http://203.0.113.10" + getIntent().getStringExtra("EVENT_BANNER");
        // Picasso loads the image in the background and puts it into the view when it arrives.
        Picasso.with(this).load(urlPath).into(forum_image);
        String color = Constants.color;
        String forum_t = getIntent().getStringExtra("EVENT_NAME");
        forum_title.setText(forum_t);
        view_line.setBackgroundColor(Color.parseColor(color));
        // The event id comes from the shared Constants, not from this intent's extras.
        int event_id = Constants.event_id;
        callData(event_id);
    }

    private void callData(int event_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServerPath server = retrofit.create(ServerPath.class);

        Call<AboutResponse> callData = server.aboutForum(event_id, language);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so forum_body can be set directly.
        callData.enqueue(new Callback<AboutResponse>() {
            @Override
            public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {
                try {
                    // For a non-2xx response body() is null, so getStatus throws a
                    // NullPointerException that the catch below turns into a server-error toast. A
                    // status other than 200 leaves the body empty without any message.
                    if (response.body().getStatus() == 200) {

                        forum_body.setText(response.body().getBody());
                    }
                } catch (NullPointerException e) {
                    if (language.equals("mn")){
                        Toast.makeText(ForumActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ForumActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutResponse> call, Throwable t) {
                if (language.equals("mn")){
                    Toast.makeText(ForumActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ForumActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }

        });
    }
}
