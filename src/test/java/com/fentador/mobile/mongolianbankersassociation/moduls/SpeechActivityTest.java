/*
 * Checks presentation downloads from the speech list. A tap is expected to download the PDF into
 * the public Downloads folder while a progress dialog shows, then open PDFViewActivity with the
 * file name, title and URL. A failed download must open nothing and leave no file. A file already
 * on disk opens at once without a dialog. The expected file name is a number, a dash and the PDF's
 * byte length: for a 4,096-byte preso2.pdf it is "2-4096.pdf".
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SpeechActivityTest extends AppTest {

    /**
     * Opens the speech list through the main screen and waits for its three rows; each test starts
     * from here.
     */
    private static ListView speeches() {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        // The presentation menu is enabled before the main screen starts, so that the rel3 entry
        // opens the speech list.
        Constants.preso_menu = true;
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EVENT_COLOR", "#2E7D32").putExtra("EVENT_DATE", "2025-05-01"));
        click(main, R.id.rel3);
        SpeechActivity speech = start(SpeechActivity.class, nextStarted());
        ListView list = speech.findViewById(R.id.speech_list);
        assertTrue(idleUntil(() -> list.getCount() == 3));
        return list;
    }

    private static byte[] pdf(String name) throws Exception {
        // Reads fixture bytes from the test resources; the assertions expect the downloaded file
        // to match them exactly.
        return SpeechActivityTest.class.getResourceAsStream("/forum/files/" + name).readAllBytes();
    }

    private static File download(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void aTapDownloadsTheFileThenOpensIt() throws Exception {
        ListView list = speeches();
        assertEquals("Digital banking", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.speech_name)).getText().toString());
        assertEquals("Oyunchimeg Nyamdorj", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.speech_speaker)).getText().toString());
        byte[] pdf = pdf("preso2.pdf");
        File file = download("2-" + pdf.length + ".pdf");
        // The file must not exist beforehand, or the tap would skip the download.
        assertFalse(file.exists());
        list.performItemClick(null, 1, 1);
        // The dialog is captured right after the tap, while it should still be showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The download runs in the background, and the dialog closing marks its end.
        assertTrue(idleUntil(() -> !progress.isShowing()));
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
        Intent pdfView = nextStarted();
        assertEquals(PDFViewActivity.class.getName(), pdfView.getComponent().getClassName());
        assertEquals(file.getName(), pdfView.getStringExtra("filePath"));
        assertEquals("Digital banking", pdfView.getStringExtra("fileName"));
        assertEquals("http://203.0.113.10/files/preso2.pdf", pdfView.getStringExtra("fileUrl"));
    }

    @Test
    public void aFailedDownloadOpensNothing() throws Exception {
        ListView list = speeches();
        File file = download("2-" + pdf("preso2.pdf").length + ".pdf");
        // The server is made to answer 500 before the tap, so the download fails.
        serverAnswers(500);
        list.performItemClick(null, 1, 1);
        assertTrue(toastShown("Check the internet."));
        assertNull(nextStarted());
        // No partial file may be left behind, or a later tap would treat it as already downloaded.
        assertFalse(file.exists());
    }

    @Test
    public void anExistingFileOpensAtOnce() throws Exception {
        ListView list = speeches();
        byte[] pdf = pdf("preso1.pdf");
        File file = download("1-" + pdf.length + ".pdf");
        // Writing the exact bytes gives the file the expected name and size. The tap must then
        // open it without downloading, so no dialog is ever created.
        Files.write(file.toPath(), pdf);
        list.performItemClick(null, 0, 0);
        assertEquals(file.getName(), nextStarted().getStringExtra("filePath"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
