/*
 * Loads one attendee's details from the forum server, fills a fixed set of text views with them,
 * and lets the user act on them. onCreate sets up the toolbar, finds the views and fires callData.
 * The request uses the intent's SPEAKER_ID, the current event and the stored user. The response
 * callback fills the views, and onClick later reads those same views to build mail, call or browse
 * intents. The buttons therefore act on whatever text the last successful reply left in place.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AttendeeDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows one attendee or speaker, given by SPEAKER_ID, with buttons to mail, call or open the
 * LinkedIn and Facebook pages.
 */
public class SpeakerDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only by the response callback. Until a reply with status 200 arrives, these views keep
     * whatever the layout gave them.
     */
    private ImageView profile;
    private TextView name, position, company, desc, email, mobile, linkedin, facebook;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_detail);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        // parseColor throws on a null or unparseable value, so Constants.color must be set before
        // this screen opens.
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
        ((TextView) view.findViewById(R.id.action_bar_title)).setText("");

        // Read once. Every later label and toast choice uses this value, with anything other than
        // "mn" treated as English.
        language = AppManager.getMyInstance().readString("lang");

        profile = (ImageView) findViewById(R.id.speaker_detail_image);
        name = (TextView) findViewById(R.id.speaker_detail_name);
        position = (TextView) findViewById(R.id.speaker_detail_position);
        company = (TextView) findViewById(R.id.speaker_detail_company);
        desc = (TextView) findViewById(R.id.speaker_detail_desc);
        email = (TextView) findViewById(R.id.speaker_detail_email);
        mobile = (TextView) findViewById(R.id.speaker_detail_mobile);
        linkedin = (TextView) findViewById(R.id.speaker_detail_linkedin);
        facebook = (TextView) findViewById(R.id.speaker_detail_facebook);

        TextView email_btn = (TextView) findViewById(R.id.email_btn);
        TextView call_btn = (TextView) findViewById(R.id.call_btn);
        if (language.equals("mn")) {
            email_btn.setText("Имейл");
            call_btn.setText("Гар утас");
        } else {
            email_btn.setText("E-mail");
            call_btn.setText("Mobile");
        }
        // All four buttons share this activity's onClick, which tells them apart by view id.
        email_btn.setOnClickListener(this);
        call_btn.setOnClickListener(this);
        findViewById(R.id.link_btn).setOnClickListener(this);
        findViewById(R.id.facebook_btn).setOnClickListener(this);

        // A missing extra gives id 0, which is still sent to the server unchanged.
        callData(getIntent().getIntExtra("SPEAKER_ID", 0));
    }

    private void callData(int speaker_id) {
        // A new Retrofit client is built for each call, against the fixed forum base URL, with
        // Gson decoding the reply.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/forum/").addConverterFactory(GsonConverterFactory.create()).build();
        ServerPath server = retrofit.create(ServerPath.class);
        // Arguments are passed by position: language, attendee id, the current event from
        // Constants.event_id, and the stored USER_ID.
        Call<AttendeeDetailResponse> callData = server.attendeeDetailList(language, speaker_id, Constants.event_id, AppManager.getMyInstance().readInt("USER_ID"));
        callData.enqueue(new Callback<AttendeeDetailResponse>() {
            @Override
            public void onResponse(Call<AttendeeDetailResponse> call, Response<AttendeeDetailResponse> response) {
                try {
                    // A status other than 200 leaves the views unchanged and shows no message. A
                    // null body, as on an HTTP error reply, throws and lands in the catch below.
                    if (response.body().getStatus() == 200) {
                        // An empty image path shows the placeholder, and any other path is
                        // appended to the server host. A null path throws here and is reported as
                        // a server error.
                        if (response.body().getProfile_image().equals("")) {
                            profile.setImageResource(R.mipmap.profile_placeholder_img);
                        } else {
                            Picasso.with(SpeakerDetailActivity.this).load("http://203.0.113.10" + response.body().getProfile_image()).into(profile);
                        }
                        name.setText(response.body().getFullname());
                        position.setText(response.body().getPosition());
                        company.setText(response.body().getCompany());
                        desc.setText(response.body().getDescription());
                        email.setText(response.body().getEmail());
                        mobile.setText(response.body().getMobile());
                        linkedin.setText(response.body().getLinkedin());
                        facebook.setText(response.body().getFacebook());
                    }
                } catch (NullPointerException e) {
                    if (language.equals("mn")) {
                        Toast.makeText(SpeakerDetailActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SpeakerDetailActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendeeDetailResponse> call, Throwable t) {
                // Reached only when no response came back at all, such as no connection or a
                // timeout. A bad reply is handled in onResponse instead.
                if (language.equals("mn")) {
                    Toast.makeText(SpeakerDetailActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SpeakerDetailActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.email_btn:
                // Sends a text/plain ACTION_SEND with the shown address in EXTRA_EMAIL. The
                // chooser lets the user pick which app sends it.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email.getText().toString()});
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
                break;
            case R.id.call_btn:
                // Without CALL_PHONE, this tap only asks for the permission and places no call.
                // The call is made only on a later tap, once the permission is held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    break;
                }
                // ACTION_CALL dials the number text exactly as shown, with no confirmation screen
                // in between.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile.getText().toString())));
                break;
            default:
                // LinkedIn and Facebook open only web links
                Uri uri = Uri.parse((v.getId() == R.id.link_btn ? linkedin : facebook).getText().toString());
                // A value with no scheme, such as a bare user name, gives a null scheme and
                // nothing opens. Both "http" and "https" pass the startsWith check.
                if (uri.getScheme() != null && uri.getScheme().startsWith("http")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
        }
    }
}
