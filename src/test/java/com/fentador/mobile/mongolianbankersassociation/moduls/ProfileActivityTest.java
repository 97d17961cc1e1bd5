/*
 * Drives the whole path to the profile screen: menu, login with an email, main screen, the
 * drawer's profile item, then ProfileActivity. profile() keeps the MainActivity in the main field
 * so the picture test can check the drawer image later. The tests check the displayed details and
 * the contact buttons, an edit and save toggle whose saved values reach the server fixture, and a
 * picture upload that updates the stored USER_PROFILE path and then the drawer image.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileActivityTest extends AppTest {
    /**
     * Holds the PNG written by the picture test. JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by profile() and read by the picture test, so profile() must run before it is used.
     */
    private MainActivity main;

    private ProfileActivity profile(String lang, String email) {
        lang(lang);
        MenuActivity menu = start(MenuActivity.class);
        // The login tile is pressed only after the menu has loaded its event, the same readiness
        // check the menu tests use.
        assertTrue(idleUntil(() -> ((TextView) menu.findViewById(R.id.upcoming_event_title)).length() > 0));
        click(menu, R.id.re_login);
        LoginActivity login = start(LoginActivity.class, nextStarted());
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        click(login, R.id.btn_login);
        // Finishing the login activity marks a successful login. The next started intent is the
        // one for the main screen.
        assertTrue(idleUntil(login::isFinishing));
        main = start(MainActivity.class, nextStarted());
        click(main, R.id.nav_my_profile);
        ProfileActivity profile = start(ProfileActivity.class, nextStarted());
        assertTrue(idleUntil(() -> ((TextView) profile.findViewById(R.id.txt_username)).length() > 0));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next started intent, or null when the click started nothing.
     */
    private static Intent clicked(Activity activity, int id) {
        click(activity, id);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void myDetailEditsAndContactButtons() {
        ProfileActivity profile = profile("en", "bat@bank.example");
        assertEquals("Bat-Erdene Dorj", text(profile, R.id.txt_username));
        assertEquals("Altan Bank", text(profile, R.id.txt_my_profile_organization));
        assertEquals("bat@bank.example", text(profile, R.id.txt_my_profile_email));
        Intent mail = clicked(profile, R.id.email_btn).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"bat@bank.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // As on the exhibitor detail screen, the call button first only asks for CALL_PHONE and
        // dials once the permission has been granted.
        assertNotEquals(Intent.ACTION_CALL, clicked(profile, R.id.call_btn).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals(Uri.parse("tel:99110001"), clicked(profile, R.id.call_btn).getData());
        assertEquals(Uri.parse("https://linkedin.example/bat"), clicked(profile, R.id.link_btn).getData());
        assertEquals(Uri.parse("https://facebook.example/bat"), clicked(profile, R.id.facebook_btn).getData());
        // A single action bar label switches between Edit and Save, and each click flips the mode.
        TextView edit = profile.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_menu);
        assertEquals("Edit", edit.getText().toString());
        edit.performClick();
        assertEquals("Save", edit.getText().toString());
        EditText name = profile.findViewById(R.id.edit_username);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Bat-Erdene Dorj", name.getText().toString());
        name.setText("Bat Dorj");
        ((EditText) profile.findViewById(R.id.edit_my_profile_my_project)).setText("Open banking");
        ((EditText) profile.findViewById(R.id.edit_my_profile_facebook)).setText("http://x.example");
        // The second click saves. The label returns to Edit, the display views take the new
        // values, the edit field hides, a toast confirms and the server fixture stores the
        // changes.
        edit.performClick();
        assertEquals("Edit", edit.getText().toString());
        assertEquals("Bat Dorj", text(profile, R.id.txt_username));
        assertEquals(View.GONE, name.getVisibility());
        assertTrue(toastShown("Sent successfully."));
        JsonObject person = server.person(1);
        assertEquals("Bat Dorj", person.getAsJsonObject("fullname").get("en").getAsString());
        assertEquals("Open banking", person.getAsJsonObject("bio").get("en").getAsString());
        // The organization was not edited, so it must stay as it was.
        assertEquals("Altan Bank", person.getAsJsonObject("organization").get("en").getAsString());
        assertEquals("http://x.example", person.get("facebook").getAsString());
    }

    @Test
    public void newPictureIsUploadedAndShownInTheDrawer() throws Exception {
        ProfileActivity profile = profile("mn", "saraa@bank.example");
        assertEquals("Засах", text(profile, R.id.action_bar_menu));
        // This second person has no LinkedIn link, so the button starts nothing.
        assertNull(clicked(profile, R.id.link_btn));
        ImageView drawer = main.findViewById(R.id.profile_image);
        Object placeholder = main.getDrawable(R.mipmap.profile_placeholder_img).getConstantState();
        // The drawer shows the placeholder before the upload.
        assertEquals(placeholder, drawer.getDrawable().getConstantState());
        File png = folder.newFile("face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A valid 4 by 4 lossless PNG is enough, since only the upload path is checked and not
            // the image content.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(profile, R.id.profile_picture);
        Intent pick;
        // The picture click may start other activities for result first, so the loop skips ahead
        // to the ACTION_GET_CONTENT request.
        do {
            pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        assertEquals("image/*", pick.getType());
        // Returns the PNG's file URI as the picker result, as if the user had picked it.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload has finished once the stored path starts with "/files/upload/2-", the prefix
        // for person 2.
        assertTrue(idleUntil(() -> AppManager.getMyInstance().readString("USER_PROFILE").startsWith("/files/upload/2-")));
        assertEquals(AppManager.getMyInstance().readString("USER_PROFILE"), server.person(2).get("profile_image").getAsString());
        // Opening the drawer through the custom action bar button should show the new picture. The
        // test waits for a drawable that is not the placeholder.
        main.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_dehaze).performClick();
        assertTrue(idleUntil(() -> drawer.getDrawable() != null && !placeholder.equals(drawer.getDrawable().getConstantState())));
    }
}
