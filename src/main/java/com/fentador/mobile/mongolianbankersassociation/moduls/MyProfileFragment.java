/*
 * Shows the signed-in user's attendee profile and can switch it into a local edit form.
 * onCreateView binds the labels, edit fields and buttons, and picks title text from the stored
 * "lang" value. It then calls callData, whose asynchronous Retrofit reply fills the labels later.
 * The four action buttons read whatever text the labels hold at tap time to build an email, call
 * or browser intent. editProfile is called from outside with a button caption and copies text
 * between labels and edit fields, so the labels are what every other method reads.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.MyApplication;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AttendeeDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One onClick serves the email, call, LinkedIn and Facebook buttons, whose listeners are attached
 * at the end of onCreateView.
 */
public class MyProfileFragment extends Fragment  implements View.OnClickListener{

    private TextView action_bar_menu;
    public TextView username_txt;
    /**
     * Display labels: callData fills them, onClick reads them when building intents, and
     * editProfile copies them to and from the edit fields.
     */
    private TextView organization_txt, appointment_txt, company_txt, position_txt, myProjects_txt, email_txt, phone_txt, linkedin_txt, facebook_txt;
    private TextView mobile_txt;
    private TextView nameCard_txt;
    /**
     * Each edit field pairs with the label of the same name; editProfile's edit branch makes it
     * visible and its save branch hides it again.
     */
    private EditText edit_username, edit_appointment, edit_company, edit_organization, edit_position, edit_myProjects, edit_email, edit_phone, edit_linkedin, edit_facebook;

    private ImageView email_btn, call_btn, link_btn, facebook_btn, profile_image;
    private View rootView;

    /**
     * Set from the "lang" setting in onCreateView before callData runs, because callData sends it
     * as the first request argument and the callbacks use it to choose toast text.
     */
    private String language;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        profile_image = rootView.findViewById(R.id.imageview_profile);
        username_txt = rootView.findViewById(R.id.txt_username);
        edit_username = rootView.findViewById(R.id.edit_username);
        appointment_txt = rootView.findViewById(R.id.txt_appointment);
        edit_appointment = rootView.findViewById(R.id.edit_appointment);
        company_txt = rootView.findViewById(R.id.txt_company);
        edit_company = rootView.findViewById(R.id.edit_company);

        // Title views are locals because they get their text once, below, and are not touched
        // again.
        TextView txt_my_profile_organization_title = rootView.findViewById(R.id.txt_my_profile_organization_title);
        organization_txt = rootView.findViewById(R.id.txt_my_profile_organization);
        edit_organization = rootView.findViewById(R.id.edit_my_profile_organization);

        TextView txt_my_profile_position_title = rootView.findViewById(R.id.txt_my_profile_position_title);
        position_txt = rootView.findViewById(R.id.txt_my_profile_position);
        edit_position = rootView.findViewById(R.id.edit_my_profile_position);

        TextView txt_my_profile_my_project_title = rootView.findViewById(R.id.txt_my_profile_my_project_title);
        myProjects_txt = rootView.findViewById(R.id.txt_my_profile_my_project);
        edit_myProjects = rootView.findViewById(R.id.edit_my_profile_my_project);

        TextView txt_my_profile_email_title = rootView.findViewById(R.id.txt_my_profile_email_title);
        email_txt = rootView.findViewById(R.id.txt_my_profile_email);
        edit_email = rootView.findViewById(R.id.edit_my_profile_email);

        TextView txt_my_profile_phone_title = rootView.findViewById(R.id.txt_my_profile_phone_title);
        mobile_txt = rootView.findViewById(R.id.txt_my_profile_phone);
        // the phone number view serves both the call button and the edit mode
        phone_txt = mobile_txt;
        edit_phone = rootView.findViewById(R.id.edit_my_profile_phone);

        TextView txt_my_profile_linkedIn_title = rootView.findViewById(R.id.txt_my_profile_linkedIn_title);
        linkedin_txt = rootView.findViewById(R.id.txt_my_profile_linkedIn);
        edit_linkedin = rootView.findViewById(R.id.edit_my_profile_linkedIn);

        TextView txt_my_profile_facebook_title = rootView.findViewById(R.id.txt_my_profile_facebook_title);
        facebook_txt = rootView.findViewById(R.id.txt_my_profile_facebook);
        edit_facebook = rootView.findViewById(R.id.edit_my_profile_facebook);

