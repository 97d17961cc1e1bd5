/*
 * Splash screen that animates the logo on a one-second tick and then either offers a language
 * choice or opens the menu. A background thread sleeps for one second per tick and posts each tick
 * to the UI thread, which lowers count and reacts at 4, 2 and 0. At 0 it shows the language
 * buttons if no language is set and otherwise opens MenuActivity. A true "flag" extra forces the
 * language to empty so the buttons appear anyway. Choosing a button stores "mn" or "en" under
 * "lang" and opens the menu.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;

public class SplashScreenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ticks left, changed only on the UI thread: it is 4 after one second (logo animation), 2
     * after three (title animation) and 0 after five (decision).
     */
    int count = 5;
    int letter = 0;
    private ImageView logo, logoTitle;
    private Animation logoAnimation, titleAnimation, slideDownAnimation;
    private LinearLayout linearLayout;
    private String language;
    private boolean flag = false;
    private Thread thread;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        // Lets a caller reopen this screen to change the language: a true flag ignores the stored
        // setting.
        flag = getIntent().getBooleanExtra("flag",false);

        if(flag){
            language = "";
        }else {
            language = AppManager.getMyInstance().readString("lang");
        }

        logo = (ImageView) findViewById(R.id.image_logo);
        logoTitle = (ImageView) findViewById(R.id.image_logo_title);
        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_logo_image);
        titleAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_logo_title);

        linearLayout = (LinearLayout) findViewById(R.id.ll_buttons);

        // Each loop sleeps, then posts a tick. After 0, count keeps falling into the default case
        // until the thread is interrupted.
        thread = new Thread() {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                count--;
                                switch (count) {
                                    case 2:
                                        logoTitle.startAnimation(titleAnimation);
                                        break;
                                    case 4:
                                        logo.startAnimation(logoAnimation);
                                        break;
                                    case 0:
                                        // no language chosen yet: show the language buttons
                                        if (language.equals("")) {
                                            logo.setVisibility(View.VISIBLE);
                                            logoTitle.setVisibility(View.VISIBLE);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            startActivity(new Intent(SplashScreenActivity.this, MenuActivity.class));
                                            finish();
                                        }


                                        break;
                                    default:
                                        break;

                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        // Sleep clears the interrupt flag when it throws, so re-interrupting is
                        // what ends the loop.
                        e.printStackTrace();
                        // sleep cleared the flag; set it again so the loop ends
                        interrupt();
                    }

                }
            }
        };
        thread.start();

        Button btnMongolia = (Button) findViewById(R.id.btn_mongolia);
        Button btnEnglish = (Button) findViewById(R.id.btn_english);
        btnMongolia.setOnClickListener(this);
        btnEnglish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The default case stores nothing, yet the menu still opens below.
        switch (v.getId()) {
            case R.id.btn_mongolia:
                AppManager.getMyInstance().writeString("lang", "mn");
                break;
            case R.id.btn_english:
                AppManager.getMyInstance().writeString("lang", "en");
                break;
            default:
                break;
        }

        // A button press opens the menu right away; the timer does not need to reach 0 first.
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wakes the sleeping thread so that its catch sets the flag again and the loop stops
        // posting ticks.
        thread.interrupt();
    }
}
