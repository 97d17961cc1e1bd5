/*
 * Lets the user choose whether their email and phone number stay hidden, and restarts the app flow
 * to change language. onCreateView reads the language, the two stored hide flags and the user id
 * from AppManager, labels the screen, and sets each switch to its stored flag before attaching
 * listeners, so restoring the state sends no request. Toggling a switch calls hideEmailService or
 * hidePhoneService with 1 for on and 0 for off. Each builds a Retrofit client and sends userId and
 * the value, and only an answer whose status is 200 writes the new flag back to storage. Failures
 * end in a toast in the chosen language.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.MyApplication;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AskResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SettingsFragment extends Fragment {
    /**
     * Cached copies of the stored settings, read once per view creation; the callbacks below use
     * userId and language from here rather than re-reading storage.
     */
    private boolean hideEmail, hidePhone;
    private int userId;
    private String language;
    public SettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        TextView email_title = (TextView) rootView.findViewById(R.id.email_title);
        SwitchCompat email_switch_compat = (SwitchCompat) rootView.findViewById(R.id.email_switch_compat);
        TextView phone_title = (TextView) rootView.findViewById(R.id.phone_title);
        SwitchCompat phone_switch_compat = (SwitchCompat) rootView.findViewById(R.id.phone_switch_compat);
        LinearLayout change_lang = (LinearLayout) rootView.findViewById(R.id.change_lang);
        TextView change_lang_title = (TextView) rootView.findViewById(R.id.change_lang_title);

        language = AppManager.getMyInstance().readString("lang");
        hideEmail = AppManager.getMyInstance().readBoolean("HIDE_EMAIL");
        hidePhone = AppManager.getMyInstance().readBoolean("HIDE_PHONE");
        userId = AppManager.getMyInstance().readInt("USER_ID");

        if (language.equals("mn")) {
            email_title.setText("И-мэйл хаягаа нууцлах");
            phone_title.setText("Утасны дугаараа нууцлах");
            change_lang_title.setText("Хэл солих");
        } else {
            email_title.setText("Do not share my email");
            phone_title.setText("Do not share my phone number");
            change_lang_title.setText("Change language");
        }
        // Must come before the listeners are set, since setChecked on a listened switch would fire
        // onCheckedChanged and send a request.
        email_switch_compat.setChecked(hideEmail);
        phone_switch_compat.setChecked(hidePhone);
        email_switch_compat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Example: switching email on calls hideEmailService(1). If the server answers
                    // status 200, HIDE_EMAIL becomes true; otherwise the stored flag keeps its old
                    // value while the switch stays on.
                    hideEmailService(1);
                } else {
                    hideEmailService(0);
                }
            }
        });
        phone_switch_compat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hidePhoneService(1);
                } else {
                    hidePhoneService(0);
                }
            }
        });
        change_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts SplashScreenActivity with the boolean extra "flag" set to true, then
                // finishes the hosting activity so pressing back does not return to this screen.
                Intent intent = new Intent(getContext(), SplashScreenActivity.class);
                intent.putExtra("flag", true);
                startActivity(intent);
                getActivity().finish();
            }
        });


        return rootView;
    }

    private void hideEmailService(int value) {

        // A new Retrofit client is built for each toggle, pointed at Constants.serverUrl and
        // decoding replies with Gson into AskResponse.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constants.serverUrl).addConverterFactory(GsonConverterFactory.create()).build();

        ServerPath server = retrofit.create(ServerPath.class);

        // value is 1 when the "Do not share my email" switch is on and 0 when it is off.
        Call<AskResponse> callData = server.hideEmail(userId, value);
        callData.enqueue(new Callback<AskResponse>() {
            @Override
            public void onResponse(Call<AskResponse> call, Response<AskResponse> response) {
                try {
                    // Retrofit leaves body() null when the reply is unsuccessful or has no body;
                    // the resulting NullPointerException is caught below and shown as a
                    // server-connection toast. A body with any status other than 200 changes
                    // nothing.
                    if (response.body().getAskStatus() == 200) {
                        AppManager.getMyInstance().writeBoolean("HIDE_EMAIL", value == 1);
                    }
                } catch (NullPointerException e) {
                    e.getMessage();
                    if (language.equals("mn")) {
                        // MyApplication.context is used rather than the fragment's context, so the
                        // toast can still be shown if the callback arrives after the fragment has
                        // left its activity.
                        Toast.makeText(MyApplication.context, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MyApplication.context, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AskResponse> call, Throwable t) {
                if (language.equals("mn")) {
                    Toast.makeText(MyApplication.context, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MyApplication.context, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }

        });
    }
    private void hidePhoneService(int value) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constants.serverUrl).addConverterFactory(GsonConverterFactory.create()).build();

        ServerPath server = retrofit.create(ServerPath.class);

        // Mirrors hideEmailService but calls hidePhone and, on status 200, writes HIDE_PHONE, so
        // the two flags are stored independently.
        Call<AskResponse> callData = server.hidePhone(userId, value);
        callData.enqueue(new Callback<AskResponse>() {
            @Override
            public void onResponse(Call<AskResponse> call, Response<AskResponse> response) {
                try {
                    if (response.body().getAskStatus() == 200) {
                        AppManager.getMyInstance().writeBoolean("HIDE_PHONE", value == 1);
                    }
                } catch (NullPointerException e) {
                    e.getMessage();
                    if (language.equals("mn")) {
                        Toast.makeText(MyApplication.context, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MyApplication.context, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AskResponse> call, Throwable t) {
                if (language.equals("mn")) {
                    Toast.makeText(MyApplication.context, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MyApplication.context, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }

        });
    }
}
