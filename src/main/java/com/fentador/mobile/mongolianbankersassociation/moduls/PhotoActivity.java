/*
 * Shows the current event's photos as a two-column grid of thumbnails. onCreate sets up the custom
 * action bar and a RecyclerView with a GridLayoutManager, then callPhoto fetches the photo list
 * for Constants.event_id. On success the full-size photo addresses are written into the shared
 * Constants.photo_url list in grid order, and an ImageGalleryAdapter is attached. Tapping a
 * thumbnail starts SpacePhotoActivity and passes only that thumbnail's position, which matches its
 * index in Constants.photo_url.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PhotoResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhotoActivity extends AppCompatActivity {
    private ArrayList<PhotoResponse.Photo> photos;
    private RecyclerView recyclerView;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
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
        backText.setVisibility(View.INVISIBLE);

        language = AppManager.getMyInstance().readString("lang");
        if (language.equals("mn")){
            actionbarTitle.setText("Зураг");
        } else {
            actionbarTitle.setText("Photos");
        }
        // Starts empty, and is replaced by the server's list in onResponse.
        photos = new ArrayList<PhotoResponse.Photo>();

        // Two columns per row; setHasFixedSize tells RecyclerView that adapter content changes do
        // not change its own size, so it can skip re-measuring itself.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(PhotoActivity.this, 2);
        recyclerView = (RecyclerView) findViewById(R.id.rv_images);
        // setHasFixedSize is set before the layout manager; both are in place before any adapter
        // is attached in onResponse.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        final int event = Constants.event_id;
        callPhoto(event);
    }

    private void callPhoto(int event_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);

        Call<PhotoResponse> callData = server.getPhoto(language, event_id);
        callData.enqueue(new Callback<PhotoResponse>() {
            @Override
            public void onResponse(Call<PhotoResponse> call, Response<PhotoResponse> response) {
                try{
                    // A missing body or a null photo list throws NullPointerException here or in
                    // the loop, which the catch reports as a toast; other statuses leave the grid
                    // without an adapter.
                    if (response.body().getStatus() == 200){
                        photos = response.body().getPhotos();
                        // Cleared first so a repeated load replaces the shared list instead of
                        // appending. Example: paths /a.jpg and /b.jpg give photo_url entries
                        // host/a.jpg and host/b.jpg, at indices 0 and 1 like their grid cells.
                        Constants.photo_url.clear();
                        for (PhotoResponse.Photo p: photos) {
                            Constants.photo_url.add("http://203.0.113.10" + p.getPhotoUrl());
                        }

                        Log.d("service", "ok");
                        // The adapter is created only once data has arrived; until then the grid
                        // has no adapter and stays empty.
                        ImageGalleryAdapter adapter = new ImageGalleryAdapter(PhotoActivity.this,photos);
                        recyclerView.setAdapter(adapter);
                    }
                } catch (NullPointerException e){
                    if (language.equals("mn")) {
                        // Only the Mongolian message appends the exception text.
                        Toast.makeText(PhotoActivity.this, "Сервертэй холбогдоход алдаа гарлаа." + e.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(PhotoActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<PhotoResponse> call, Throwable t) {
                // Reached on transport failure, as opposed to the bad-response case handled in
                // onResponse.
                if (language.equals("mn")) {
                    Toast.makeText(PhotoActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PhotoActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    //Recycler view adapter for the photo grid.
    private class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.MyViewHolder>{
        private Context mContext;
        /**
         * The list passed by callPhoto is held directly; its size is the grid's item count.
         */
        private ArrayList<PhotoResponse.Photo> mSpacePhotos;

        public ImageGalleryAdapter(Context context, ArrayList<PhotoResponse.Photo> spacePhotos){
            mContext = context;
            mSpacePhotos = spacePhotos;
            Log.d("list size","" + spacePhotos.size());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // The cell is inflated with the parent so the grid's layout params apply, while
            // attachToRoot is false because RecyclerView attaches the view itself.
            View photoView = inflater.inflate(R.layout.item_photo, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(photoView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            PhotoResponse.Photo spacePhoto = mSpacePhotos.get(position);
            ImageView imageView = holder.mPhotoImageView;
            // The grid loads getPhotoThumb, while Constants.photo_url holds getPhotoUrl, so cells
            // show the small version and the full-size address is kept in the shared list.
            Glide.with(mContext).load("http://203.0.113.10" + spacePhoto.getPhotoThumb()).into(imageView);
        }

        @Override
        public int getItemCount() {
            return mSpacePhotos.size();
        }

        /**
         * Each holder registers itself as its item's click listener once at creation; the position
         * is looked up only when clicked, so a recycled holder opens the photo it currently shows.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public ImageView mPhotoImageView;
            public MyViewHolder(View itemView) {
                super(itemView);
                mPhotoImageView = (ImageView) itemView.findViewById(R.id.iv_photo);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // getAdapterPosition returns NO_POSITION while the item is being removed or a
                // layout update is pending; such clicks are ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION){
                    Intent intent = new Intent(mContext, SpacePhotoActivity.class);
                    intent.putExtra("position", position);
                    // startActivity is the enclosing PhotoActivity's method, reachable because
                    // both the adapter and the holder are non-static inner classes.
                    startActivity(intent);
                }
            }
        }
    }

}
