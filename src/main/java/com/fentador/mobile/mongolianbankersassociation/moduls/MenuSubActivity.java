/*
 * Shows a list of content items for one content type, with a logo and an optional principles row
 * that depend on that type. onCreate sets up a custom action bar whose back area finishes the
 * screen. It then reads the title and type from the starting intent and the language from
 * AppManager, and calls callData. callData asks the server for the list in that language and type;
 * on success MenuSubAdapter fills the ListView, and a row tap opens MenuDetailActivity with that
 * item's fields. The static helper sets a ListView's height to fit all its rows.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ContentListResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MenuSubActivity extends AppCompatActivity {

    private ScrollView menu_sub_scroll;
    private ListView menu_detail_list;
    private ImageView sub_menu_logo;
    private RelativeLayout tos;
    private TextView tos8zarchim;
    private int content_type;
    private ArrayList<ContentListResponse.Content> arrayList;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_sub);

        // Only the custom view is shown, so the layout set below takes the place of the default
        // title, and elevation 0 removes the bar's shadow.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_blue);
        getSupportActionBar().setElevation(0);

        View view = getSupportActionBar().getCustomView();

        LinearLayout backButton = view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView backText = view.findViewById(R.id.action_bar_back_string);
        // INVISIBLE rather than GONE, so the back text is hidden but still takes its space in the
        // bar's layout.
        backText.setVisibility(View.INVISIBLE);

        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        actionbarTitle.setText(getIntent().getStringExtra("MENU_BAR_TITLE"));

        arrayList = new ArrayList<>();

        // A missing extra gives 0, which matches none of the branches below, so the logo and
        // principles row stay as the layout defines them.
        content_type = getIntent().getIntExtra("CONTENT_TYPE", 0);
        Log.d("content type", content_type + "");
        // This language is used by the branches below, by the server call and by every error
        // toast; only "mn" selects the Mongolian texts and any other value gets English.
        language = AppManager.getMyInstance().readString("lang");

        menu_sub_scroll = (ScrollView) findViewById(R.id.menu_sub_scroll);
        sub_menu_logo = (ImageView) findViewById(R.id.sub_menu_logo);
        menu_detail_list = (ListView) findViewById(R.id.menu_detail_list);

        tos = (RelativeLayout) findViewById(R.id.tos);
        tos8zarchim = (TextView) findViewById(R.id.tos8zarchim);

        // Type 5 sets its logo and shows the principles row with a caption in the chosen language.
        // Type 4 sets another logo and removes the row. Type 6 only removes the row and keeps the
        // layout's logo.
        if (content_type == 5) {
            sub_menu_logo.setBackgroundResource(R.mipmap.logo_tos);

            if (language.equals("mn")) {
                tos8zarchim.setText("ТоС хөтөлбөрийн 8 зарчим");
            } else {
                tos8zarchim.setText("ToC 8 principles");
            }

            tos.setVisibility(View.VISIBLE);
            tos8zarchim.setVisibility(View.VISIBLE);

        } else if (content_type == 4) {
            sub_menu_logo.setBackgroundResource(R.mipmap.logo_mba);
            tos.setVisibility(View.GONE);
            tos8zarchim.setVisibility(View.GONE);
        } else if (content_type == 6) {
            tos.setVisibility(View.GONE);
            tos8zarchim.setVisibility(View.GONE);
        }

        // The listener is set for every type, but a GONE row gets no taps, so only type 5 or a row
        // the layout leaves visible can open PrincipleActivity.
        tos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuSubActivity.this, PrincipleActivity.class);
                startActivity(intent);
            }
        });

        // Called last, after the list view and language are set, because the response callback
        // uses both.
        callData(content_type);
    }

    /**
     * Builds a new Retrofit client with a Gson converter on each call and enqueues the request, so
     * the result arrives later in one of the two callbacks rather than being returned.
     */
    private void callData(int type){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.1/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServerPath server = retrofit.create(ServerPath.class);
        Call<ContentListResponse> callData = server.getContentList(language, type);

        Log.d("exist", "call data");
        callData.enqueue(new Callback<ContentListResponse>() {
            @Override
            public void onResponse(Call<ContentListResponse> call, Response<ContentListResponse> response) {

                // A missing body surfaces as a NullPointerException and is reported as a server error
                try {
                    // The 200 checked here is the status field inside the response body, not the
                    // HTTP code; any other value leaves the list as it was and shows no message.
                    if (response.body().getStatus() == 200) {

                        // The field is replaced, and this same reference goes to the adapter and
                        // is read by the click listener, so a tapped position picks the item shown
                        // at that row.
                        arrayList = response.body().getList();

                        MenuSubAdapter adapter = new MenuSubAdapter(MenuSubActivity.this, R.layout.item_menu_sub, arrayList);
                        menu_detail_list.setAdapter(adapter);
                        menu_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                Intent intent = new Intent(MenuSubActivity.this, MenuDetailActivity.class);
                                intent.putExtra("CONTENT_TITLE", arrayList.get(i).getTitle());
                                intent.putExtra("CONTENT_ID", arrayList.get(i).getId());
                                intent.putExtra("CONTENT_IMAGE", "");
                                intent.putExtra("CONTENT_LINK", arrayList.get(i).getLink());
                                startActivity(intent);
                            }
                        });
                    }
                } catch (NullPointerException e) {
                    if (language.equals("mn")) {
                        Toast.makeText(MenuSubActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MenuSubActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }

            }

            // Runs when no usable response came back, such as when the network is down or the body
            // could not be converted.
            @Override
            public void onFailure(Call<ContentListResponse> call, Throwable t) {
                if (language.equals("mn")) {
                    Toast.makeText(MenuSubActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MenuSubActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Sets the list's height to the sum of all row heights plus the dividers between rows, so the
     * list can show every row without scrolling itself. For example, three rows of 100 px with a 2
     * px divider give 300 + 2 × 2 = 304 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter mAdapter = listView.getAdapter();

        int totalHeight = 0;

        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, and measuring with
            // UNSPECIFIED lets each row report its natural height.
            View mView = mAdapter.getView(i, null, listView);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
            Log.w("HEIGHT" + i, String.valueOf(totalHeight));

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Dividers sit only between rows, so there is one fewer divider than there are rows.
        params.height = totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1));

        listView.setLayoutParams(params);

        // Asks for a new layout pass so the changed height is applied.
        listView.requestLayout();
    }

}
