/*
 * Displays the sixth principle card using the shared principle layout. Control runs once through
 * onCreateView: it looks up the views, sets this card's logo, reads the language code from
 * AppManager, then writes one of two fixed text sets. Nothing else in the class runs afterwards.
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

public class Principle6Fragment extends Fragment{
    /**
     * Declared as View although an ImageView is looked up into it. Only its background is changed,
     * and any View supports that.
     */
    private View principle_logo;
    private TextView principle_number,principle_title,principle_desc;
    private String language;
    public Principle6Fragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating without attaching lets the fragment manager place the returned root into
        // container when the fragment is added.
        View rootView = inflater.inflate(R.layout.fragment_principle, container, false);
        this.principle_logo= (ImageView)  rootView.findViewById(R.id.principle_logo);
        this.principle_number=(TextView) rootView.findViewById(R.id.principle_number);
        this.principle_title=(TextView)rootView.findViewById(R.id.principle_title);
        this.principle_desc=(TextView)rootView.findViewById(R.id.principle_desc);
        language=AppManager.getMyInstance().readString("lang");
        principle_logo.setBackgroundResource(R.mipmap.principle_6_img);
        // The comparison is case-sensitive and covers the whole string, so only an exact "mn"
        // selects the Mongolian texts.
        if(language.equals("mn")){
            this.principle_number.setText("6-р зарчим");
            this.principle_title.setText("Ёс зүйтэй санхүүжилт, компанийн засаглалыг дэмжих");
            this.principle_desc.setText("Бид хориглосон жагсаалтанд багтсан үйл ажиллагааг санхүүжүүлэхгүй, бид ёс суртахуунгүй, гэмт хэргийн шинж чанартай үйлдлийг үл тэвчих бодлого явуулж, ёс зүйтэй байх, компанийн засаглалтай холбоотой сайн туршлагуудыг дэмжих бодлого баримтлан ажиллана.");
        }
        else{
            this.principle_number.setText("Principle 6");
            this.principle_title.setText("Complying with a list of items prohibited to be financed");
            this.principle_desc.setText("We will develop and not finance a general list of businesses, products and services with environmental and social harm and that are prohibited by international laws and the laws of Mongolia. ");
        }
        return rootView;
    }

}
