/*
 * Detail screen for one exhibitor, whose id arrives in the "exhibitor_id" extra sent by
 * OrganisationActivity. onCreate styles the action bar, reads the language and starts the
 * asynchronous callData request. It then finds the views and sets the field labels in Mongolian or
 * English. The Retrofit callback fills the text views and stores the phone in number. onClick
 * serves the call, web and email buttons using number and the displayed web and email texts. These
 * actions therefore work on the loaded data only after a successful response. The view fields are
 * shared between onCreate, the callback and onClick.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ExhibitorDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrganisationDetailActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * Request code that tags the CALL_PHONE runtime permission request.
   */
  private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;
  /**
   * View fields are assigned in onCreate after callData starts, and are later written by the
   * response callback.
   */
  private TextView organisation_detail_title, organisation_detail_status,
      organisation_detail_project, organisation_detail_desc,
      organisation_detail_address_title, organisation_detail_address,
      organisation_detail_fax_title,
      organisation_detail_phone_title, organisation_detail_phone,
      organisation_detail_webpage_title, organisation_detail_webpage,
      organisation_detail_email_title, organisation_detail_email,
      organisationr_detail_fax;
  private View view_line;
  /**
   * number holds the phone from the last successful response and stays null until one arrives.
   * language works as in the list screen.
   */
  private String language, number;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_organisation_detail);

    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar().setCustomView(R.layout.toolbar_green);
    getSupportActionBar().setElevation(0);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants
        .color)));

    View mCustomView = getSupportActionBar().getCustomView();
    LinearLayout mActionBarBack = (LinearLayout) mCustomView.findViewById(R.id.action_bar_back);
    TextView mActionBarBackText = (TextView) mCustomView.findViewById(R.id.action_bar_back_text);
    mActionBarBackText.setVisibility(View.INVISIBLE);
    mActionBarBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    TextView actionbarTitle = (TextView) mCustomView.findViewById(R.id.action_bar_title);
    // The title is left blank, because the exhibitor name is shown in the page body instead.
    actionbarTitle.setText("");

    language = AppManager.getMyInstance().readString("lang");

    Intent intent = getIntent();
    // A missing extra gives id 0, which is still sent to the server.
    int exhibitor_id = intent.getIntExtra("exhibitor_id", 0);

    // The request starts before the views are looked up. This holds because Retrofit posts its
    // callback to the main thread, which cannot run it until onCreate has returned and the fields
    // are set.
    callData(exhibitor_id);

    organisation_detail_title = (TextView) findViewById(R.id.organisation_detail_title);
    view_line = findViewById(R.id.view_line);
    RelativeLayout organisation_detail_status_rel = (RelativeLayout) findViewById(R.id.organisation_detail_status_rel);
    organisation_detail_status = (TextView) findViewById(R.id.organisation_detail_status);
    organisation_detail_project = (TextView) findViewById(R.id.organisation_detail_project);
    organisation_detail_desc = (TextView) findViewById(R.id.organisation_detail_desc);
    organisation_detail_address_title = (TextView) findViewById(R.id.organisation_detail_address_title);
    organisation_detail_address = (TextView) findViewById(R.id.organisation_detail_address);
    organisation_detail_fax_title = (TextView) findViewById(R.id.organisation_detail_fax_title);
    organisationr_detail_fax = (TextView) findViewById(R.id.organisationr_detail_fax);
    organisation_detail_phone_title = (TextView) findViewById(R.id.organisation_detail_phone_title);
    organisation_detail_phone = (TextView) findViewById(R.id.organisation_detail_phone);
    organisation_detail_webpage_title = (TextView) findViewById(R.id.organisation_detail_webpage_title);
    organisation_detail_webpage = (TextView) findViewById(R.id.organisation_detail_webpage);
    organisation_detail_email_title = (TextView) findViewById(R.id.organisation_detail_email_title);
    organisation_detail_email = (TextView) findViewById(R.id.organisation_detail_email);

    ImageView organisation_detail_button_call = (ImageView) findViewById(R.id.organisation_detail_button_call);
    ImageView organisation_detail_button_web = (ImageView) findViewById(R.id.organisation_detail_button_web);
    ImageView organisation_detail_button_email = (ImageView) findViewById(R.id.organisation_detail_button_email);

    // The divider, the status block and the status text share the same theme colour as the action
    // bar.
    String color = Constants.color;
    view_line.setBackgroundColor(Color.parseColor(color));
    organisation_detail_status_rel.setBackgroundColor(Color.parseColor(color));
    organisation_detail_status.setBackgroundColor(Color.parseColor(color));


    // Static field labels follow "lang": "mn" selects Mongolian and anything else English.
    if (language.equals("mn")) {
      organisation_detail_address_title.setText("Манай хаяг");
      organisation_detail_fax_title.setText("Факс");
      organisation_detail_phone_title.setText("Утас");
      organisation_detail_webpage_title.setText("Цахим хуудас");
      organisation_detail_email_title.setText("И-мэйл");
    } else {
      organisation_detail_address_title.setText("Address");
      organisation_detail_fax_title.setText("Fax");
      organisation_detail_phone_title.setText("Tel");
      organisation_detail_webpage_title.setText("Web");
      organisation_detail_email_title.setText("Email");
    }

    // All three buttons are routed to this class's onClick, which switches on the view id.
    organisation_detail_button_call.setOnClickListener(this);
    organisation_detail_button_web.setOnClickListener(this);
    organisation_detail_button_email.setOnClickListener(this);
  }

  /**
   * Builds a Retrofit client and asks ServerPath.exhibitorDetailList for one exhibitor in the
   * current language. The result is delivered asynchronously on the main thread.
   */
  private void callData(int exhibitor_id) {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("http://203.0.113.10/forum/")
        .addConverterFactory(GsonConverterFactory.create())
        .build();
    ServerPath serverPath = retrofit.create(ServerPath.class);
    Call<ExhibitorDetailResponse> callData = serverPath.exhibitorDetailList(language, exhibitor_id);
    callData.enqueue(new Callback<ExhibitorDetailResponse>() {
      @Override
      public void onResponse(Call<ExhibitorDetailResponse> call, Response<ExhibitorDetailResponse> response) {
        try {

          // Only status 200 updates the views. A null body, or a null field used with equals,
          // throws NullPointerException, which is caught below and shown as the server-error
          // toast.
          if (response.body().getStatus() == 200) {
            organisation_detail_title.setText(response.body().getName());
            organisation_detail_status.setText(response.body().getLocation());
            // An empty projects string hides the line. Otherwise it gets a language prefix, for
            // example "Project: Solar" in English.
            if (response.body().getProjects().equals("")) {
              organisation_detail_project.setVisibility(View.GONE);
            } else {
              organisation_detail_project.setVisibility(View.VISIBLE);
              if (language.equals("mn")) {
                organisation_detail_project.setText("Төсөл: " + response.body().getProjects());
              } else {
                organisation_detail_project.setText("Project: " + response.body().getProjects());
              }
            }
            organisation_detail_desc.setText(response.body().getDescription());
            organisation_detail_address.setText(response.body().getAddress());
            organisationr_detail_fax.setText(response.body().getFax());
            organisation_detail_phone.setText(response.body().getPhone());
            // Kept separately so the call button dials the server value rather than reading the
            // text view.
            number = response.body().getPhone();
            organisation_detail_webpage.setText(response.body().getWebsite());
            organisation_detail_email.setText(response.body().getEmail());
          }
        } catch (NullPointerException e) {
          // Server-side failure message in the current language. Fields set before the exception
          // keep their new values.
          if (language.equals("mn")) {
            Toast.makeText(OrganisationDetailActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
          } else {
            Toast.makeText(OrganisationDetailActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
          }
        }
      }

      @Override
      public void onFailure(Call<ExhibitorDetailResponse> call, Throwable t) {
        // Network failure; all views keep their layout defaults.
        if (language.equals("mn")) {
          Toast.makeText(OrganisationDetailActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(OrganisationDetailActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
        }
      }
    });
  }

  @Override
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.organisation_detail_button_call:
        // From API 23 the call permission is checked at runtime. If it is missing, permission is
        // requested and the method returns without dialing, so the user has to tap again after
        // granting.
        if (Build.VERSION.SDK_INT >= 23) {
          if (checkSelfPermission(android.Manifest.permission.CALL_PHONE)
              != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE},
                PERMISSIONS_REQUEST_PHONE_CALL);
            return;
          }
        }

        // Dials directly with a "tel:" URI built from the stored number, for example "tel:" +
        // "99112233".
        Intent i = new Intent(Intent.ACTION_CALL);
        i.setData(Uri.parse("tel:" + number));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        break;

      case R.id.organisation_detail_button_web:

        // The URL is whatever text the web field shows, normally the website from the response,
        // and is parsed as-is.
        String url = organisation_detail_webpage.getText().toString();
        i = new Intent(android.content.Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app can open the URL, the exception is caught and nothing is shown to the user.
        try {
          startActivity(i);
        } catch (ActivityNotFoundException e) {
          e.getMessage();
        }

        break;
      case R.id.organisation_detail_button_email:
        // Plain-text send intent with the shown email address as the recipient. The chooser lets
        // the user pick the mail app.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{organisation_detail_email.getText().toString()});

        startActivity(Intent.createChooser(emailIntent, "Send Email"));
        break;
      default:
        break;
    }
  }
}
