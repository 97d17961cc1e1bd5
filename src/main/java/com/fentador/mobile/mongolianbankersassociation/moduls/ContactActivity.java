/*
 * Shows the association's contact details in Mongolian or English, depending on the saved "lang"
 * value, and turns taps on its icons into a phone call, a web page, an email chooser or a return
 * to SplashScreenActivity. onCreate builds the custom action bar, finds every view, fills the
 * texts and only then registers this activity as the click listener. onClick then sends each tap
 * to its action by view id. The phone number, site and email address shown in the views are
 * separate literals from the ones onClick opens.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;

/**
 * The class is its own View.OnClickListener, so a single onClick handles all five registered views
 * and tells them apart by id.
 */
public class ContactActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These views are filled once in onCreate, from whichever language branch runs, and are not
     * changed afterwards.
     */
    private TextView contact_address_title, contact_address, contact_fax_title, contact_fax,
            contact_phone_title, contact_phone, contact_web_title, contact_web,
            contact_email_title, contact_email, contact_language_text, contact_language;

    private ImageView contact_phone_call, contact_web_page, contact_email_send, contact_language_btn;

    private LinearLayout change_language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Passing only DISPLAY_SHOW_CUSTOM replaces all of the bar's display options, so the
        // toolbar_blue layout is what the user sees instead of the default title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setCustomView(R.layout.toolbar_blue);
        // The custom view is fetched only after setCustomView has inflated toolbar_blue, so the
        // back and title lookups below search that layout.
        View view = getSupportActionBar().getCustomView();
        ((TextView) view.findViewById(R.id.action_bar_back_string))
                .setVisibility(View.INVISIBLE);
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title view is filled later, inside the language branch, with the screen's heading.
        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);

        contact_address_title = (TextView) findViewById(R.id.contact_address_title);
        contact_address = (TextView) findViewById(R.id.contact_address);
        contact_fax_title = (TextView) findViewById(R.id.contact_fax_title);
        contact_fax = (TextView) findViewById(R.id.contact_fax);
        contact_phone_title = (TextView) findViewById(R.id.contact_phone_title);
        contact_phone = (TextView) findViewById(R.id.contact_phone);
        contact_web_title = (TextView) findViewById(R.id.contact_web_title);
        contact_web = (TextView) findViewById(R.id.contact_web);
        contact_email_title = (TextView) findViewById(R.id.contact_email_title);
        contact_email = (TextView) findViewById(R.id.contact_email);
        contact_phone_call = (ImageView) findViewById(R.id.contact_phone_call);
        contact_web_page = (ImageView) findViewById(R.id.contact_web_page);
        contact_email_send = (ImageView) findViewById(R.id.contact_email_send);
        contact_language = (TextView) findViewById(R.id.contact_language);
        contact_language_text = (TextView) findViewById(R.id.contact_language_text);
        contact_language_btn = (ImageView) findViewById(R.id.contact_language_btn);
        change_language = (LinearLayout) findViewById(R.id.change_language);

        // choose the texts by the saved language
        if (AppManager.getMyInstance().readString("lang").equals("mn")){
            // Only the exact value "mn" picks Mongolian; any other saved value falls through to
            // the English texts.
            actionbarTitle.setText("Бидэнтэй холбогдох");
            contact_address_title.setText("Манай хаяг");
            contact_address.setText("Жишээ байр, Жишээ гудамж-1, Шуудангийн хайрцаг-1, Жишээ дүүрэг, Жишээ хот, Жишээ улс");
            contact_fax_title.setText("Факс");
            // Fax and phone show the same text in both languages; changing it here does not change
            // the number dialled in onClick.
            contact_fax.setText("11-000000");
            contact_phone_title.setText("Утас");
            contact_phone.setText("11-000000");
            contact_web_title.setText("Цахим хуудас");
            contact_web.setText("www.sample-org.example");
            contact_email_title.setText("И-мэйл");
            contact_email.setText("info@sample-org.example");
            contact_language.setText("Хэл солих");
            contact_language_text.setText("Монгол");
        } else {
            actionbarTitle.setText("Contact");
            contact_address_title.setText("Address");
            contact_address.setText("Sample building, Example Street-1, P.O.Box-1, Sample district, Sample City, Sample Country");
            contact_fax_title.setText("Fax");
            contact_fax.setText("11-000000");
            contact_phone_title.setText("Phone");
            contact_phone.setText("11-000000");
            contact_web_title.setText("Web-site");
            contact_web.setText("www.sample-org.example");
            contact_email_title.setText("Email");
            contact_email.setText("info@sample-org.example");
            contact_language.setText("Change language");
            contact_language_text.setText("English");
        }
        // Listeners are registered after every view and text is in place; all five go to this
        // class's onClick.
        contact_phone_call.setOnClickListener(this);
        contact_web_page.setOnClickListener(this);
        contact_email_send.setOnClickListener(this);
        contact_language_btn.setOnClickListener(this);
        change_language.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_phone_call:
                // ACTION_CALL needs the CALL_PHONE runtime permission, so it is checked before any
                // call intent is built, and the request uses code 1.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    // When the permission is missing, this tap only asks for it and places no
                    // call.
                    break;
                }
                try {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // The dialled number is its own literal, independent of the contact_phone
                    // text.
                    callIntent.setData(Uri.parse("tel:11000000"));
                    startActivity(callIntent);
                } catch (ActivityNotFoundException activityException) {
                    // Only ActivityNotFoundException is caught; it is logged and the screen stays
                    // as it is.
                    Log.e("Calling a Phone Number", "Call failed", activityException);
                }
                break;
            case R.id.contact_web_page:
                // This address is kept apart from the contact_web text, so both must be edited
                // together.
                String url = "http://www.sample-org.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case R.id.contact_email_send:
                // A mailto URI with ACTION_SENDTO narrows the targets to email apps, and
                // createChooser asks the user to pick one each time.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto","info@sample-org.example", null));
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                break;
            case R.id.contact_language_btn:
                // SplashScreenActivity is started with "flag" true, and finish then removes this
                // screen so Back cannot return to texts in the old language.
                Intent intent_lang = new Intent(this, SplashScreenActivity.class);
                intent_lang.putExtra("flag", true);
                startActivity(intent_lang);
                finish();
                break;
            case R.id.change_language:
                // Same steps as the icon above, so tapping the whole row behaves like tapping the
                // icon.
                Intent intent_lang1 = new Intent(this, SplashScreenActivity.class);
                intent_lang1.putExtra("flag", true);
                startActivity(intent_lang1);
                finish();
                break;
        }
    }
}
