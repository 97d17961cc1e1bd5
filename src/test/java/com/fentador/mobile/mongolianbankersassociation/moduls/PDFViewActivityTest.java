/*
 * Writes a fixture PDF into the public Downloads directory, then starts PDFViewActivity with a
 * view intent and the filePath, fileName and fileUrl extras. It checks the title, that the PDF
 * view is shown, and a log line that reports the page count. It then checks that the share menu
 * item sends fileUrl as plain text and that the home item finishes the activity.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PDFViewActivityTest extends AppTest {

    @Test
    public void showsTheFileSharesItsUrlAndUpCloses() throws Exception {
        loggedIn(1, 1, "#2E7D32");
        // The file name is the one passed as filePath, and only the name is passed. The file
        // therefore has to exist in Downloads before the activity starts.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1-100.pdf");
        Files.write(file.toPath(), getClass().getResourceAsStream("/forum/files/preso1.pdf").readAllBytes());
        PDFViewActivity pdf = start(PDFViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PDFViewActivity.class)
                .putExtra("filePath", file.getName()).putExtra("fileName", "Banking sector review")
                .putExtra("fileUrl", "http://203.0.113.10/files/preso1.pdf")
                .setAction(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf"));
        // The action bar title comes from the fileName extra.
        assertEquals("Banking sector review", pdf.getSupportActionBar().getTitle());
        assertTrue(pdf.findViewById(R.id.pdf_view).isShown());
        // The first log entry under the "PDFView" tag must give the file name and its page count.
        // The fixture PDF has three pages.
        assertEquals("1-100.pdf: page 1 of 3", ShadowLog.getLogsForTag("PDFView").get(0).msg);
        shadowOf(pdf).clickMenuItem(R.id.share);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://203.0.113.10/files/preso1.pdf", share.getStringExtra(Intent.EXTRA_TEXT));
        // clickMenuItem returns true only when the home item is handled.
        assertTrue(shadowOf(pdf).clickMenuItem(android.R.id.home));
        assertTrue(pdf.isFinishing());
    }
}
