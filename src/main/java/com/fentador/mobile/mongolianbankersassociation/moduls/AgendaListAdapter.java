/*
 * Builds one row per agenda item of a day, showing start time, location, type, name and
 * description as received, with the type label tinted in the theme color. The list passed in is
 * both the ArrayAdapter's data and the list getView indexes by position. A "HH:mm" parser and a
 * fallback helper turn time strings into Date values, while getView shows times as raw text.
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
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendasResponseV2;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AgendaListAdapter extends ArrayAdapter<AgendasResponseV2.AgendaOfDay.Agenda> {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<AgendasResponseV2.AgendaOfDay.Agenda> items;

    private static final String inputFormat = "HH:mm";
    /**
     * Parses only hour and minute, so results fall on the epoch day in the default time zone; each
     * adapter has its own instance.
     */
    SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.CHINESE);

    private Date comparedTime;

    public AgendaListAdapter(Context context, ArrayList<AgendasResponseV2.AgendaOfDay.Agenda> agendas) {
        super(context, R.layout.item_agenda, agendas);
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = agendas;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View rowView = inflater.inflate(R.layout.item_agenda, null, true);
        final LinearLayout agenda_item_agenda_body = (LinearLayout)rowView.findViewById(R.id.agenda_item_agenda_body);

        final TextView txtTime = (TextView)rowView.findViewById(R.id.agenda_item_agenda_time);
        final TextView txtLocation = (TextView)rowView.findViewById(R.id.agenda_item_agenda_location);
        final TextView txtState = (TextView)rowView.findViewById(R.id.agenda_item_agenda_state);
        final TextView txtName = (TextView)rowView.findViewById(R.id.agenda_item_agenda_name);
        final TextView txtDias = (TextView)rowView.findViewById(R.id.agenda_item_agenda_dais);

        final String color = Constants.color;

        txtState.setTextColor(Color.parseColor(color));

        // The start time is shown as the raw string from the response, with no parsing or
        // reformatting.
        txtTime.setText(items.get(position).getsTime());
        txtLocation .setText(items.get(position).getLocation());
        txtState.setText(items.get(position).getType());
        txtName     .setText(items.get(position).getName());
        // The description field fills the view with the dais id.
        txtDias     .setText(items.get(position).getDescription());

        return rowView;
    }

    /**
     * Returns the parsed time, or new Date(0) if parsing fails, so callers never see
     * ParseException; e.g. "09:30" gives 09:30 local time on the epoch day, while "later" gives
     * the epoch instant itself.
     */
    private Date parseDate(String date) {
        Date x;
        try {
            x=inputParser.parse(date);
        } catch (ParseException e) {
            x=new Date(0);
        }

        return x;
    }
}
