/*
 * Covers the exhibitor list and detail screens for a logged-in event set up by loggedIn. The first
 * test reads three list rows, clicks the third, starts OrganisationDetailActivity from the
 * launched intent and checks every field. It then presses the call, web and email buttons. The
 * call button depends on permission state: the first press only asks for CALL_PHONE, and after the
 * permission is granted the press dials. The second test opens a detail screen directly by
 * exhibitor_id and checks that an empty project is hidden.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrganisationActivityTest extends AppTest {

    @Test
    public void listThenDetailWhoseButtonsCallBrowseAndMail() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        OrganisationActivity organisations = start(OrganisationActivity.class);
        ListView list = organisations.findViewById(R.id.organisations_list);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Altan Bank", text(row, R.id.organisation_name));
        assertEquals("Project: Mobile banking", text(row, R.id.organisation_desc));
        // The door code has its own view in each row, so a different code for the second row shows
        // that rows are not reusing each other's values.
        assertEquals("A1", text(row, R.id.organisation_door));
        assertEquals("B2", text(list.getAdapter().getView(1, null, list), R.id.organisation_door));
        // A null view is passed, so the click handler must rely only on the position. Position 2
        // is the third exhibitor.
        list.performItemClick(null, 2, 0);
        Intent next = nextStarted();
        assertEquals(OrganisationDetailActivity.class.getName(), next.getComponent().getClassName());

        OrganisationDetailActivity detail = start(OrganisationDetailActivity.class, next);
        View root = detail.findViewById(android.R.id.content);
        // The detail arrives after start, so the test waits for the expected title before reading
        // the other fields.
        assertTrue(idleUntil(() -> text(root, R.id.organisation_detail_title).equals("Tal Capital")));
        assertEquals("C3", text(root, R.id.organisation_detail_status));
        assertEquals("Project: Green bonds", text(root, R.id.organisation_detail_project));
        assertEquals("Ulaanbaatar, Chingeltei district", text(root, R.id.organisation_detail_address));
        assertEquals("70110301", text(root, R.id.organisationr_detail_fax));
        assertEquals("70110300", text(root, R.id.organisation_detail_phone));
        assertEquals("http://talcapital.example", text(root, R.id.organisation_detail_webpage));
        assertEquals("office@talcapital.example", text(root, R.id.organisation_detail_email));

        click(detail, R.id.organisation_detail_button_call);
        // Without the permission the click must ask for CALL_PHONE and must not start a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, started().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.organisation_detail_button_call);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI is "tel:" followed by the phone number shown on the screen.
        assertEquals("tel:70110300", call.getDataString());
        click(detail, R.id.organisation_detail_button_web);
        assertEquals("http://talcapital.example", started().getDataString());
        click(detail, R.id.organisation_detail_button_email);
        // The email button starts a wrapping intent. The actual ACTION_SEND intent is read from
        // its EXTRA_INTENT extra.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"office@talcapital.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void anEmptyProjectIsHidden() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        Activity detail = start(OrganisationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganisationDetailActivity.class).putExtra("exhibitor_id", 2));
        View root = detail.findViewById(android.R.id.content);
        assertTrue(idleUntil(() -> text(root, R.id.organisation_detail_title).equals("Nuudel Fintech")));
        assertEquals(View.GONE, root.findViewById(R.id.organisation_detail_project).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the application's shadow, which records activities started from any activity.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
