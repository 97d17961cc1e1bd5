/*
 * Shows one principle card: onCreateView inflates the layout shared by every principle fragment,
 * sets the logo image, then fills the number, title and description with hard-coded text in one of
 * two languages. The language is read from the AppManager singleton under "lang" each time the
 * view is built, so a change in that setting appears only when the view is rebuilt.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;

public class Principle1Fragment extends Fragment{
    private View principle_logo;
    private TextView principle_number,principle_title,principle_desc;
    private String language;
    /**
     * The framework re-creates fragments through this public no-argument constructor after a
     * configuration change or a process restart, so it has to stay.
     */
    public Principle1Fragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_principle, container, false);
        this.principle_logo= (ImageView)  rootView.findViewById(R.id.principle_logo);
        this.principle_number=(TextView) rootView.findViewById(R.id.principle_number);
        this.principle_title=(TextView)rootView.findViewById(R.id.principle_title);
        this.principle_desc=(TextView)rootView.findViewById(R.id.principle_desc);
        language=AppManager.getMyInstance().readString("lang");
        principle_logo.setBackgroundResource(R.mipmap.principle_1_img);
        // The match is exact and case-sensitive: only "mn" gives the Mongolian strings, and any
        // other value such as "en" or "MN" falls to English. readString must not return null here,
        // because equals is called on its result.
        if(language.equals("mn")){
            this.principle_number.setText("1-р зарчим");
            this.principle_title.setText("Байгаль орчноо хамгаалах");
            this.principle_desc.setText("Бид хөрс, ус, агаар, биологийн олон ян" +
                    "з байдал, байгалийн сэргээгдэх болон сэргээгдэхгүй, шавхагдаж буй нөөцийг хадгалан хамгаалж, тэдгээрт үзүүлэх "+
                    "сөрөг нөлөөллийг бага байхаар тогтвортой ашиглах хандлагыг дэмжин ажиллана.");
        }
        else{
            this.principle_number.setText("Principle 1");
            this.principle_title.setText("Protecting our natural environment");
            this.principle_desc.setText("We will adopt an approach to protect and properly use soil, water, air, biodiversity and natural resources.");
        }
        return rootView;
    }

}
