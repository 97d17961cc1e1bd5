/*
 * Feeds one partner-type group of companies to a grid. Each cell shows the company logo, which
 * Picasso loads from the server host plus the company's logo path. Tapping a cell opens
 * PartnerDetailActivity with that company's id under the COMPANY_ID extra.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PartnerResponce;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PartnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<PartnerResponce.Partner.Company> items;

    public PartnerAdapter(Context context, ArrayList<PartnerResponce.Partner.Company> partners){
        this.context = context;
        this.items = partners;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new item_partner view is inflated on every call and any recycled view is ignored, so
        // each cell gets its own listener bound to its position.
        view = inflater.inflate(R.layout.item_partner, null);

        ImageView imgLogo = (ImageView)view.findViewById(R.id.partner_logo);
        // The logo path is appended to the host with no separator added, so the path must supply
        // its own leading slash.
        String imageUrl = "http://203.0.113.10" + items.get(position).getLogo_url();
        Log.d("Company URL", imageUrl);
        Picasso.with(context).load(imageUrl).into(imgLogo);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PartnerDetailActivity.class);
                // The id is read when the cell is clicked, using the captured position;
                // PartnerDetailActivity reads it back with a default of 0.
                final int id = items.get(position).getCompany_id();
                Log.i("Company ID", "" + id);
                intent.putExtra("COMPANY_ID", id);
                context.startActivity(intent);
            }
        });

        return view;
    }
}
