/*
 * Builds one row of the news list for each ContentListResponse.Content, showing its image, title
 * and publish date. getView reads the item at the given position from mItems, the same list the
 * ArrayAdapter base holds. An empty image path shows a placeholder; any other path is loaded by
 * Picasso from the server root plus that path.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ContentListResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends ArrayAdapter<ContentListResponse.Content> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ContentListResponse.Content> mItems;

    public NewsAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<ContentListResponse.Content> objects) {
        super(context, resource, objects);
        mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Keeps the caller's list, which NewsActivity also indexes in its click listener.
        mItems = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        // Inflates a new row on every call and does not reuse the recycled view passed in.
        View rowView = inflater.inflate(R.layout.item_news, null, true);

        ImageView image = (ImageView) rowView.findViewById(R.id.news_imageView);
        TextView txtName = (TextView) rowView.findViewById(R.id.news_name);
        TextView txtTime = (TextView) rowView.findViewById(R.id.news_time);

        // An empty image path shows the placeholder; otherwise the path is appended to the server
        // root for Picasso to load asynchronously.
        if(mItems.get(position).getImage().equals("")){
            image.setImageResource(R.mipmap.profile_placeholder_img);
        }
        else{
            Picasso.with(getContext()).load("http://203.0.113.10" + mItems.get(position).getImage()).into(image);
        }

        Log.d("title", mItems.get(position).getTitle());

        // An empty title and a non-empty title both end as the row's text.
        if(mItems.get(position).getTitle().equals("")) {
            txtName.setText("");
        }
        else {
            txtName.setText(mItems.get(position).getTitle());
        }
        txtTime.setText(mItems.get(position).getPublish_date());

        return rowView;
    }
}
