/*
 * Adapts a list of Agenda records into rows of the item_agenda layout for a ListView. The caller's
 * list is handed to the ArrayAdapter base and also kept in items. getView reads each row's time,
 * location, status, name and description straight from items at the given position. The status
 * text is tinted with the app-wide Constants.color.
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
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SaveItemAdapter extends ArrayAdapter<Agenda> {
    private LayoutInflater inflater;
    private Context context;

    private Date comparedTime;
    private static final String inputFormat = "HH:mm";
    private int delAgendaId;
    private ArrayList<Agenda> items;
    /**
     * The pattern "HH:mm" only parses a time of day, so parsed values land on the epoch date with
     * just the hours and minutes set.
     */
    SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.CHINESE);

    public SaveItemAdapter(Context context, ArrayList<Agenda> items) {
        super(context, R.layout.item_agenda, items);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public View getView(final int position, View view, ViewGroup parent) {

        // A new row is inflated on every call and the recycled view argument is not reused, so
        // each scroll builds fresh views.
        View rowView = inflater.inflate(R.layout.item_agenda, null, true);
        View gerelView = rowView.findViewById(R.id.agenda_item_agenda_gerel);
        LinearLayout agendaBodyLayout = (LinearLayout) rowView.findViewById(R.id.agenda_item_agenda_body);

        TextView txtTime = (TextView) rowView.findViewById(R.id.agenda_item_agenda_time);
        TextView txtLocation = (TextView) rowView.findViewById(R.id.agenda_item_agenda_location);
        TextView txtState = (TextView) rowView.findViewById(R.id.agenda_item_agenda_state);
        TextView txtName = (TextView) rowView.findViewById(R.id.agenda_item_agenda_name);
        TextView txtDias = (TextView) rowView.findViewById(R.id.agenda_item_agenda_dais);

        String color = Constants.color;
        // Color.parseColor throws IllegalArgumentException if Constants.color is not in a form it
        // understands, such as "#RRGGBB".
        txtState.setTextColor(Color.parseColor(color));

        txtTime.setText(items.get(position).getAgenda_start_time());
        txtLocation.setText(items.get(position).getAgenda_location());
        txtState.setText(items.get(position).getAgenda_status());
        txtName.setText(items.get(position).getAgenda_name());
        txtDias.setText(items.get(position).getAgenda_description());


        return rowView;

    }

    /**
     * Unparseable input returns new Date(0) instead of throwing; for example, "9h30" gives the
     * epoch rather than a ParseException.
     */
    private Date parseDate(String date) {
        try {
            return inputParser.parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
