/*
 * Turns speakers into list rows showing a picture, the name, and "organization | position", and
 * filters them by name. The list passed in is the same one the base ArrayAdapter displays. filter
 * rewrites that list in place, always searching a snapshot taken at construction.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.SpeakerResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class SpeakerListAdapter extends ArrayAdapter<SpeakerResponse.Speaker> {
    private final Context context;
    /**
     * The same list object the superclass holds. Clearing and refilling it here changes what the
     * base adapter counts and shows.
     */
    private ArrayList<SpeakerResponse.Speaker> items;
    private ArrayList<SpeakerResponse.Speaker> arraylist;

    public SpeakerListAdapter(Context context, int resource, ArrayList<SpeakerResponse.Speaker> speakers) {
        super(context, resource, speakers);
        this.context    = context;
        this.items      = speakers;

        // full copy kept so filtering can restore the list
        arraylist       = new ArrayList<>();
        arraylist.addAll(items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from item_speaker; convertView is not used.
        final View rowView = LayoutInflater.from(context).inflate(R.layout.item_speaker, null, true);
        ImageView imgProfile = (ImageView) rowView.findViewById(R.id.speaker_profile);
        TextView txtName     = (TextView)rowView.findViewById(R.id.speaker_name);
        TextView txtCompany  = (TextView)rowView.findViewById(R.id.speaker_company);

        String image = items.get(position).getProfile_image();
        // A null or empty image path shows the placeholder. Any other value is treated as a path
        // on the server host.
        if(image == null || image.equals("")){
            imgProfile.setImageResource(R.mipmap.profile_placeholder_img);
        } else {
            Picasso.with(getContext()).load("http://203.0.113.10" + image).into(imgProfile);
        }

        txtName.setText(items.get(position).getFullname());
        // Example: organization "Bank A" and position "CEO" are shown as "Bank A | CEO".
        txtCompany.setText(items.get(position).getOrganization() + " | " + items.get(position).getPosition());

        return rowView;
    }

    /**
     * Does a case-insensitive substring match on the full name, in the default locale, and an
     * empty query restores every speaker from the snapshot. Example: the query "BAT" becomes
     * "bat", which keeps "Batbold" and drops names that lack it.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(arraylist);
        } else {
            for (SpeakerResponse.Speaker wp: arraylist) {
                if (wp.getFullname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(wp);
                }
            }
        }
        // Without this call the list would not redraw, even though its contents changed.
        notifyDataSetChanged();
    }
}
