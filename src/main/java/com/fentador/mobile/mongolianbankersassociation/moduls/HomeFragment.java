/*
 * Builds an event's home screen from the extras on the hosting activity's intent. It tints the
 * layout with the event colour, shows the event's day, month, place, time and banner, and labels
 * nine menu rows in Mongolian or English. onCreateView must run before any click, because it sets
 * the language, the event fields and the shared Constants.color that the click handlers read.
 * Tapping the first row opens a rating-and-comment dialog, and its send button posts the text and
 * star count through sendData. The other rows open their own activities, some carrying event
 * extras along.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.MyApplication;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AskRequest;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AskResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.fentador.mobile.mongolianbankersassociation.wigdet.RoundedCorners;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the single click listener for every menu row; onClick tells the rows apart by view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener{

    private String location;
    private String name;
    private String time;
    private String language;
    private EditText editText_comment;
    /**
     * Holds the current rating, from 1 to 5. Each time the dialog opens it is reset to 2, and the
     * star tapped last sets its final value before sendData reads it.
     */
    private int star;
    private ImageView star1, star2, star3, star4, star5;
    private String comment;
    /**
     * Holds the dialog built on the latest tap of the first row; sendData's success path dismisses
     * whichever dialog is stored here when the reply arrives.
     */
    private Dialog rankDialog;
    private RelativeLayout request;
    /**
     * Holds the event colour string from the intent, which must be in a format Color.parseColor
     * accepts, such as "#RRGGBB", or parsing throws IllegalArgumentException.
     */
    private String color;
    private Context context;
    private EditText input;
    /**
     * Holds the label for the speakers row, passed through unchanged to the agenda and speakers
     * screens.
     */
    private String speaker_menu_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView=inflater.inflate(R.layout.fragment_home,container,false);

        // The stored language code picks between the Mongolian and English texts: only "mn"
        // selects Mongolian, and any other value falls to the English branches.
        language = AppManager.getMyInstance().readString("lang");

        LinearLayout background = rootView.findViewById(R.id.background);
        ImageView image = rootView.findViewById(R.id.image);
        ImageView home_banner = rootView.findViewById(R.id.home_banner);
        TextView upcoming_event_day = rootView.findViewById(R.id.home_upcoming_event_day);
        TextView upcoming_event_month = rootView.findViewById(R.id.home_upcoming_event_month);
        TextView upcoming_event_title = rootView.findViewById(R.id.home_upcoming_event_title);
        TextView upcoming_event_time = rootView.findViewById(R.id.home_upcoming_event_time);
        TextView upcoming_event_place = rootView.findViewById(R.id.home_upcoming_event_place);

        ImageView list_image0 = rootView.findViewById(R.id.list_image0);
        TextView list_title0 = rootView.findViewById(R.id.list_title0);

        ImageView list_image1 = rootView.findViewById(R.id.list_image1);
        TextView list_title1 = rootView.findViewById(R.id.list_title1);

        ImageView list_image2 = rootView.findViewById(R.id.list_image2);
        TextView list_title2 = rootView.findViewById(R.id.list_title2);

        ImageView list_image3 = rootView.findViewById(R.id.list_image3);
        TextView list_title3 = rootView.findViewById(R.id.list_title3);

        ImageView list_image4 = rootView.findViewById(R.id.list_image4);
        TextView list_title4 = rootView.findViewById(R.id.list_title4);

        ImageView list_image5 = rootView.findViewById(R.id.list_image5);
        TextView list_title5 = rootView.findViewById(R.id.list_title5);

        ImageView list_image6 = rootView.findViewById(R.id.list_image6);
        TextView list_title6 = rootView.findViewById(R.id.list_title6);

        ImageView list_image7 = rootView.findViewById(R.id.list_image7);
        TextView list_title7 = rootView.findViewById(R.id.list_title7);

        ImageView list_image8 = rootView.findViewById(R.id.list_image8);
        TextView list_title8 = rootView.findViewById(R.id.list_title8);

        // All event data comes from the intent that started the hosting activity, not from
        // fragment arguments, so the activity must be launched with these extras.
        location = getActivity().getIntent().getStringExtra("EVENT_LOCATION");
        name= getActivity().getIntent().getStringExtra("EVENT_NAME");
        time = getActivity().getIntent().getStringExtra("EVENT_TIME");
        color = getActivity().getIntent().getStringExtra("EVENT_COLOR");
        speaker_menu_name = getActivity().getIntent().getStringExtra("EVENT_SPEAKER_MENU_NAME");

        // Copies the colour into a static field so that the star listeners in the dialog can read
        // it without this fragment's field.
        Constants.color=color;

        upcoming_event_place.setText(location);
        upcoming_event_title.setText(name);
        upcoming_event_time.setText(time);

       // Each parseColor call parses the same string again, and an unparseable colour makes this
       // method throw before the view is returned.
       background.setBackgroundColor(Color.parseColor(color));
       image.setBackgroundColor(Color.parseColor(color));

       list_image0.setBackgroundColor(Color.parseColor(color));
       list_image1.setBackgroundColor(Color.parseColor(color));
       list_image2.setBackgroundColor(Color.parseColor(color));
       list_image3.setBackgroundColor(Color.parseColor(color));
       list_image4.setBackgroundColor(Color.parseColor(color));
       list_image5.setBackgroundColor(Color.parseColor(color));
       list_image6.setBackgroundColor(Color.parseColor(color));
       list_image7.setBackgroundColor(Color.parseColor(color));
       list_image8.setBackgroundColor(Color.parseColor(color));

        // EVENT_DATE comes as yyyy-MM-dd
        String date=getActivity().getIntent().getStringExtra("EVENT_DATE");
        // The date is split by fixed positions: with the month part "07" and the day part "15",
        // month becomes "07" and day becomes "15", so the day keeps any leading zero on screen.
        String month=date.substring(5,7);
        String day=date.substring(8);

        upcoming_event_day.setText(day);
        // The banner extra is appended directly to a fixed host prefix, so it must be a path that
        // starts with a slash; RoundedCorners is applied before the image goes into the banner
        // view.
        Picasso.with(getContext()).load("http://203.0.113.10"+getActivity().getIntent().getStringExtra("EVENT_BANNER")).transform(new RoundedCorners(0,20)).into(home_banner);
        if(language.equals("mn")) {
            // For Mongolian, a leading zero is stripped before the suffix is added, so "07"
            // becomes "7" followed by the month suffix, while "11" keeps both digits.
            if(month.substring(0,1).equals("0")){
                month=month.replace("0","")+"-р сар";
            }else{
                month=month+"-р сар";
            }
            list_title0.setText("Санал, Асуулт");
            list_title1.setText("Товч мэдээлэл");
            list_title2.setText("Хөтөлбөр");
            list_title3.setText("Илтгэлүүд");
            list_title4.setText(speaker_menu_name);
            list_title5.setText("Үзэсгэлэнд оролцогчид");
            list_title6.setText("Оролцогчдын жагсаалт");
            list_title7.setText("Хамтрагч байгууллагууд");
            list_title8.setText("Зургийн цомог");

        }else{
            // English maps the two-digit month to its name; a value outside "01" to "12" is shown
            // as the raw digits.
            month = getMonthString(month);
            list_title0.setText("Question & Feedback");
            list_title1.setText("About the event");
            list_title2.setText("Agenda");
            list_title3.setText("Presentation");
            list_title4.setText(speaker_menu_name);
            list_title5.setText("Exhibitor");
            list_title6.setText("Attendee");
            list_title7.setText("Partner");
            list_title8.setText("Photo album");
        }

        upcoming_event_month.setText(month);

        // Kept as a field while the other rows stay local, but it is used only to register the
        // click listener.
        request=rootView.findViewById(R.id.rel0);
        RelativeLayout forum=rootView.findViewById(R.id.rel1);
        RelativeLayout agenda=rootView.findViewById(R.id.rel2);
        RelativeLayout speech=rootView.findViewById(R.id.rel3);
        View view_rel3= rootView.findViewById(R.id.view_rel3);
        // Static menu flags from Constants decide which optional rows appear; each row is hidden
        // together with its paired view, so no extra layout element is left behind.
        if(Constants.preso_menu){
            speech.setVisibility(View.VISIBLE);
            view_rel3.setVisibility(View.VISIBLE);
        }else{
            speech.setVisibility(View.GONE);
            view_rel3.setVisibility(View.GONE);
        }
        RelativeLayout speakers=rootView.findViewById(R.id.rel4);
        View view_rel4 = rootView.findViewById(R.id.view_rel4);
        if(Constants.speaker_menu){
            speakers.setVisibility(View.VISIBLE);
            view_rel4.setVisibility(View.VISIBLE);
        }else{
            speakers.setVisibility(View.GONE);
            view_rel4.setVisibility(View.GONE);
        }
        RelativeLayout oroltsogched=rootView.findViewById(R.id.rel5);
        View view_rel5= rootView.findViewById(R.id.view_rel5);
        if(Constants.exhibitor_menu){
            oroltsogched.setVisibility(View.VISIBLE);
            view_rel5.setVisibility(View.VISIBLE);
        }else{
            oroltsogched.setVisibility(View.GONE);
            view_rel5.setVisibility(View.GONE);
        }
        // The row with id rel6 has no visibility check and is always shown, while view_rel6
        // follows partner_menu together with the rel7 row.
        RelativeLayout oroltsogchList=rootView.findViewById(R.id.rel6);
        RelativeLayout partner=rootView.findViewById(R.id.rel7);
        View view_rel6= rootView.findViewById(R.id.view_rel6);
        if(Constants.partner_menu){
            partner.setVisibility(View.VISIBLE);
            view_rel6.setVisibility(View.VISIBLE);
        }else{
            partner.setVisibility(View.GONE);
            view_rel6.setVisibility(View.GONE);
        }
        RelativeLayout gallery=rootView.findViewById(R.id.rel8);

        // Hidden rows still get the listener, but a GONE view receives no taps, so onClick only
        // sees rows that are visible.
        request.setOnClickListener(this);
        forum.setOnClickListener(this);
        agenda.setOnClickListener(this);
        speech.setOnClickListener(this);
        speakers.setOnClickListener(this);
        oroltsogched.setOnClickListener(this);
        oroltsogchList.setOnClickListener(this);
        partner.setOnClickListener(this);
        gallery.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped row; ids that are not listed fall to the default and
        // do nothing.
        switch (v.getId()) {
            case R.id.rel0:
                // A new dialog is built on every tap, so its stars, text and listeners always
                // start fresh and never carry state from an earlier open.
                rankDialog = new Dialog(getContext(), R.style.FullHeightDialog);
                rankDialog.getWindow().setBackgroundDrawableResource(R.drawable.rating_dialog);
                rankDialog.setContentView(R.layout.rank_comment_dialog);
                rankDialog.setCancelable(true);

                star1 = rankDialog.findViewById(R.id.star_6);
                star2 = rankDialog.findViewById(R.id.star_7);
                star3 = rankDialog.findViewById(R.id.star_8);
                star4 = rankDialog.findViewById(R.id.star_9);
                star5 = rankDialog.findViewById(R.id.star_10);

                star1.setImageResource(R.mipmap.star);
                star2.setImageResource(R.mipmap.star);
                star3.setImageResource(R.mipmap.star);
                star4.setImageResource(R.mipmap.star);
                star5.setImageResource(R.mipmap.star);

                // The dialog opens with the first two stars in the event colour and the rest in
                // the list background, which matches the default rating set just below.
                star1.setBackgroundColor(Color.parseColor(Constants.color));
                star2.setBackgroundColor(Color.parseColor(Constants.color));
                star3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                star4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                star5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));

                // If the user never taps a star, a rating of 2 is what gets sent.
                star = 2;

                // Each star listener repaints all five stars: tapping star k colours stars 1
                // through k with the event colour and the rest with the background, then sets star
                // to k. Tapping star 3, for example, colours stars 1 to 3 and sets star to 3.
                star1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        star1.setImageResource(R.mipmap.star);
                        star2.setImageResource(R.mipmap.star);
                        star3.setImageResource(R.mipmap.star);
                        star4.setImageResource(R.mipmap.star);
                        star5.setImageResource(R.mipmap.star);

                        star1.setBackgroundColor(Color.parseColor(Constants.color));
                        star2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                        star3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                        star4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                        star5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));

                        star = 1;
                    }
                });
                star2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        star1.setImageResource(R.mipmap.star);
                        star2.setImageResource(R.mipmap.star);
                        star3.setImageResource(R.mipmap.star);
                        star4.setImageResource(R.mipmap.star);
                        star5.setImageResource(R.mipmap.star);

                        star1.setBackgroundColor(Color.parseColor(Constants.color));
                        star2.setBackgroundColor(Color.parseColor(Constants.color));
                        star3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                        star4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                        star5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));

                        star = 2;
                    }
                });
                star3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        star1.setImageResource(R.mipmap.star);
                        star2.setImageResource(R.mipmap.star);
                        star3.setImageResource(R.mipmap.star);
                        star4.setImageResource(R.mipmap.star);
                        star5.setImageResource(R.mipmap.star);

                        star1.setBackgroundColor(Color.parseColor(Constants.color));
                        star2.setBackgroundColor(Color.parseColor(Constants.color));
                        star3.setBackgroundColor(Color.parseColor(Constants.color));
                        star4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));
                        star5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));

                        star = 3;
                    }
                });
                star4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        star1.setImageResource(R.mipmap.star);
                        star2.setImageResource(R.mipmap.star);
                        star3.setImageResource(R.mipmap.star);
                        star4.setImageResource(R.mipmap.star);
                        star5.setImageResource(R.mipmap.star);

                        star1.setBackgroundColor(Color.parseColor(Constants.color));
                        star2.setBackgroundColor(Color.parseColor(Constants.color));
                        star3.setBackgroundColor(Color.parseColor(Constants.color));
                        star4.setBackgroundColor(Color.parseColor(Constants.color));
                        star5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_speech_list_background, null));

                        star = 4;
                    }
                });
                star5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        star1.setImageResource(R.mipmap.star);
                        star2.setImageResource(R.mipmap.star);
                        star3.setImageResource(R.mipmap.star);
                        star4.setImageResource(R.mipmap.star);
                        star5.setImageResource(R.mipmap.star);

                        star1.setBackgroundColor(Color.parseColor(Constants.color));
                        star2.setBackgroundColor(Color.parseColor(Constants.color));
                        star3.setBackgroundColor(Color.parseColor(Constants.color));
                        star4.setBackgroundColor(Color.parseColor(Constants.color));
                        star5.setBackgroundColor(Color.parseColor(Constants.color));

                        star = 5;
                    }
                });
                // Dialog texts are localised with the same language check as the menu labels.
                TextView dialog_title = rankDialog.findViewById(R.id.dialog_title);
                editText_comment = rankDialog.findViewById(R.id.comment_et);
                TextView rating_bar_title =rankDialog.findViewById(R.id.rating_bar_title);
                TextView cancelButton = rankDialog.findViewById(R.id.txt_cancel);
                TextView sendButton = rankDialog.findViewById(R.id.txt_send);

                if(language.equals("mn")) {
                    dialog_title.setText("Арга хэмжээтэй холбоотой санал, асуултаа үлдээнэ үү");
                    editText_comment.setHint("Энд бичнэ үү...");
                    rating_bar_title.setText("Арга хэмжээг үнэлнэ үү");
                    cancelButton.setText("Хаах");
                    sendButton.setText("Илгээх");
                }else{
                    dialog_title.setText("Leave a comment and question below");
                    editText_comment.setHint("Type here...");
                    rating_bar_title.setText("Please, rate this event");
                    cancelButton.setText("Close");
                    sendButton.setText("Send");
                }
                // Clearing the text before dismissing only matters while this dialog instance
                // lives, since the next tap builds a new one.
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editText_comment.setText("");
                        rankDialog.dismiss();
                    }
                });
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The comment is read only at send time; an empty string shows a localised
                        // toast and keeps the dialog open without any network call.
                        comment = editText_comment.getText().toString();
                        if (comment.equals("")) {
                            if(language.equals("mn")) {
                                Toast.makeText(getContext(), "Санал, асуултаа оруулна уу", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getContext(), "Please, include comment and question", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The user id is read from the AppManager store and the event id from
                            // Constants, so both must be set before the user sends.
                            int user_id = AppManager.getMyInstance().readInt("USER_ID");
                            int event_id = Constants.event_id;
                            sendData(user_id, event_id, comment, star);
                        }
                    }
                });
                rankDialog.show();
                break;

            case R.id.rel1:
                // The forum screen gets the event name and the raw banner path, which is read
                // again from the activity's intent.
                Intent forum = new Intent(getContext(),ForumActivity.class);
                forum.putExtra("EVENT_NAME",name);
                forum.putExtra("EVENT_BANNER",getActivity().getIntent().getStringExtra("EVENT_BANNER"));
                startActivity(forum);
                break;

            case R.id.rel2:
                // The agenda screen gets the speaker label under the same key that this fragment
                // read it from.
                Intent agenda=new Intent(getContext(), AgendaActivity.class);
                agenda.putExtra("EVENT_SPEAKER_MENU_NAME",speaker_menu_name);
                startActivity(agenda);
                break;

            case R.id.rel3:
                startActivity(new Intent(getContext(), SpeechActivity.class));
                break;

            case R.id.rel4:
                // The speakers screen expects its label under the key "NAME", not
                // "EVENT_SPEAKER_MENU_NAME".
                Intent speakers = new Intent(getContext(), SpeakersActivity.class);
                speakers.putExtra("NAME",speaker_menu_name);
                startActivity(speakers);
                break;

            case R.id.rel5:
                startActivity(new Intent(getContext(), OrganisationActivity.class));
                break;

            case R.id.rel6:
                startActivity(new Intent(getContext(), AttendanceActivity.class));
                break;

            case R.id.rel7:
                startActivity(new Intent(getContext(), PartnerActivity.class));
                break;

            case R.id.rel8:
                startActivity(new Intent(getContext(), PhotoActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Posts one comment with its rating to the server and reports the result in toasts. Nothing is
     * returned; the success path records a flag and closes the dialog.
     */
    private void sendData(int user_id, int event_id, String comment, int rating) {

        // A new Retrofit instance and service are built on every send; the relative path inside
        // ServerPath resolves against this base URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/forum/").addConverterFactory(GsonConverterFactory.create()).build();
        ServerPath server = retrofit.create(ServerPath.class);
        Log.d("body",user_id+"-"+event_id+"-"+comment+"-"+rating);
        AskRequest request = new AskRequest(user_id, event_id, comment, rating);
        // The request body carries user id, event id, comment and rating in the order the
        // AskRequest constructor takes them.
        Call<AskResponse> callData = server.sendCommentAndRate(request);

        // enqueue runs the call off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so the toasts and the dismiss can touch views directly.
        callData.enqueue(new Callback<AskResponse>() {
            @Override
            public void onResponse(Call<AskResponse> call, Response<AskResponse> response) {
                // When the reply is not a success, or its body cannot be parsed, response.body()
                // is null; the resulting NullPointerException is caught here and reported as a
                // server error.
                try {
                    Log.d("status",""+response.body().getAskStatus());
                    // Only a status field of 200 in the body counts as success. Any other value
                    // shows nothing and leaves the dialog open, so the user can send again.
                    if (response.body().getAskStatus() == 200) {
                        if(language.equals("mn")) {
                            Toast.makeText(MyApplication.context, "Амжилттай илгээгдлээ.", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(MyApplication.context, "Sent successfully.", Toast.LENGTH_SHORT).show();
                        }
                        // Records under the "EVENT RATE" key that a rating was sent, before the
                        // current dialog is closed.
                        AppManager.getMyInstance().writeBoolean("EVENT RATE", true);
                        rankDialog.dismiss();

                    }
                } catch (NullPointerException e) {
                    e.getMessage();
                    if(language.equals("mn")) {
                        Toast.makeText(MyApplication.context, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(MyApplication.context, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            // Called on transport errors, such as no connection or a timeout; the dialog stays
            // open so the user can retry.
            @Override
            public void onFailure(Call<AskResponse> call, Throwable t) {
                if(language.equals("mn")) {
                    Toast.makeText(MyApplication.context, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(MyApplication.context, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Maps a two-digit month string to its English name: "03" returns "March", and any other
     * input, such as "3" or "13", is returned unchanged.
     */
    private String getMonthString(String month){
        switch(month){
            case "01":
                month="January";
                break;
            case "02":
                month="February";
                break;
            case "03":
                month="March";
                break;
            case "04":
                month="April";
                break;
            case "05":
                month="May";
                break;
            case "06":
                month="June";
                break;
            case "07":
                month="July";
                break;
            case "08":
                month="August";
                break;
            case "09":
                month="September";
                break;
            case "10":
                month="October";
                break;
            case "11":
                month="November";
                break;
            case "12":
                month="December";
                break;
            // An unmatched value falls through here and the parameter is returned as it came in.
            default:
                break;
        }

        return month;
    }
}
