/*
 * Shows one partner company's details: logo, name, partner type, description and contact address.
 * onCreate sets up the custom action bar with an empty title and binds the views. It then tints
 * the status border, the status text and the divider line with Constants.color, and reads the
 * company id from the COMPANY_ID intent extra before calling callCompany. callCompany fetches the
 * detail asynchronously and fills the views. The web button, handled in onClick, opens whatever
 * text the contact view holds at tap time, so its target depends on that response having arrived.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PartnerDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is its own click listener; only the web button is registered with it.
 */
public class PartnerDetailActivity extends AppCompatActivity implements View.OnClickListener{
    private ImageView partner_detail_logo;
    private RelativeLayout partner_detail_status_border;
    private TextView partner_detail_status;
    private TextView partner_detail_title;
    private View view_line;
    private TextView partner_detail_desc;
    private TextView partner_detail_webpage;
    private String language;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_detail);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.color)));
        View view = getSupportActionBar().getCustomView();

        LinearLayout backButton = (LinearLayout)view.findViewById(R.id.action_bar_back);
        TextView backText = (TextView)view.findViewById(R.id.action_bar_back_text);
        // The back label is hidden but keeps its space, so only the back button area responds.
        backText.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView actionbarTitle = (TextView)view.findViewById(R.id.action_bar_title);
        // The title stays empty; the company name is shown in partner_detail_title in the body.
        actionbarTitle.setText("");

        language = AppManager.getMyInstance().readString("lang");

        partner_detail_logo = (ImageView)findViewById(R.id.partner_detail_logo);
        partner_detail_status_border = (RelativeLayout)findViewById(R.id.partner_detail_status_border);
        partner_detail_status = (TextView)findViewById(R.id.partner_detail_status);
        partner_detail_title = (TextView)findViewById(R.id.partner_detail_title);
        view_line = findViewById(R.id.view_line);
        partner_detail_desc = (TextView)findViewById(R.id.partner_detail_desc);
        TextView partner_detail_webpage_title = (TextView)findViewById(R.id.partner_detail_webpage_title);
        partner_detail_webpage = (TextView)findViewById(R.id.partner_detail_webpage);
        final ImageView partner_detail_button_web = (ImageView)findViewById(R.id.partner_detail_button_web);

        // Defaults to 0 when the extra is absent, and that 0 is then sent to the server as the
        // company id.
        final int company_id = getIntent().getIntExtra("COMPANY_ID", 0);
        Log.d("detail company id","" + company_id);

        // Only the heading of the web section is localised here; the company texts come from the
        // server already in the requested language.
        if (language.equals("mn")){
            partner_detail_webpage_title.setText("Цахим хаяг");
        } else {
            partner_detail_webpage_title.setText("Web page");
        }

        //onClick web page
        partner_detail_button_web.setOnClickListener(this);
        //color change
        String color = Constants.color;
        // Color.parseColor throws IllegalArgumentException on an unrecognised format, so
        // Constants.color must be a valid colour string such as #RRGGBB.
        partner_detail_status_border.setBackgroundColor(Color.parseColor(color));
        partner_detail_status.setTextColor(Color.parseColor(color));
        view_line.setBackgroundColor(Color.parseColor(color));
        callCompany(company_id);
    }

    private void callCompany(int company_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);

        // The language and company id are sent together; the response arrives later in one of the
        // two callbacks, on the main thread.
        Call<PartnerDetailResponse> callData = server.partnerDetailList(language, company_id);
        callData.enqueue(new Callback<PartnerDetailResponse>() {
            @Override
            public void onResponse(Call<PartnerDetailResponse> call, Response<PartnerDetailResponse> response) {
                try{
                    // A missing body throws NullPointerException at this status check and is
                    // reported as a toast; any status other than 200 leaves the layout's own
                    // placeholder contents in place.
                    if (response.body().getStatus()== 200){
                        // As with the partner grid, the logo path is appended directly to the host
                        // and needs its own leading slash.
                        Picasso.with(PartnerDetailActivity.this).load("http://203.0.113.10" + response.body().getLogo()).into(partner_detail_logo);
                        partner_detail_title.setText(response.body().getName());
                        partner_detail_status.setText(response.body().getPartner_type());
                        partner_detail_desc.setText(response.body().getDescription());
                        // The contact value also serves as the address the web button opens.
                        partner_detail_webpage.setText(response.body().getContact());
                    }
                } catch (NullPointerException e){
                    if (language.equals("mn")) {
                        Toast.makeText(PartnerDetailActivity.this, "Сервертэй холбогдоход алдаа гарлаа." , Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(PartnerDetailActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<PartnerDetailResponse> call, Throwable t) {
                // Reached on transport failure, such as no connectivity or a timeout, rather than
                // on a bad response.
                if (language.equals("mn")) {
                    Toast.makeText(PartnerDetailActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PartnerDetailActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the web button id is handled; any other id falls through the switch and does
        // nothing.
        switch (v.getId()){
            case R.id.partner_detail_button_web:
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The displayed contact text is parsed as a URI as it stands. If no installed app
                // can handle it, startActivity throws ActivityNotFoundException, which is caught
                // and ignored, so the tap has no visible effect.
                i.setData(Uri.parse(partner_detail_webpage.getText().toString()));
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task rather than on top of
                // this activity's back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
                break;
        }
    }
}
