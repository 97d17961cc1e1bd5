/*
 * Shows an event's agenda as swipeable day pages with tabs. onCreate sets up a custom colored
 * action bar and reads the language and event id, then calls callAgenda. callAgenda fetches the
 * agenda asynchronously through Retrofit. On status 200 it adds one MyFragment per day to
 * ViewPagerAdapter, using the day as the title, and builds the tabs from it. The language read at
 * start chooses between mn and English text for the title and for every error toast.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendasResponseV2;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AgendaActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);
        // Constants.color must be a string that Color.parseColor accepts, such as "#1A7F3C".
        // Otherwise parseColor throws IllegalArgumentException and the activity does not start.
        String color = Constants.color;

        // Read once here and reused by onCreate and both callbacks, each of which calls
        // language.equals, so it must not be null.
        language = AppManager.getMyInstance().readString("lang");

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

        View view = getSupportActionBar().getCustomView();
        ((TextView) view.findViewById(R.id.action_bar_back_text)).setVisibility(View.INVISIBLE);
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgendaActivity.this.finish();
            }
        });
        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        if (language.equals("mn")) {
            actionbarTitle.setText("Хөтөлбөр");
        } else {
            actionbarTitle.setText("Agenda");
        }

        viewPager = (ViewPager) findViewById(R.id.day_view_pager);
        tabLayout = (TabLayout) findViewById(R.id.day_tab);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Constants.color));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.color_speech_item_speecher), Color.parseColor(Constants.color));
        int event = Constants.event_id;
        callAgenda(event);
    }

    private void callAgenda(int event_id) {
        // A new Retrofit client is built on each call with a fixed base URL and the Gson
        // converter, which turns the JSON reply into AgendasResponseV2.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);
        Call<AgendasResponseV2> callData = server.agendaListV2(language, event_id);

        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so they can touch views directly.
        callData.enqueue(new Callback<AgendasResponseV2>() {
            @Override
            public void onResponse(Call<AgendasResponseV2> call, Response<AgendasResponseV2> response) {
                try {
                    // For non-2xx HTTP codes Retrofit leaves body() null, so this call throws and
                    // control lands in the catch below. A body whose status isn't 200 shows
                    // nothing at all.
                    if (response.body().getStatus() == 200) {
                        // Days are added in server order, so a reply with two days gives two
                        // pages, and tab 0 is the first day, titled with its getDay value.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                        for (int i=0; i<response.body().getAgendaOfDayArrayList().size(); i++){
                            Log.d("AGENDA SIZE",""+response.body().getAgendaOfDayArrayList().get(i).getAgendaList().size());
                            adapter.addFragment(new MyFragment(response.body().getAgendaOfDayArrayList().get(i).getAgendaList()),response.body().getAgendaOfDayArrayList().get(i).getDay());
                        }
                        // The adapter is attached before setupWithViewPager because the TabLayout
                        // creates one tab per page, using the adapter's getPageTitle.
                        viewPager.setAdapter(adapter);
                        tabLayout.setupWithViewPager(viewPager);
                    }
                } catch (NullPointerException e) {
                    // Any NullPointerException above, such as from a missing body or day list,
                    // shows a server-error toast instead of crashing.
                    e.getMessage();
                    if (language.equals("mn")) {
                        Toast.makeText(AgendaActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AgendaActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AgendasResponseV2> call, Throwable t) {
                if (language.equals("mn")) {
                    Toast.makeText(AgendaActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(AgendaActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    // Add Fragments to Tabs
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles live in two parallel lists, and addFragment appends to both so that
         * index i in each belongs to the same page.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            Log.d("title", mFragmentTitleList.get(position));
            return mFragmentTitleList.get(position);
        }

    }
}
