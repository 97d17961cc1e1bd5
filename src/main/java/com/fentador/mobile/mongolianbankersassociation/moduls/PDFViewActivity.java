/*
 * Displays a PDF file stored under the public Downloads directory and lets the user share its web
 * address. onCreate reads the "filePath", "fileName" and "fileUrl" extras, styles the action bar
 * and loads the file into PDFView starting at page num. Page changes update num through the
 * OnPageChangeListener callback. The options menu handles up navigation and a share item that
 * sends fileUrl as plain text.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.io.File;

public class PDFViewActivity extends AppCompatActivity implements OnPageChangeListener {
  /**
   * Starting page for the viewer, updated to the current page on every page change.
   */
  private int num =1;
  private PDFView pdfView;
  /**
   * filePath is relative to Downloads, filename becomes the title and fileurl is the text shared
   * from the menu. path is never assigned here.
   */
  private String filePath, filename, path,fileurl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pdfreader);
    // Any exception during setup, such as a missing file or action bar, is caught and ignored. The
    // screen then stays blank.
    try{
      pdfView = (PDFView) findViewById(R.id.pdf_view);

      Intent intent = getIntent();
      filePath = intent.getStringExtra("filePath");
      filename = intent.getStringExtra("fileName");
      fileurl = intent.getStringExtra("fileUrl");
      Log.d("bundle file", filePath + " ~~~~~~" + filename);
      getSupportActionBar().setTitle(filename);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      getSupportActionBar().setElevation(0);
      getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants
          .color)));


      // For example, filePath "docs/a.pdf" resolves to the Downloads directory followed by
      // "docs/a.pdf".
      File filepath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),filePath );
      pdfView.fromFile(filepath)
          .defaultPage(num)
          .onPageChange(this)
          .load();
    }catch(Exception e){

    }
  }


  @Override
  public void onPageChanged(int page, int pageCount) {
    // Keeps the current page, though it is only read when the document is loaded in onCreate.
    num = page;
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.pdf_share, menu);
    return true;
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Handle item selection
    if(item.getItemId()== android.R.id.home){
      // The up arrow behaves like the back button.
      onBackPressed();
      return true;
    }else if(item.getItemId() == R.id.share){
      // Shares the PDF's URL, not the file itself, as plain text and without a chooser.
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_TEXT, fileurl);
      shareIntent.setType("text/plain");
      startActivity(shareIntent);
    }
    // After sharing, control falls through to the default handling and its return value.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // finish() runs after the default back handling, which normally has already finished the
    // activity.
    this.finish();
  }

}
