/*
 * Shows the partner organisations of the current event, grouped by partner type. onCreate sets up
 * the custom green action bar, reads the saved language code and the event id, then calls
 * callPartners, which builds a Retrofit client and fetches the partner list asynchronously. When
 * the response arrives, each type that has at least one company gets a bold heading TextView
 * followed by a two-column MyGridView backed by a PartnerAdapter. These are appended in server
 * order to the partner_ll container. The language field must be set before callPartners runs,
 * because it is sent with the request and also picks the toast text.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PartnerResponce;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.fentador.mobile.mongolianbankersassociation.wigdet.MyGridView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PartnerActivity extends AppCompatActivity {
    private LinearLayout partner_ll;
    /**
     * companies, partnerAdapter, myGridView and textView are reassigned on every pass of the
     * response loop, so after the loop they refer only to the last group shown.
     */
    private ArrayList<PartnerResponce.Partner.Company> companies;
    /**
     * Receives one company list per grid added, in the same order as the grids in partner_ll.
     */
    private ArrayList<ArrayList<PartnerResponce.Partner.Company>> partner;
    private PartnerAdapter partnerAdapter;
    /**
     * Language code read from AppManager under "lang"; "mn" selects Mongolian text and any other
     * value selects English, and the same code is sent to the server.
     */
    private String language;
    private MyGridView myGridView;
    private TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);

        // Replaces the default action bar with the flat toolbar_green layout tinted with
        // Constants.color; the back button and title below are looked up inside that custom view,
        // so this setup must come first.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.color)));
        View view = getSupportActionBar().getCustomView();

        TextView backText = (TextView)view.findViewById(R.id.action_bar_back_text);
        LinearLayout backButton = (LinearLayout)view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView actionbarTitle = (TextView)view.findViewById(R.id.action_bar_title);


        // INVISIBLE hides the back label but keeps its space, so the back button area keeps its
        // size.
        backText.setVisibility(View.INVISIBLE);

        partner = new ArrayList<ArrayList<PartnerResponce.Partner.Company>>();
        language = AppManager.getMyInstance().readString("lang");

        if (language.equals("mn")){
            actionbarTitle.setText("Хамтрагч байгууллагууд");
        } else {
            actionbarTitle.setText("Partnership");
        }

        partner_ll = (LinearLayout)findViewById(R.id.partner_ll);

        // The event whose partners are listed comes from the shared Constants.event_id, not from
        // the launching intent.
        final int event = Constants.event_id;
        callPartners(event);
    }

    private void callPartners(int event_id) {
        // The base URL ends with a slash, as Retrofit requires, so ServerPath's relative paths
        // resolve under forum/.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);

        // enqueue runs the request off the main thread, and Retrofit delivers onResponse or
        // onFailure on the main thread on Android, so the callbacks can add views directly.
        Call<PartnerResponce> callData = server.partnerList(language, event_id);
        callData.enqueue(new Callback<PartnerResponce>() {
            @Override
            public void onResponse(Call<PartnerResponce> call, Response<PartnerResponce> response) {
                // A missing body, or a null partners or companies list, throws
                // NullPointerException inside this block, and the catch turns it into a
                // server-error toast; a status other than 200 shows nothing at all.
                try{
                    if (response.body().getStatus() == 200){
                        Log.d("partner size", "" + response.body().getPartners().size());
                        if (response.body().getPartners().size() > 0){
                            for (int i = 0; i < response.body().getPartners().size(); i++) {
                                // Types with an empty company list are skipped, so no heading
                                // appears without a grid. Example: types A (3 companies), B (0)
                                // and C (1) produce heading A, grid A, heading C, grid C.
                                if (response.body().getPartners().get(i).getCompanies().size() > 0){

                                    //TextView dynamically
                                    textView = new TextView(PartnerActivity.this);
                                    // Both dimensions wrap the type text, so each heading is only
                                    // as wide as its label.
                                    textView.setLayoutParams(new ActionBar.LayoutParams(
                                            ActionBar.LayoutParams.WRAP_CONTENT,
                                            ActionBar.LayoutParams.WRAP_CONTENT)
                                    );
                                    textView.setPadding(3, 20, 3, 3);
                                    String type = response.body().getPartners().get(i).getType();
                                    textView.setText(type);
                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(18);
                                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                                    partner_ll.addView(textView);
                                    textView.setVisibility(View.GONE);
                                    //Grid view
                                    companies = response.body().getPartners().get(i).getCompanies();
                                    partner.add(companies);
                                    // MyGridView is given the type string as well; the adapter
                                    // wraps this group's company list, laid out two per row.
                                    myGridView = new MyGridView(PartnerActivity.this, type);
                                    myGridView.setNumColumns(2);
                                    partnerAdapter = new PartnerAdapter(PartnerActivity.this, companies);
                                    myGridView.setAdapter(partnerAdapter);
                                    myGridView.setPadding(6, 0, 6, 0);
                                    // The heading is added before the grid, so each heading sits
                                    // directly above its group's grid.
                                    partner_ll.addView(myGridView);
                                    textView.setVisibility(View.VISIBLE);
                                }
                            }//for loop end
                        }

                    }
                } catch (NullPointerException e){
                    // Only the Mongolian message appends the exception text; the English one is
                    // fixed.
                    if (language.equals("mn")) {
                        Toast.makeText(PartnerActivity.this, "Сервертэй холбогдоход алдаа гарлаа." + e.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(PartnerActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<PartnerResponce> call, Throwable t) {
                // onFailure covers transport failures such as no connectivity or a timeout,
                // separately from the bad-response case handled in onResponse.
                if (language.equals("mn")) {
                    Toast.makeText(PartnerActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PartnerActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
