/*
 * Turns each content item into a list row that shows only its title, for the list in
 * MenuSubActivity.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ContentListResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.List;

public class MenuSubAdapter extends ArrayAdapter<ContentListResponse.Content> {

    private Context mContext;
    private List<ContentListResponse.Content> mItems;
    private LayoutInflater inflater;

    public MenuSubAdapter(Context context, int textViewResourceId, List<ContentListResponse.Content> objects) {
        super(context, textViewResourceId, objects);

        this.mContext = context;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mItems is the same list handed to ArrayAdapter, so the positions getView reads match the
        // adapter's count.
        this.mItems = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used: each call inflates a new row from item_menu_sub, whatever
        // layout id the constructor was given.
        View rowView = inflater.inflate(R.layout.item_menu_sub, null, true);
        TextView txtName = rowView.findViewById(R.id.txt_menu_sub_item_title);

        txtName.setText(mItems.get(position).getTitle());

        return rowView;
    }

}
