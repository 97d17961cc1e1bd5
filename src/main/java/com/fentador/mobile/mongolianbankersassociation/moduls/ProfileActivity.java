/*
 * Shows the user's profile in MyProfileFragment under a custom toolbar, and lets the user edit it
 * and change the picture. The toolbar menu label is the only toggle state: its exact text decides
 * whether a tap opens editing or sends the edits. sendProfile reads the values back out of the
 * fragment's views. A picked image comes back through onActivityResult, which reads its bytes and
 * uploads them as multipart form data. Both requests use server(), and each outcome is reported by
 * a toast in the stored language.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EditProfileRequest;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EditProfileResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.UploadResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hosts MyProfileFragment. The toolbar's Edit button turns on the fragment's edit mode and then
 * becomes Save, which sends the edits. A new picture is uploaded and stored as USER_PROFILE, which
 * MainActivity.changeProfile shows in the drawer.
 */
public class ProfileActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int PICK_IMAGE = 1;
    private MyProfileFragment fragment;
    private TextView edit;
    /**
     * Read once in onCreate from the stored "lang". "mn" selects Mongolian labels and toasts, and
     * any other value selects English.
     */
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_profile);
        getSupportActionBar().setElevation(0);
        // Color.parseColor throws on a null or unparseable value, so Constants.color must hold a
        // colour string before this screen starts.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.color)));

        View view = getSupportActionBar().getCustomView();
        ((TextView) view.findViewById(R.id.action_bar_back_text)).setVisibility(View.INVISIBLE);
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.action_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView actionbarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        edit = (TextView) view.findViewById(R.id.action_bar_menu);
        TextView picture = (TextView) findViewById(R.id.profile_picture);

        language = AppManager.getMyInstance().readString("lang");
        if (language.equals("mn")) {
            actionbarTitle.setText("Миний профайл");
            edit.setText("Засах");
            picture.setText("Зураг солих");
        } else {
            actionbarTitle.setText("My profile");
            edit.setText("Edit");
            picture.setText("Change picture");
        }

        // commit() runs the transaction later, not at once. The fragment's view therefore does not
        // exist during onCreate, and text() and the upload callback may only be used after it is
        // created.
        fragment = MyProfileFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.profile_frame, fragment).commit();

        // The fragment checks the label: Edit/Засах opens the fields, Save/Хадгалах shows the edits
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read before it changes and passed to the fragment as it stands. The
                // fragment therefore receives the state being left: a tap on "Edit" passes "Edit",
                // and a tap on "Save" passes "Save".
                String label = edit.getText().toString();
                fragment.editProfile(label);
                // Example with language "en": the label "Edit" becomes "Save". The next tap finds
                // "Save", sets the label back to "Edit" and sends. The texts set here and in
                // onCreate must match these checks exactly.
                if (label.equals("Засах") || label.equals("Edit")) {
                    edit.setText(language.equals("mn") ? "Хадгалах" : "Save");
                } else {
                    edit.setText(language.equals("mn") ? "Засах" : "Edit");
                    // Runs after editProfile has handled the Save label, so the field texts are
                    // read in the state the fragment left them.
                    sendProfile();
                }
            }
        });

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuActivity.verifyStoragePermissions(ProfileActivity.this);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    /**
     * Returns the current text of a TextView inside the fragment's layout. It needs the fragment's
     * view to have been created, or getView() returns null.
     */
    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh Retrofit client for every request against the fixed forum base URL. Gson
     * turns the JSON replies into the response model classes.
     */
    private ServerPath server() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/forum/").addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(ServerPath.class);
    }

    private void sendProfile() {
        // The stored language and USER_ID come first, followed by seven field texts passed by
        // position. Their order here decides which profile field each value is sent as.
        EditProfileRequest request = new EditProfileRequest(language, AppManager.getMyInstance().readInt("USER_ID"),
                text(R.id.txt_username), text(R.id.txt_my_profile_organization), text(R.id.txt_my_profile_position),
                text(R.id.txt_my_profile_my_project), text(R.id.txt_my_profile_phone), text(R.id.txt_my_profile_facebook), text(R.id.txt_my_profile_linkedIn));
        Call<EditProfileResponse> callData = server().editProfile(request);
        callData.enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                try {
                    // Only a body status of 200 shows the success toast, and other statuses show
                    // nothing. On an HTTP error reply Retrofit's body() is null, and the resulting
                    // NullPointerException becomes the server-error toast.
                    if (response.body().getEdit_profile_status() == 200) {
                        toast("Амжилттай илгээгдлээ.", "Sent successfully.");
                    }
                } catch (NullPointerException e) {
                    toast("Сервертэй холбогдоход алдаа гарлаа.", "Not connecting server.");
                }
            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                // Called when no HTTP response arrived at all, such as a refused connection or a
                // timeout.
                toast("Интернэт холболтоо шалгана уу.", "Check the internet.");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ends without a request for any other request code, a cancelled pick, or a result with no
        // content URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The URI's last path segment is sent as the file name, both in the image part and as the
        // separate filename field.
        String name = uri.getLastPathSegment();
        byte[] bytes;
        try {
            // The whole image is read into memory before the upload. Any read failure, including a
            // URI that cannot be opened, is only logged and nothing is sent.
            bytes = Okio.buffer(Okio.source(getContentResolver().openInputStream(uri))).readByteArray();
        } catch (IOException e) {
            Log.d("ERROR", e.getMessage());
            return;
        }
        // Three parts go out: the image bytes under the form field "image", the file name as plain
        // text, and the user id as a decimal string.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", name, RequestBody.create(MediaType.parse("image/*"), bytes));
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), "" + AppManager.getMyInstance().readInt("USER_ID"));

        Call<UploadResponse> callData = server().sendImage(image, filename, id);
        callData.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                try {
                    if (response.body().getStatus() == 200) {
                        String path = response.body().getPath();
                        // The server-relative path is stored before the picture loads, so the
                        // drawer can show the new picture even while Picasso is still loading it
                        // here. The path is loaded by prefixing the server host.
                        AppManager.getMyInstance().writeString("USER_PROFILE", path);
                        Picasso.with(ProfileActivity.this).load("http://203.0.113.10" + path)
                                .into((ImageView) fragment.getView().findViewById(R.id.imageview_profile));
                    }
                } catch (NullPointerException e) {
                    toast("Сервертэй холбогдоход алдаа гарлаа.", "Not connecting server.");
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                toast("Интернэт холболтоо шалгана уу.", "Check the internet.");
            }
        });
    }

    /**
     * Chooses between the two texts using the language read in onCreate. Anything other than "mn"
     * gets the English text.
     */
    private void toast(String mn, String en) {
        Toast.makeText(this, language.equals("mn") ? mn : en, Toast.LENGTH_LONG).show();
    }
}
