/*
 * ArrayAdapter that shows each presentation as an item_speech row: file name, speaker and time,
 * with the time area painted in the shared theme color. It keeps its own reference to the list it
 * is given and reads each row from it by position.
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
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PresentationResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.List;

public class SpeechListAdapter extends ArrayAdapter<PresentationResponse.Preso> {

    private LayoutInflater inflater;
    private List<PresentationResponse.Preso> mItems;
    private Context mContext;

    public SpeechListAdapter(Context context, int textViewResourceId, List<PresentationResponse.Preso> objects) {
        super(context,textViewResourceId, objects);
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The same list is passed to the superclass, so getCount and the rows read here come from
        // one source.
        mItems =  objects;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row is built fresh while scrolling.
        View rowView= inflater.inflate(R.layout.item_speech, null,true);

        //this code gets references to objects in the item_speech.xml file
        LinearLayout time_ll;
        time_ll = (LinearLayout) rowView.findViewById(R.id.time_ll);

        TextView txtName;
        TextView txtSpeaker;
        TextView txtTime;
        txtName = (TextView) rowView.findViewById(R.id.speech_name);
        txtSpeaker = (TextView) rowView.findViewById(R.id.speech_speaker);
        txtTime = (TextView) rowView.findViewById(R.id.speech_time);

        String color = Constants.color;
        // Constants.color is parsed once per row; parseColor throws if the string is not a valid
        // color.
        time_ll.setBackgroundColor(Color.parseColor(color));

        // The three text fields are copied straight from the model with no formatting, so the time
        // appears exactly as the server sent it.
        txtName.setText(mItems.get(position).getFile_name());
        txtSpeaker.setText(mItems.get(position).getSpeaker());
        txtTime.setText(mItems.get(position).getFile_time());
        return rowView;

    }

}
