/*
 * Turns a list of AgendaDetailResponse.File items into rows for an AdapterView, reusing the
 * item_speech layout. The file name takes the title slot, the description the speaker slot and the
 * schedule time the time slot. Each row's time strip is tinted with Constants.color.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendaDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.List;

public class AgendaDetailFileAdapter extends ArrayAdapter<AgendaDetailResponse.File> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This is the same list object handed to the ArrayAdapter superclass, so changes made through
     * the adapter's add or clear show up here too.
     */
    private List<AgendaDetailResponse.File> mItems;

    public AgendaDetailFileAdapter(Context context, int resource, List<AgendaDetailResponse.File> objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItems = objects;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // position indexes mItems directly, so it must stay below mItems.size(), which is what the
        // superclass's getCount returns for this list.
        View rowView = inflater.inflate(R.layout.item_speech, null, true);
        LinearLayout time_ll = (LinearLayout) rowView.findViewById(R.id.time_ll);
        TextView txtName = (TextView) rowView.findViewById(R.id.speech_name);
        TextView txtSpeaker = (TextView) rowView.findViewById(R.id.speech_speaker);
        TextView txtTime = (TextView) rowView.findViewById(R.id.speech_time);

        time_ll.setBackgroundColor(Color.parseColor(Constants.color));

        txtName.setText(mItems.get(position).getFileName());
        txtSpeaker.setText(mItems.get(position).getFileDesc());
        txtTime.setText(mItems.get(position).getScheduleTime());

        return rowView;

    }
}
