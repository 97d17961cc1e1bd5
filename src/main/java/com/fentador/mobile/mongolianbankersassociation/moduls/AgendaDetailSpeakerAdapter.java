/*
 * Fills each row of a speaker list from the shared item_attendance layout: a profile photo under a
 * white-to-theme-color gradient mask, the full name, and a second line joining organization and
 * position. Rows are read by position from the list given to the constructor, which is also
 * ArrayAdapter's backing list.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendaDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AgendaDetailSpeakerAdapter  extends ArrayAdapter<AgendaDetailResponse.Speaker> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<AgendaDetailResponse.Speaker> mItems;

    public AgendaDetailSpeakerAdapter(Context context, int resource, List<AgendaDetailResponse.Speaker> objects) {
        super(context, resource, objects);
        this.mContext = context;
        // Obtained once and reused by every getView call to inflate rows.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItems = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View rowView = inflater.inflate(R.layout.item_attendance, null, true);
        ImageView profile   = (ImageView) rowView.findViewById(R.id.attendance_profile);
        View profile_mask   = rowView.findViewById(R.id.profile_mask);
        TextView txtName    = (TextView)rowView.findViewById(R.id.attendance_name);
        TextView txtCompany = (TextView)rowView.findViewById(R.id.attendance_company);

        // The gradient runs top to bottom from the white resource to Constants.color; parseColor
        // throws IllegalArgumentException for a malformed color string.
        int[] colors = { ContextCompat.getColor(mContext, R.color.colorWhite), Color.parseColor(Constants.color) };
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        profile_mask.setBackground(gradientDrawable);

        // An empty path means the placeholder image; otherwise the path is appended to the server
        // host prefix and Picasso loads it asynchronously.
        if(mItems.get(position).getSpe_profile().equals("")){
            profile.setImageResource(R.mipmap.profile_placeholder_img);
        } else {
            Picasso.with(getContext()).load("http://203.0.113.10"+mItems.get(position).getSpe_profile()).into(profile);
        }

        txtName.setText(mItems.get(position).getSpe_fullname());
        // Organization and position are joined with a pipe, e.g. "Bank A" and "CEO" give "Bank A |
        // CEO"; panelist rows show the organization alone.
        txtCompany.setText(mItems.get(position).getSpe_organization() + " | " + mItems.get(position).getSpe_position());

        return rowView;
    }
}
