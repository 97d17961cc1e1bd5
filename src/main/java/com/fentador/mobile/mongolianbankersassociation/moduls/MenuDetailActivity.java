/*
 * Shows one content item. The title and optional image come from intent extras, while the body
 * text is fetched from the server by id and language. An optional link from the extras is shown
 * underlined and opened by an outside viewer on tap. The request starts at the end of onCreate and
 * its callback fills the body and link, so both stay empty until a 200 response arrives.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ContentResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MenuDetailActivity extends AppCompatActivity {

    private TextView menu_detail_title, menu_detail_body, menu_detail_link;
    private ImageView menu_detail_image;
    /**
     * link is a field because the click listener created inside the response callback reads it.
     */
    private String language, link;
    private static String startHtmlTag = "<html><style>body{font-size:14px;font-family:sans-serif;}</style><body>";
    private static String endHtmlTag = "</body></html>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_detail);
        // Custom bar whose back text is hidden; its back area just finishes the activity.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_blue);
        getSupportActionBar().setElevation(0);

        View view = getSupportActionBar().getCustomView();
        TextView actionbarBack = (TextView) view.findViewById(R.id.action_bar_back_string);
        actionbarBack.setVisibility(View.INVISIBLE);
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        actionbarTitle.setText(getIntent().getStringExtra("MENU_BAR_TITLE"));

        // Used for the content request and to pick the language of error toasts.
        language = AppManager.getMyInstance().readString("lang");

        menu_detail_image = (ImageView) findViewById(R.id.menu_detail_image);
        menu_detail_title = (TextView) findViewById(R.id.menu_detail_title);
        View menu_detail_view_line = findViewById(R.id.menu_detail_view_line);
        menu_detail_body = (TextView) findViewById(R.id.menu_detail_body);
        menu_detail_link = (TextView) findViewById(R.id.menu_detail_link);


        String imageUrl = getIntent().getStringExtra("CONTENT_IMAGE");
        String title = getIntent().getStringExtra("CONTENT_TITLE");
        // Defaults to 0 when the CONTENT_ID extra is absent, and is sent to the server as is.
        int id = getIntent().getIntExtra("CONTENT_ID",0);
        link = getIntent().getStringExtra("CONTENT_LINK");

        // Expects CONTENT_IMAGE to be present. An empty string hides the image; otherwise the
        // value is a relative path appended to the server host.
        if (imageUrl.equals("")){
            menu_detail_image.setVisibility(View.GONE);
        } else {
            Picasso.with(this).load("http://203.0.113.10" + imageUrl).into(menu_detail_image);
            menu_detail_image.setVisibility(View.VISIBLE);
        }

        menu_detail_title.setText(title);
        menu_detail_view_line.setBackgroundResource(R.color.color_splash_background);
        callData(id);

    }

    /**
     * Builds a fresh Retrofit client and queues the content request; callbacks arrive on the main
     * thread.
     */
    private void callData(int id){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        ServerPath server = retrofit.create(ServerPath.class);

        Call<ContentResponse> callData = server.getContentV2(language, id);
        callData.enqueue(new Callback<ContentResponse>() {
            @Override
            public void onResponse(Call<ContentResponse> call, Response<ContentResponse> response) {
                try{
                    // A null body raises NullPointerException, handled as a server error toast. A
                    // status other than 200 leaves the body empty with no message.
                    int status = response.body().getStatus();
                    if(status == 200){
                        menu_detail_body.setText(response.body().getContent());
                        // The link row is filled only when a CONTENT_LINK extra was given. The
                        // underline spans the whole text, e.g. 0 to 20 for a 20-character link.
                        if (link != null) {
                            SpannableString ss = new SpannableString(link);
                            ss.setSpan(new UnderlineSpan(), 0, link.length(), 0);
                            menu_detail_link.setText(ss);
                            menu_detail_link.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // Hands the parsed link to whatever app handles ACTION_VIEW
                                    // for it.
                                    intent.setData(Uri.parse(link));
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                } catch (NullPointerException npe){
                    if (language.equals("mn")){
                        Toast.makeText(MenuDetailActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MenuDetailActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContentResponse> call, Throwable t) {
                // Transport-level failure is reported as a connectivity problem in the current
                // language.
                if (language.equals("mn")) {
                    Toast.makeText(MenuDetailActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MenuDetailActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
