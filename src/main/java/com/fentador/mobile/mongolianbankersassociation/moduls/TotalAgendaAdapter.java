/*
 * Builds one list row per event for the agenda list, showing its day, month, time, name, place and
 * a status badge. getView reads the stored language, inflates a new item_total_agenda row, and
 * compares today's date with the event's date, both turned into yyyyMMdd integers, to choose
 * Ongoing, Past or Upcoming text and colours. The event's date string is then cut into month and
 * day parts. The month shows as a number with a localized suffix for "mn", or otherwise as an
 * English name from getMonthString. The items list is the same one handed to ArrayAdapter.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EventResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TotalAgendaAdapter extends ArrayAdapter<EventResponse.Event> {

    /**
     * Used for its layout inflater and for resolving colour resources.
     */
    private Activity context;
    /**
     * Same list reference passed to super; the positions given to getView index into it.
     */
    private ArrayList<EventResponse.Event> items;
    private static final String inputFormat = "yyyy-MM-DD";
    /**
     * Used only by parseDate.
     */
    SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.CHINESE);


    public TotalAgendaAdapter(Activity context,  ArrayList<EventResponse.Event> items) {
        super(context, R.layout.item_total_agenda, items);
        this.context = context;
        this.items = items;
    }

    @Override
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        //localization
        String language = AppManager.getMyInstance().readString("lang");
        LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated on every call, so no state carries over between rows; with a
        // null parent, the root layout params from the XML are not applied.
        View rowView = inflater.inflate(R.layout.item_total_agenda, null, true);
        TextView txt_day = (TextView) rowView.findViewById(R.id.day_total_agenda);
        TextView txt_month = (TextView) rowView.findViewById(R.id.month_total_agenda);
        TextView txt_time = (TextView) rowView.findViewById(R.id.time_total_agenda);
        TextView txt_name = (TextView) rowView.findViewById(R.id.name_total_agenda);
        TextView txt_place = (TextView) rowView.findViewById(R.id.place_total_agenda);
        TextView txt_status = (TextView) rowView.findViewById(R.id.status_total_agenda);
        // These padding values are raw pixels, not dp.
        txt_status.setPadding(8,3,8,3);

        Calendar rightNow = Calendar.getInstance();

        int year = rightNow.get(Calendar.YEAR); //current year
        // Calendar.MONTH is zero-based, so 1 is added to get the range 1 to 12.
        int month = rightNow.get(Calendar.MONTH); //current month
        month += 1;
        int day = rightNow.get(Calendar.DAY_OF_MONTH); //current day in month

        Log.d("this year",year+"");
        Log.d("this month",month+"");
        Log.d("today",day+"");

        String fullmonth = "";
        String fullday ="";
        // Single-digit values are zero-padded by adding 100 and keeping characters 1 to 2: month 3
        // gives "103" and then "03", and day 7 gives "07". This keeps nowTime in yyyyMMdd form.
        if (month<10)
        {
            fullmonth = String.valueOf(month+100).substring(1,3);
            Log.d("fullmonth if",fullmonth);
        }
        else
            {
                fullmonth = String.valueOf(month);
                Log.d("fullmonth else",fullmonth);
            }
        if (day<10)
        {
            fullday = String.valueOf(day + 100).substring(1, 3);
            Log.e("full day",fullday);
        }
        else {
            fullday = String.valueOf(day);
            Log.e("full day",fullday);
        }
        // With a four-digit year, the concatenation gives an eight-digit number, which fits in an
        // int, and numeric order then matches calendar order.
        int nowTime = Integer.parseInt(year+fullmonth+fullday);
        // Removing the dashes from a "yyyy-MM-dd" date gives the same yyyyMMdd shape; any other
        // character left in the string makes parseInt throw NumberFormatException.
        int startTime = Integer.parseInt(items.get(position).getDate().replace("-",""));
        // Equal values mean the event is today (Ongoing); a larger nowTime means the date has
        // passed (Past); anything else is Upcoming.
        if (nowTime == startTime) {
            if (language.equals("mn")){
                txt_status.setText("\u041e\u0434\u043e\u043e \u0431\u043e\u043b\u0436 \u0431\u0430\u0439\u0433\u0430\u0430");
            } else {
                txt_status.setText("Ongoing");
            }
            txt_status.setBackgroundResource(R.drawable.total_agenda_status_background);
            txt_status.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));

        }
        else if (nowTime > startTime) {
            if (language.equals("mn")) {
                txt_status.setText("\u0417\u043e\u0445\u0438\u043e\u043d \u0431\u0430\u0439\u0433\u0443\u0443\u043b\u0430\u0433\u0434\u0441\u0430\u043d");
            } else {
                txt_status.setText("Past");
            }
            // Past events use the second background drawable and their own text colour, while
            // Ongoing and Upcoming share the same white-on-background look.
            txt_status.setBackgroundResource(R.drawable.total_agenda_status_background1);
            txt_status.setTextColor(ContextCompat.getColor(context,R.color.color_total_event_status));
        } else {
            if (language.equals("mn")) {
                txt_status.setText("\u0423\u0434\u0430\u0445\u0433\u04af\u0439 \u0431\u043e\u043b\u043e\u0445");
            } else {
                txt_status.setText("Upcoming");
            }
            txt_status.setBackgroundResource(R.drawable.total_agenda_status_background);
            txt_status.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
        }
        String date = items.get(position).getDate();

        // substring(5,7) and substring(8) rely on the "yyyy-MM-dd" layout: for month part "03" and
        // day part "07", MONTH is "03" and DAY is "07", and the day keeps its leading zero.
        String MONTH = date.substring(5,7);
        String DAY = date.substring(8);
        if (language.equals("mn")) {
            // A leading zero is dropped before the suffix is added, so "03" becomes "3" plus the
            // suffix while "11" stays whole; replace removes every "0", which for "01" to "09" is
            // only the first character.
            if (MONTH.substring(0,1).equals("0")) {
                MONTH = MONTH.replace("0","")+"-\u0440 \u0441\u0430\u0440";
            } else {
                MONTH = MONTH+"-\u0440 \u0441\u0430\u0440";
            }
        } else {
            // getMonthString expects the two-digit month part taken above.
            MONTH = getMonthString(MONTH);
        }

        txt_day.setText(DAY);
        txt_month.setText(MONTH);
        txt_time.setText(items.get(position).getTime());
        txt_name.setText(items.get(position).getName());
        txt_place.setText(items.get(position).getLocation());

        Log.e("name",items.get(position).getName());

        return rowView;
    }


    /**
     * Maps "01" to "12" to English month names; any other string, such as an unpadded "3", falls
     * through the switch and is returned unchanged.
     */
    private String getMonthString(String month) {
        switch (month) {
            case "01":
                month = "January";
                break;
            case "02":
                month = "February";
                break;
            case "03":
                month = "March";
                break;
            case "04":
                month = "April";
                break;
            case "05":
                month = "May";
                break;
            case "06":
                month = "June";
                break;
            case "07":
                month = "July";
                break;
            case "08":
                month = "August";
                break;
            case "09":
                month = "September";
                break;
            case "10":
                month = "October";
                break;
            case "11":
                month = "November";
                break;
            case "12":
                month = "December";
                break;
        }
        return month;
    }
    /**
     * Falls back to the epoch, new Date(0), when the string doesn't match inputParser, so the
     * caller always gets a non-null Date.
     */
    private Date parseDate(String date) {
        Date date1;

        try {
            date1 = inputParser.parse(date);
        } catch (ParseException pe) {
            date1 = new Date(0);
        }

        return date1;
    }
}
