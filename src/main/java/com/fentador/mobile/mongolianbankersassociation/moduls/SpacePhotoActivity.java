/*
 * Shows one photo full screen from the shared Constants.photo_url list and lets the user swipe
 * through the list. onCreate styles the action bar with a custom toolbar tinted by
 * Constants.color, whose back button closes the screen. It then reads the starting index from the
 * "position" extra and loads that URL with Glide. The swipe listener moves index one step at a
 * time, loading the neighbouring URL and keeping index within the list's bounds.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.OnSwipeTouchListener;
import com.fentador.mobile.mongolianbankersassociation.R;

public class SpacePhotoActivity extends AppCompatActivity {

    public static final String EXTRA_SPACE_PHOTO = "PhotoResponse.Photo";

    private ImageView mImageView;
    private int index;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_space_photo);

        // Setting DISPLAY_SHOW_CUSTOM alone clears the title and home options, so only the
        // toolbar_green layout set below is shown.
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

        // Hidden with INVISIBLE rather than GONE, so the back label still takes up its space in
        // the toolbar layout.
        backText.setVisibility(View.INVISIBLE);

        String language = AppManager.getMyInstance().readString("lang");
        if(language.equals("mn")) {
            actionbarTitle.setText("");
        }else {
            actionbarTitle.setText("");
        }

        mImageView = (ImageView)findViewById(R.id.image);
        // Defaults to 0, the first photo, when the starting intent has no "position" extra.
        index = getIntent().getIntExtra("position", 0);
    // Get photo
        String url= Constants.photo_url.get(index);

        // SOURCE caches the original downloaded data on disk, so swiping back to a photo can reuse
        // it without another download.
        Glide.with(this)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mImageView);

        mImageView.setOnTouchListener(new OnSwipeTouchListener(this){
            public void onSwipeRight() {
                // A right swipe goes to the previous photo; at index 0 nothing loads and index
                // stays 0.
                if(index > 0) {
                    String url= Constants.photo_url.get(index - 1);
                    Glide.with(SpacePhotoActivity.this)
                            .load(url)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(mImageView);
                    index = index -1;
                }

                super.onSwipeRight();
            }
            public void onSwipeLeft() {
                // A left swipe goes to the next photo only while index is below the last position;
                // for example, with 5 URLs, index 4 stays at 4.
                if(index < Constants.photo_url.size()-1) {
                    String url= Constants.photo_url.get(index + 1);
                    Glide.with(SpacePhotoActivity.this)
                            .load(url)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(mImageView);
                    index = index +1;
                }

                super.onSwipeLeft();
            }
        });


    }

}
