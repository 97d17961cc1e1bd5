/*
 * Lists the news items of one content type fetched from the server and opens a detail screen for a
 * tapped item. onCreate installs a custom action bar whose back area finishes the activity. It
 * reads CONTENT_TYPE from the launching intent and the "lang" setting, then calls callData. The
 * asynchronous reply stores the list in arrayList and hands that same list to NewsAdapter. The
 * item click listener reads the list by position to pass image, title, id and link to
 * MenuDetailActivity.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ContentListResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsActivity extends AppCompatActivity {

    private ListView listView_news;
    /**
     * The same list object the adapter shows, so a click position indexes the row that was tapped.
     */
    private ArrayList<ContentListResponse.Content> arrayList;
    /**
     * 0 when the launching intent carries no CONTENT_TYPE extra.
     */
    private int content_type;
    private String language;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Shows only the custom view instead of the default title; elevation 0 removes the bar's
        // shadow.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_blue);
        getSupportActionBar().setElevation(0.0f);
        View view = getSupportActionBar().getCustomView();

        LinearLayout backButton = view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView txtview_action_bar_back_string = view.findViewById(R.id.action_bar_back_string);
        // INVISIBLE hides the back text but keeps its space in the custom bar.
        txtview_action_bar_back_string.setVisibility(View.INVISIBLE);
        TextView actionbarTitle = view.findViewById(R.id.action_bar_title);
        content_type = getIntent().getIntExtra("CONTENT_TYPE",0);

        language = AppManager.getMyInstance().readString("lang");

        if(language.equals("mn")){
            actionbarTitle.setText("Мэдээ");
        } else {
            actionbarTitle.setText("News");
        }

        listView_news = findViewById(R.id.listView_news);
        callData(content_type);
    }

    /**
     * Builds a new Retrofit client per call and enqueues getContentList(language, content_type);
     * the callbacks run on the main thread, so they can set the adapter directly.
     */
    private void callData(int content_type) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);
        Call<ContentListResponse> callData = server.getContentList(language, content_type);
        Log.d("exist", "call data");
        callData.enqueue(new retrofit2.Callback<ContentListResponse>() {
            @Override
            public void onResponse(Call<ContentListResponse> call, Response<ContentListResponse> response) {
                try {
                    // A null body throws a NullPointerException, caught below as the server-error
                    // toast. A status other than 200 leaves the list empty with no message.
                    if(response.body().getStatus() == 200){
                        arrayList = response.body().getList();
                        Log.d("news size", "" + response.body().getList().size());
                        NewsAdapter adapter = new NewsAdapter(NewsActivity.this, R.layout.item_news, arrayList);
                        listView_news.setAdapter(adapter);
                        Log.d("set", "list");
                        // The click listener is only set after a successful reply, so the list has
                        // no item action before the data exists.
                        listView_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(NewsActivity.this,MenuDetailActivity.class);
                                // Image, title, id and link of the tapped item travel as extras
                                // for MenuDetailActivity to read.
                                intent.putExtra("CONTENT_IMAGE",arrayList.get(position).getImage());
                                intent.putExtra("CONTENT_TITLE",arrayList.get(position).getTitle());
                                intent.putExtra("CONTENT_ID",arrayList.get(position).getId());
                                intent.putExtra("CONTENT_LINK",arrayList.get(position).getLink());
                                startActivity(intent);
                            }
                        });
                    }
                }
                catch (NullPointerException e1){
                    if (language.equals("mn")) Toast.makeText(NewsActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    else Toast.makeText(NewsActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void onFailure(Call<ContentListResponse> call, Throwable t) {
                // Runs when the request cannot complete or the reply cannot be converted.
                if (language.equals("mn")) Toast.makeText(NewsActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                else Toast.makeText(NewsActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
            }
        });
    }

}