        email_btn = rootView.findViewById(R.id.email_btn);
        call_btn = rootView.findViewById(R.id.call_btn);
        link_btn = rootView.findViewById(R.id.link_btn);
        facebook_btn = rootView.findViewById(R.id.facebook_btn);
        // Only the exact value "mn" selects the first set of titles; any other value gets the
        // English ones.
        language = AppManager.getMyInstance().readString("lang");
        if(language.equals("mn")){
            txt_my_profile_organization_title.setText("Байгууллага");
            txt_my_profile_position_title.setText("Албан тушаал");
            txt_my_profile_my_project_title.setText("Миний төслүүд");
            txt_my_profile_email_title.setText("Имейл");
            txt_my_profile_phone_title.setText("Гар утас");
            txt_my_profile_linkedIn_title.setText("LinkedIn");
            txt_my_profile_facebook_title.setText("Facebook");
        }
        else{
            txt_my_profile_organization_title.setText("Organization");
            txt_my_profile_position_title.setText("Position");
            txt_my_profile_my_project_title.setText("My project");
            txt_my_profile_email_title.setText("E-mail");
            txt_my_profile_phone_title.setText("Mobile");
            txt_my_profile_linkedIn_title.setText("LinkedIn");
            txt_my_profile_facebook_title.setText("Facebook");
        }
        // The stored USER_ID is passed both as the attendee to fetch and as the requesting user,
        // so the screen always loads the viewer's own record for the event in Constants.event_id.
        int user_id = AppManager.getMyInstance().readInt("USER_ID");
        int event_id = Constants.event_id;
        callData(user_id, event_id, user_id);

        // The listeners are attached after the request is queued, so a tap before the reply
        // arrives reads whatever the labels held until then.
        email_btn.setOnClickListener(this);
        call_btn.setOnClickListener(this);
        link_btn.setOnClickListener(this);
        facebook_btn.setOnClickListener(this);

