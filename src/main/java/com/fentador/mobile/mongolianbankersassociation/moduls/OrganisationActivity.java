/*
 * Shows the exhibitors of the event given by Constants.event_id as a tappable list, in Mongolian
 * or English. onCreate sets up the green custom action bar, reads the stored "lang" value and then
 * calls callExhibitors. callExhibitors sends an asynchronous Retrofit request through
 * ServerPath.exhibitorList. Its callback fills the ListView through OrganisationAdapter. A tapped
 * row opens OrganisationDetailActivity with that row's id in the "exhibitor_id" extra. language
 * must be read before the request, because it is both a request parameter and the switch for every
 * toast text.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ExhibitorResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrganisationActivity extends AppCompatActivity {

  private ListView listView;
  /**
   * Starts empty and is replaced by the server's list on a successful response. The same list is
   * handed to the adapter, so a click position indexes the row that was shown.
   */
  private ArrayList<ExhibitorResponse.Exhibitor> exhibitors;
  /**
   * Set in onCreate from the stored "lang" value. "mn" selects the Mongolian texts and any other
   * value selects English.
   */
  private String language;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_organisation);

    // Replaces the standard action bar with the toolbar_green layout, tinted with Constants.color
    // and with no shadow.
    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar().setCustomView(R.layout.toolbar_green);
    getSupportActionBar().setElevation(0);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants
        .color)));
    View mCustomView = getSupportActionBar().getCustomView();

    TextView mActionBarBackText = (TextView) mCustomView.findViewById(R.id.action_bar_back_text);
    // Only the back text is hidden; tapping the back area still finishes this activity.
    mActionBarBackText.setVisibility(View.INVISIBLE);
    LinearLayout mActionBarBack = (LinearLayout) mCustomView.findViewById(R.id.action_bar_back);
    mActionBarBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    TextView actionbarTitle = (TextView) mCustomView.findViewById(R.id.action_bar_title);

    language = AppManager.getMyInstance().readString("lang");
    if (language.equals("mn")) {
      actionbarTitle.setText("Үзэсгэлэнд оролцогчид");
    } else {
      actionbarTitle.setText("Exhibitors");
    }

    // Keeps the field non-null until the response arrives, so the list stays empty while loading
    // or after an error.
    exhibitors = new ArrayList<>();
    int event_id = Constants.event_id;
    listView = (ListView) findViewById(R.id.organisations_list);
    // listView is assigned before the request goes out, so the callback always has a view to
    // attach the adapter to.
    callExhibitors(event_id);
  }

  /**
   * Builds a new Retrofit client with a Gson converter on each call and enqueues the request. On
   * Android, Retrofit delivers both callbacks on the main thread, so they can touch views
   * directly.
   */
  private void callExhibitors(int event_id) {

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("http://203.0.113.10/forum/")
        .addConverterFactory(GsonConverterFactory.create())
        .build();
    ServerPath server = retrofit.create(ServerPath.class);
    Call<ExhibitorResponse> callData = server.exhibitorList(language, event_id);
    callData.enqueue(new Callback<ExhibitorResponse>() {
      @Override
      public void onResponse(Call<ExhibitorResponse> call, Response<ExhibitorResponse> response) {
        try {

          // Only a body status of 200 fills the list. Any other status leaves the list empty with
          // no message. A missing body throws NullPointerException, which the catch below turns
          // into the server-error toast.
          if (response.body().getStatus() == 200) {
            exhibitors = response.body().getExhibitors();

            OrganisationAdapter organisationAdapter = new OrganisationAdapter(OrganisationActivity.this,
                R.layout.item_organisation, exhibitors);
            listView.setAdapter(organisationAdapter);

            // The listener is set only after a successful load, so taps do nothing before data
            // exists.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // For example, tapping position 2 sends the id of the third exhibitor in the list
                // returned by the server.
                int exhibitor_id = exhibitors.get(position).getId();

                Intent intent = new Intent(OrganisationActivity.this, OrganisationDetailActivity.class);
                intent.putExtra("exhibitor_id", exhibitor_id);

                startActivity(intent);

              }
            });
          }
        } catch (NullPointerException e) {
          // Server-side failure message in the current language.
          if (language.equals("mn")) {
            Toast.makeText(OrganisationActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
          } else {
            Toast.makeText(OrganisationActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
          }
        }
      }

      @Override
      public void onFailure(Call<ExhibitorResponse> call, Throwable t) {
        if (language.equals("mn")) {
          Toast.makeText(OrganisationActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(OrganisationActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
        }
      }
    });
  }
}
