/*
 * Checks that the terms activity is declared and shows nine rows in the stored language. ROWS
 * lists the row ids in display order, matching the English labels by index. The language is read
 * when each activity starts, so one intent gives an English screen and then a Mongolian one.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ToSActivityTest extends AppTest {

    private static final int[] ROWS = {R.id.txt_tos_menu1, R.id.txt_tos_menu2, R.id.txt_tos_menu3, R.id.txt_tos_menu4,
            R.id.txt_tos_menu5, R.id.txt_tos_menu6, R.id.txt_tos_menu7, R.id.txt_tos_menu8, R.id.txt_tos_menu9};

    @Test
    public void showsTheNineRowsInTheStoredLanguage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToSActivity.class);
        // A resolved intent means the activity is declared in the manifest.
        assertNotNull(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        String[] en = {"Goal", "Store", "Partner and members", "Joint Commuitment Statement",
                "Mongolian sustainable finance principles", "Instruction", "ToC video", "ToC News", "Contact, Partner"};
        lang("en");
        ToSActivity tos = start(ToSActivity.class, intent);
        // Changing the language after the first start leaves that activity in English, which the
        // loop relies on.
        lang("mn");
        ToSActivity mn = start(ToSActivity.class, intent);
        for (int i = 0; i < 9; i++) {
            assertEquals(en[i], ((TextView) tos.findViewById(ROWS[i])).getText().toString());
            // The Mongolian rows are only checked for the prefix written as an escape, not for
            // their wording.
            assertTrue(((TextView) mn.findViewById(ROWS[i])).getText().toString().startsWith("\u2022  "));
        }
    }
}