        return rootView;
    }

    public MyProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the fragment reads the user id, event id and language from AppManager
     * and Constants when its view is created.
     */
    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    /**
     * Builds a new Retrofit client on every call and enqueues attendeeDetailList(language,
     * user_id, event_id, my_id). On Android, Retrofit delivers the enqueued callbacks on the main
     * thread, which is why they can set views directly.
     */
    private void callData(int user_id, int event_id, int my_id){

        String url = "http://203.0.113.10/forum/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);
        Call<AttendeeDetailResponse> callData = server.attendeeDetailList(language,user_id,event_id,my_id);
        callData.enqueue(new Callback<AttendeeDetailResponse>()
        {
            @Override
            public void onResponse(Call<AttendeeDetailResponse> call, Response<AttendeeDetailResponse> response) {
                try {
                    // response.body() is null for a non-2xx reply, which throws a
                    // NullPointerException. The catch below turns that into the server-error
                    // toast. A body whose status is not 200 leaves every view unchanged and shows
                    // no message.
                    if (response.body().getStatus() == 200) {
                        /////------------------IMAGE IS SHOWING-------------------/////

                        String profile_path = AppManager.getMyInstance().readString("USER_PROFILE");

                        if(profile_path.equals("")){
                            profile_image.setImageResource(R.mipmap.profile_placeholder_img);
                        }
                        else{
                            Picasso.with(MyApplication.context).load("http://203.0.113.10"+profile_path).into(profile_image);
                        }

                        username_txt.setText(response.body().getFullname());

                        // Position fills both appointment_txt and position_txt, and company fills
                        // both company_txt and organization_txt, so each pair starts with the same
                        // text.
                        appointment_txt.setText(response.body().getPosition());
                        company_txt.setText(response.body().getCompany());

                        organization_txt.setText(response.body().getCompany());
                        position_txt.setText(response.body().getPosition());
                        myProjects_txt.setText(response.body().getDescription());

                        email_txt.setText(response.body().getEmail());
                        // mobile_txt is the same view as phone_txt, so this number is what the
                        // call button dials and what edit mode copies.
                        mobile_txt.setText(response.body().getMobile());

                        linkedin_txt.setText(response.body().getLinkedin());
                        facebook_txt.setText(response.body().getFacebook());

                    }
                }
                catch (NullPointerException e1){
                    // The catch covers any NullPointerException in the block, so a null in the
                    // response body or the stored profile path also ends here, and the views set
                    // before it keep their new text.
                    if (language.equals("mn")) {
                        Toast.makeText(MyApplication.context, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MyApplication.context, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }

            }
            @Override
            public void onFailure(Call<AttendeeDetailResponse> call, Throwable t) {
                // Retrofit calls onFailure when the request cannot complete or the reply cannot be
                // converted by Gson, so both cases show the internet-connection toast.
                if (language.equals("mn")) {
                    Toast.makeText(MyApplication.context, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MyApplication.context, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.email_btn:

                // Sends a plain-text mail whose only recipient is the email label's text, through
                // a chooser so the user picks the mail app.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email_txt.getText().toString()});
                startActivity(Intent.createChooser(emailIntent, "Send Email"));

                break;
            case R.id.call_btn:
                // Without CALL_PHONE granted, this tap only requests it with request code 1 and
                // places no call.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials at once. For example, the label text 99112233 becomes the URI
                // tel:99112233.
                intent.setData(Uri.parse("tel:"+phone_txt.getText().toString()));
                startActivity(intent);
                break;
            case R.id.link_btn:
                String url = linkedin_txt.getText().toString();
                Uri linkUri = Uri.parse(url);
                // Only http or https links open. Text such as linkedin.com/in/x has no scheme, so
                // the tap does nothing.
                if (!isWebLink(linkUri)) {
                    break;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(linkUri);
                // NEW_TASK starts the viewer activity in its own task rather than on top of this
                // one.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                break;
            case R.id.facebook_btn:
                String facebook = facebook_txt.getText().toString();
                Uri facebookUri = Uri.parse(facebook);
                // Same rule as the LinkedIn button: a Facebook label without an http or https
                // scheme makes the tap do nothing.
                if (!isWebLink(facebookUri)) {
                    break;
                }
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(facebookUri);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                break;
        }
    }

    private static boolean isWebLink(Uri uri) {
        String scheme = uri.getScheme();
        return scheme != null
                && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"));
    }

    /**
     * s is a button caption. The two edit strings, including "Edit", copy each label into its edit
     * field and set the label to GONE so it takes no space. The two save strings, including
     * "Save", copy each field back and swap visibility again. Any other string does nothing. Save
     * changes only these views and sends nothing, so when the view is recreated, callData loads
     * the server values again.
     */
    public void editProfile(String s){

        if(s.equals("Засах") || s.equals("Edit")){
            edit_username.setVisibility(View.VISIBLE);
            String strName = username_txt.getText().toString();
            edit_username.setText(strName);
            username_txt.setVisibility(View.GONE);
            edit_appointment.setVisibility(View.VISIBLE);
            strName = appointment_txt.getText().toString();
            edit_appointment.setText(strName);
            appointment_txt.setVisibility(View.GONE);
            edit_company.setVisibility(View.VISIBLE);
            strName = company_txt.getText().toString();
            edit_company.setText(strName);
            company_txt.setVisibility(View.GONE);
            edit_organization.setVisibility(View.VISIBLE);
            strName = organization_txt.getText().toString();
            edit_organization.setText(strName);
            organization_txt.setVisibility(View.GONE);
            edit_position.setVisibility(View.VISIBLE);
            strName = position_txt.getText().toString();
            edit_position.setText(strName);
            position_txt.setVisibility(View.GONE);
            edit_myProjects.setVisibility(View.VISIBLE);
            strName = myProjects_txt.getText().toString();
            edit_myProjects.setText(strName);
            myProjects_txt.setVisibility(View.GONE);
            edit_email.setVisibility(View.VISIBLE);
            strName = email_txt.getText().toString();
            edit_email.setText(strName);
            email_txt.setVisibility(View.GONE);
            edit_phone.setVisibility(View.VISIBLE);
            // phone_txt is mobile_txt, so editing here also changes the number the call button
            // dials.
            strName = phone_txt.getText().toString();
            edit_phone.setText(strName);
            phone_txt.setVisibility(View.GONE);
            edit_linkedin.setVisibility(View.VISIBLE);
            strName = linkedin_txt.getText().toString();
            edit_linkedin.setText(strName);
            linkedin_txt.setVisibility(View.GONE);
            edit_facebook.setVisibility(View.VISIBLE);
            strName = facebook_txt.getText().toString();
            edit_facebook.setText(strName);
            facebook_txt.setVisibility(View.GONE);
        }
        else if(s.equals("Хадгалах") || s.equals("Save")){
            // Save order per field: copy the text to the label first, then hide the field and show
            // the label.
            username_txt.setText(edit_username.getText().toString());
            edit_username.setVisibility(View.GONE);
            username_txt.setVisibility(View.VISIBLE);
            appointment_txt.setText(edit_appointment.getText().toString());
            edit_appointment.setVisibility(View.GONE);
            appointment_txt.setVisibility(View.VISIBLE);
            company_txt.setText(edit_company.getText().toString());
            edit_company.setVisibility(View.GONE);
            company_txt.setVisibility(View.VISIBLE);
            organization_txt.setText(edit_organization.getText().toString());
            edit_organization.setVisibility(View.GONE);
            organization_txt.setVisibility(View.VISIBLE);
            position_txt.setText(edit_position.getText().toString());
            edit_position.setVisibility(View.GONE);
            position_txt.setVisibility(View.VISIBLE);
            myProjects_txt.setText(edit_myProjects.getText().toString());
            edit_myProjects.setVisibility(View.GONE);
            myProjects_txt.setVisibility(View.VISIBLE);
            email_txt.setText(edit_email.getText().toString());
            edit_email.setVisibility(View.GONE);
            email_txt.setVisibility(View.VISIBLE);
            phone_txt.setText(edit_phone.getText().toString());
            edit_phone.setVisibility(View.GONE);
            phone_txt.setVisibility(View.VISIBLE);
            linkedin_txt.setText(edit_linkedin.getText().toString());
            edit_linkedin.setVisibility(View.GONE);
            linkedin_txt.setVisibility(View.VISIBLE);
            facebook_txt.setText(edit_facebook.getText().toString());
            edit_facebook.setVisibility(View.GONE);
            facebook_txt.setVisibility(View.VISIBLE);
        }
    }

}
