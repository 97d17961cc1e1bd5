/*
 * Displays attendees with a photo, a name and a "position | organization" line, and filters them
 * by full name in place. items is the list the ArrayAdapter shows and is the caller's own list,
 * while arraylist is a snapshot taken at construction. filter rebuilds items from that snapshot
 * each time, so earlier filters never narrow later ones.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AttendeeResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class AttendanceAdapter extends ArrayAdapter<AttendeeResponse.Attendee> implements Filterable {
    private final Activity context;
    /**
     * Overwritten by every getView call, so it only refers to the last row built.
     */
    private ImageView imgProfile;
    private ArrayList<AttendeeResponse.Attendee> items;
    private ArrayList<AttendeeResponse.Attendee> arraylist;

    public AttendanceAdapter(Activity context, ArrayList<AttendeeResponse.Attendee> attendees) {
        super(context, R.layout.item_attendance, attendees);
        this.context    = context;
        this.items      = attendees;

        // full copy kept so filtering can restore the list
        arraylist       = new ArrayList<>();
        arraylist.addAll(items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View rowView = context.getLayoutInflater().inflate(R.layout.item_attendance, null, true);
        imgProfile  = (ImageView) rowView.findViewById(R.id.attendance_profile);
        TextView txtName    = (TextView)rowView.findViewById(R.id.attendance_name);
        TextView txtCompany = (TextView)rowView.findViewById(R.id.attendance_company);

        // An empty image path shows the placeholder; other paths are appended to the server host
        // prefix and loaded by Picasso.
        if(items.get(position).getProfile_image().equals("")){
            imgProfile.setImageResource(R.mipmap.profile_placeholder_img);
        } else {
            Picasso.with(getContext()).load("http://203.0.113.10" + items.get(position).getProfile_image()).into(imgProfile);
        }

        txtName.setText(items.get(position).getFullname());
        txtCompany.setText(items.get(position).getPosition() + " | " + items.get(position).getOrganization());

        return rowView;
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing items also empties the caller's list, since both are the same object.
        items.clear();
        if (charText.length() == 0) {
            items.addAll(arraylist);
        } else {
            for (AttendeeResponse.Attendee wp: arraylist) {
                // Case-insensitive substring match on full name only; e.g. query "ol" keeps anyone
                // whose name contains "OL", "Ol" or "ol".
                if (wp.getFullname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
