/*
 * Lists the current event's presentation files and opens each one as a PDF, downloading it the
 * first time. onCreate sets up the action bar and requests the list. onResponse installs
 * SpeechListAdapter and a click handler that derives a local file name in the public Downloads
 * folder from the file's id, size and URL extension. If that file already exists, showFile starts
 * PDFViewActivity at once. Otherwise DownloadFileFromURL writes the file under that name behind a
 * progress dialog and calls showFile when it succeeds. That shared name is the only link between
 * the click handler, the downloader and showFile.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Constants.ServerPath;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PresentationResponse;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SpeechActivity extends AppCompatActivity {

    /**
     * Replaced by the server's list in onResponse; the click handler reads the chosen row's file
     * fields from it by position.
     */
    private ArrayList<PresentationResponse.Preso> speeches;
    private ListView listView;
    private int event_id;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_green);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.color)));
        View viewToolBar = getSupportActionBar().getCustomView();
        TextView back_text = (TextView) viewToolBar.findViewById(R.id.action_bar_back_text);
        back_text.setVisibility(View.INVISIBLE);
        LinearLayout actionbarBack = (LinearLayout) viewToolBar.findViewById(R.id.action_bar_back);
        actionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView actionbarTitle = (TextView) viewToolBar.findViewById(R.id.action_bar_title);
        language = AppManager.getMyInstance().readString("lang");
        // The title comes from the stored language, "mn" for Mongolian and any other value for
        // English.
        if (language.equals("mn")) {
            actionbarTitle.setText("Илтгэлүүд");
        } else {
            actionbarTitle.setText("Presentation");
        }
        speeches = new ArrayList<PresentationResponse.Preso>();
        listView = (ListView) findViewById(R.id.speech_list);
        event_id = Constants.event_id;
        // Asynchronous; the list fills in only when the callback succeeds.
        callSpeeches(event_id);
    }

    private void callSpeeches(int event_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/forum/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServerPath server = retrofit.create(ServerPath.class);

        Call<PresentationResponse> callData = server.presentationList(language, event_id);
        callData.enqueue(new Callback<PresentationResponse>() {
            @Override
            public void onResponse(Call<PresentationResponse> call, Response<PresentationResponse> response) {
                try {
                    // This is the status field in the body. A null body throws and is caught
                    // below, which shows the server-error toast.
                    if (response.body().getStatus() == 200) {
                        speeches = response.body().getPreseArrayList();
                        Log.d("server list", "" + speeches.size());
                        SpeechListAdapter speechListAdapter = new SpeechListAdapter(SpeechActivity.this, R.layout.item_speech, speeches);
                        listView.setAdapter(speechListAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The server's file id and size together name the local copy, so a
                                // file with a new id or size is fetched again.
                                int file_id = speeches.get(position).getFile_id();
                                Log.d("id", "" + file_id);
                                String file_name = speeches.get(position).getFile_name();
                                int file_size = speeches.get(position).getFile_size();
                                // The server gives a path that is appended to the host root to
                                // form the download URL.
                                String file_url = "http://203.0.113.10" + speeches.get(position).getFile_url();
                                Log.d("file url", file_url);
                                String extension = getExtension(file_url);
                                // For example, file id 12, size 3456 and a URL ending
                                // "/docs/plan.pdf" give "12-3456.pdf" in Downloads.
                                String path = file_id + "-" + file_size + extension;
                                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + path;
                                File file = new File(filePath);

                                // An existing file with that name is reused as is. A failed
                                // download deletes its partial file, so a broken copy is not
                                // reused here.
                                if (file.exists() == true) {
                                    /* show or open file */
                                    showFile(file_url, file_name, path);
                                } else {
                                    /* download file */
                                    new DownloadFileFromURL().execute(file_url, file_name, path);
                                }
                            }

                        });
                    }
                } catch (NullPointerException e) {
                    if (language.equals("mn")) {
                        Toast.makeText(SpeechActivity.this, "Сервертэй холбогдоход алдаа гарлаа.", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(SpeechActivity.this, "Not connecting server.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PresentationResponse> call, Throwable t) {
                if (language.equals("mn")) {
                    Toast.makeText(SpeechActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(SpeechActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Rebuilds the absolute Downloads path from the relative name for the intent's file URI.
     * PDFViewActivity receives the relative name, display name and URL as extras, with the action
     * set to VIEW and the type set to application/pdf.
     */
    public void showFile(String file_url, String file_name, String path) {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + path;
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        Intent i = new Intent(getApplicationContext(), PDFViewActivity.class);
        i.putExtra("filePath",path);
        i.putExtra("fileName",file_name);
        i.putExtra("fileUrl",file_url);
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(uri, "application/pdf");
        startActivity(i);
    }

    /**
     * Returns the text from the last dot only if that dot comes after the last slash. For example,
     * "/a/b.pdf" gives ".pdf", and "/a.b/c" gives "" because the dot lies in a folder name.
     */
    private String getExtension(String file_url) {
        int last_dot_index = file_url.lastIndexOf(".");
        if (last_dot_index < file_url.lastIndexOf("/")) {
            return "";
        }
        return file_url.substring(last_dot_index);
    }

    /**
     * Downloads one file off the UI thread. It takes the URL, display name and local file name,
     * and returns null on success or the exception text on failure.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * These fields are set in doInBackground and read in onPostExecute; AsyncTask makes the
         * background writes visible on the UI thread.
         */
        ProgressDialog mProgressDialog;
        URL fileUrl;
        String fileName, url, filePath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable horizontal bar from 0 to 100. Its title and message are fixed
            // Mongolian strings and do not depend on the language setting.
            mProgressDialog = new ProgressDialog(SpeechActivity.this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setTitle("Татаж байна");
            mProgressDialog.setMessage("Татагдаж дуустал түр хүлээнэ үү");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                url = f_url[0];
                fileUrl = new URL(f_url[0]);
                fileName = f_url[1];
                filePath = f_url[2];
                // This connection is used only to read the content length; the data itself is read
                // through fileUrl.openStream, which opens its own connection.
                URLConnection conection = fileUrl.openConnection();
                conection.connect();

                // Returns -1 when the server sends no length, in which case no progress is
                // published and the bar stays at 0.
                int lenghtOfFile = conection.getContentLength();
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(fileUrl.openStream());
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), filePath);
                OutputStream output = new FileOutputStream(file);

                // The file is copied in chunks of up to 4096 bytes, and each chunk is written
                // right after progress is reported.
                byte data[] = new byte[4096];

                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // total is a long, so total * 100 cannot overflow an int. For example,
                        // 2048 of 8192 bytes gives 25.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                // closing streams
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // a part of the file must not be taken for the whole one later
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), f_url[2]).delete();
                // A non-null result tells onPostExecute that the download failed.
                return e.toString();
            }

            // A null result means the whole file was written and closed.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // setting progress percentage
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // dismiss the dialog after the file was downloaded
            mProgressDialog.dismiss();
            // Any failure, network or file, shows the same check-the-internet toast and opens no
            // viewer.
            if (s != null) {
                if (language.equals("mn")) {
                    Toast.makeText(SpeechActivity.this, "Интернэт холболтоо шалгана уу.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SpeechActivity.this, "Check the internet.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Opens the newly written file using the same three values the click handler passed
            // in.
            showFile(url, fileName, filePath);
        }
    }
}
