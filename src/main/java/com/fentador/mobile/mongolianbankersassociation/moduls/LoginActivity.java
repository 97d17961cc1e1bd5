/*
 * Shows a login screen for one event passed in through intent extras, checks the entered email and
 * asks the server whether that email is registered for the event. onCreate copies the event extras
 * into instance fields, paints the header and button in the event colour and picks texts from the
 * stored "lang" value. The login button then runs the empty check, emailValidate and callLogin in
 * that order. When the response body reports status 200, callLogin stores the user and event data
 * through AppManager and Constants, records the event id in Realm and passes the same extras on to
 * MainActivity. The Realm instance opened in onCreate is used by that callback and closed in
 * onDestroy.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.LoginedEvents;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.LoginResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.fentador.mobile.mongolianbankersassociation.wigdet.RoundedCorners;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends AppCompatActivity {
    private ImageView banner_img;
    /**
     * Event id from the "EVENT_ID" extra; it is sent to the server with the email and becomes the
     * primary key of the LoginedEvents row.
     */
    private int id;
    private EditText email;
    private Realm realm;
    private String language;
    /**
     * Event fields read once in onCreate; callLogin writes them to AppManager and forwards them
     * unchanged to MainActivity, and the failure toast shows mail and phone as contacts.
     */
    private String location, name, date, description,phone,mail,banner,color,speakerMenuName;
    private String time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Opened here and kept for the activity's lifetime so the asynchronous login callback can
        // write to it; onDestroy pairs this with close().
        realm = Realm.getDefaultInstance();
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        View view = getSupportActionBar().getCustomView();
        try {
            // Only a NullPointerException is caught, so when Constants.color is null the action
            // bar keeps its default background and only a log line is written.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.color)));
        }
        catch (NullPointerException e){
            Log.d("TAG","Cannot get color");
        }
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);
        TextView backText = view.findViewById(R.id.action_bar_back_text);
        // The custom toolbar replaces the standard up button, so closing the activity is wired by
        // hand.
        backButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            }
        });
        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        language = AppManager.getMyInstance().readString("lang");
        banner = AppManager.getMyInstance().readString("EVENT_BANNER");
        RelativeLayout relative = (RelativeLayout) findViewById(R.id.relative);
        ImageView image = findViewById(R.id.image);
        TextView login_upcoming_event_day = (TextView) findViewById(R.id.login_upcoming_event_day);
        TextView login_upcoming_event_month = (TextView) findViewById(R.id.login_upcoming_event_month);
        TextView login_upcoming_event_title = (TextView) findViewById(R.id.login_upcoming_event_title);
        TextView login_upcoming_event_time = (TextView) findViewById(R.id.login_upcoming_event_time);
        TextView login_upcoming_event_place = (TextView) findViewById(R.id.login_upcoming_event_place);
        // Every extra must be supplied by the starting activity; date, color and language are used
        // below without null checks.
        location = getIntent().getStringExtra("EVENT_LOCATION");
        name = getIntent().getStringExtra("EVENT_NAME");
        date = getIntent().getStringExtra("EVENT_DATE");
        description = getIntent().getStringExtra("EVENT_DESCRIPTION");
        // Falls back to 0 when the extra is missing.
        id = getIntent().getIntExtra("EVENT_ID",0);
        time = getIntent().getStringExtra("EVENT_TIME");
        phone = getIntent().getStringExtra("EVENT_PHONE");
        mail = getIntent().getStringExtra("EVENT_MAIL");
        banner = getIntent().getStringExtra("EVENT_BANNER");
        color = getIntent().getStringExtra("EVENT_COLOR");
        speakerMenuName = getIntent().getStringExtra("EVENT_SPEAKER_MENU_NAME");
        // The event colour string is parsed three times, for the header, the image background and
        // the login button.
        relative.setBackgroundColor(Color.parseColor(color));
        image.setBackgroundColor(Color.parseColor(color));
        // Assumes a "yyyy-MM-dd" layout: characters 5 and 6 are the month and everything from
        // index 8 on is the day, so "2000-07-09" gives month "07" and day "09".
        String month = date.substring(5,7);
        String day = date.substring(8);
        login_upcoming_event_day.setText(day);
        banner_img = findViewById(R.id.banner_img);
        email = findViewById(R.id.et_email);
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button login = findViewById(R.id.btn_login);
        login.setBackgroundColor(Color.parseColor(color));
        // Any language value other than "mn" falls into the English branch.
        if (language.equals("mn")){
            // A leading zero is stripped before the suffix is added, so "07" becomes "7"; "10" to
            // "12" start with "1" and keep both digits.
            if(month.substring(0,1).equals("0")){
                month = month.replace("0","")+"-р сар";
            }else{
                month = month+"-р сар";
            }
            // INVISIBLE hides the back label but still reserves its space in the toolbar, so the
            // layout does not shift.
            backText.setVisibility(View.INVISIBLE);
            backText.setText("БУЦАХ");
            actionbarTitle.setText("НЭВТРЭХ");
            email.setHint("Бүртгүүлсэн и-мэйл хаягаа оруулах");
            login.setText("НЭВТРЭХ");
        }else{
            // Turns the two-digit month into an English name through getMonthString.
            month = getMonthString(month);
            backText.setVisibility(View.INVISIBLE);
            actionbarTitle.setText("LOGIN");
            email.setHint("Input registration email");
            login.setText("LOGIN");
        }
        // The banner extra is a path appended to the server base, and Picasso loads it
        // asynchronously into banner_img.
        Picasso.with(this).load("http://203.0.113.10" + banner).
                transform(new RoundedCorners(0, 20)).into(banner_img);
        login_upcoming_event_month.setText(month);
        login_upcoming_event_title.setText(name);
        login_upcoming_event_time.setText(time);
        login_upcoming_event_place.setText(location);
        // Input is trimmed first, so an email made only of spaces counts as empty and gets the
        // "input email" toast rather than the format toast.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailString = email.getText().toString().trim();
                if (emailString.matches("")){
                    if(language.equals("mn")){
                        Toast.makeText(LoginActivity.this, "Бүртгүүлсэн и-мэйл хаягаа оруулна уу.", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(LoginActivity.this, "Input registration email.", Toast.LENGTH_LONG).show();
                    }
                }else if(emailValidate(emailString)){
                    // Reached only when emailValidate returned true; on false that method has
                    // already shown its own toast.
                    callLogin(emailString);
                }
            }
        });
    }

    /**
     * Shows the localized format error itself, so callers only need the boolean.
     */
    private boolean emailValidate(String email) {
        boolean valid;

        if(email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
            valid = true;
        }else{
            if(language.equals("mn")){
                Toast.makeText(LoginActivity.this, "И-мэйл хаягаа зөв оруулна уу.", Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(LoginActivity.this, "Input valid email address.", Toast.LENGTH_LONG).show();
            }
            valid = false;
        }
        return valid;
    }

    private void callLogin(String email){

        // A new Retrofit client with a Gson converter is built on every tap, and ServerPath.login
        // defines the request sent.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);
        // Parameters go in the order language, event id, email, matching the ServerPath.login
        // signature.
        Call<LoginResponse> callData = server.login (language,id,email);
        // enqueue runs the call off the main thread, and Retrofit delivers these callbacks back on
        // the Android main thread, so the toasts and startActivity below are allowed here.
        callData.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                try{
                    // Success is judged by the status field inside the body, not the HTTP code; a
                    // null body throws here and lands in the catch below.
                    if (response.body().getStatus() == 200) {
                        AppManager.getMyInstance().writeString("USER_PROFILE",response.body().getProfile());
                        AppManager.getMyInstance().writeString("USER_NAME",response.body().getUsername());
                        AppManager.getMyInstance().writeString("USER_NAME_ENG",response.body().getUsername_eng());
                        AppManager.getMyInstance().writeString("USER_EMAIL",response.body().getUseremail());
                        AppManager.getMyInstance().writeInt("USER_ID",response.body().getUserid());
                        AppManager.getMyInstance().writeBoolean("HIDE_EMAIL",response.body().isHide_email());
                        AppManager.getMyInstance().writeBoolean("HIDE_PHONE",response.body().isHide_phone());
                        // These flags are static fields on Constants, so they are global and stay
                        // set for the rest of the process.
                        Constants.preso_menu = response.body().isPreso_menu();
                        Constants.speaker_menu = response.body().isSpeaker_menu();
                        Constants.partner_menu = response.body().isPartner_menu();
                        Constants.exhibitor_menu = response.body().isExhibitor_menu();
                        Log.d("login_location",location);
                        // The intent extras are saved under UPCOMING_EVENT_* keys so later screens
                        // can read the event after this activity is gone.
                        AppManager.getMyInstance().writeString("UPCOMING_EVENT_LOCATION",location);
                        Log.d("login_name",name);
                        AppManager.getMyInstance().writeString("UPCOMING_EVENT_NAME",name);
                        AppManager.getMyInstance().writeString("UPCOMING_EVENT_DATE",date);
                        AppManager.getMyInstance().writeString("UPCOMING_EVENT_DESCRIPTION",description);
                        Log.d("login_time",time);
                        AppManager.getMyInstance().writeString("UPCOMING_EVENT_TIME",time);
                        AppManager.getMyInstance().writeString("UPCOMING_EVENT_PHONE",phone);
                        AppManager.getMyInstance().writeString("UPCOMING_EVENT_MAIL",mail);
                        AppManager.getMyInstance().writeString("EVENT_BANNER",banner);

                        // createObject must run inside a write transaction, and the id passed
                        // becomes the object's primary key; the object itself needs no further
                        // setup.
                        realm.beginTransaction();
                        LoginedEvents events = realm.createObject(LoginedEvents.class, id);
                        realm.commitTransaction();

                        // Forwards the same extras this activity received, plus the event colour
                        // and speaker menu name, which are not stored through AppManager above.
                        Intent MainIntent = new Intent(LoginActivity.this,MainActivity.class);
                        MainIntent.putExtra("EVENT_LOCATION",location);
                        MainIntent.putExtra("EVENT_NAME",name);
                        MainIntent.putExtra("EVENT_DATE",date);
                        MainIntent.putExtra("EVENT_DESCRIPTION",description);
                        MainIntent.putExtra("EVENT_ID", id);
                        MainIntent.putExtra("EVENT_TIME",time);
                        MainIntent.putExtra("EVENT_PHONE",phone);
                        MainIntent.putExtra("EVENT_MAIL",mail);
                        MainIntent.putExtra("EVENT_BANNER", banner);
                        MainIntent.putExtra("EVENT_COLOR", color);
                        MainIntent.putExtra("EVENT_SPEAKER_MENU_NAME", speakerMenuName);
                        startActivity(MainIntent);
                        // Removes the login screen from the back stack, so Back from MainActivity
                        // does not return here.
                        finish();
                    }else{
                        // Any status other than 200 is treated as an unregistered email, and the
                        // message points the user to the event's mail and phone.
                        if(language.equals("mn")){
                            Toast.makeText(LoginActivity.this, "Бүргэгдээгүй и-мэйл байна. " +mail+" и-мэйл болон "+phone +" утсаар холбогдоно уу.", Toast.LENGTH_LONG).show();

                        }else{
                            Toast.makeText(LoginActivity.this, "Your email has not registered yet. Please contact us via email to "+ mail+ " or call to " + phone, Toast.LENGTH_LONG).show();
                        }

                    }
                }
                catch (NullPointerException e){
                    // Any NullPointerException in the success path, including a null body, ends
                    // here with the server-error message.
                    if(language.equals("mn")){
                        Toast.makeText(LoginActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    }
                    else{
                        Toast.makeText(LoginActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }

            }

            // Called for transport failures such as no connection, when no response reached the
            // app at all.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if(language.equals("mn")) {
                    Toast.makeText(LoginActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(LoginActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Maps "01" to "12" onto English month names; any other string, such as "13", is returned
     * unchanged.
     */
    private String getMonthString(String month) {
        switch (month) {
            case "01":
                month = "January";
                break;
            case "02":
                month = "February";
                break;
            case "03":
                month = "March";
                break;
            case "04":
                month = "April";
                break;
            case "05":
                month = "May";
                break;
            case "06":
                month = "June";
                break;
            case "07":
                month = "July";
                break;
            case "08":
                month = "August";
                break;
            case "09":
                month = "September";
                break;
            case "10":
                month = "October";
                break;
            case "11":
                month = "November";
                break;
            case "12":
                month = "December";
                break;
        }
        return month;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the instance from onCreate; each Realm.getDefaultInstance() call needs a
        // matching close().
        realm.close();
    }
}
