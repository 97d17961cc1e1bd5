/*
 * Shows the third principle card. onCreateView fills the shared principle layout with this card's
 * logo and text, and it chooses the Mongolian or English strings from the "lang" value that
 * AppManager holds when the view is created.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.R;

public class Principle3Fragment  extends Fragment{
    private View principle_logo;
    private TextView principle_number,principle_title,principle_desc;
    private String language;
    public Principle3Fragment(){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_principle, container, false);
        this.principle_logo= (ImageView)  rootView.findViewById(R.id.principle_logo);
        this.principle_number=(TextView) rootView.findViewById(R.id.principle_number);
        this.principle_title=(TextView)rootView.findViewById(R.id.principle_title);
        this.principle_desc=(TextView)rootView.findViewById(R.id.principle_desc);
        language=AppManager.getMyInstance().readString("lang");
        // The image is set as the view's background rather than its src, so it is drawn stretched
        // to the view's bounds.
        principle_logo.setBackgroundResource(R.mipmap.principle_3_img);
        // Any "lang" value other than exactly "mn" shows the English text.
        if(language.equals("mn")){
            this.principle_number.setText("3-р зарчим");
            this.principle_title.setText("Соёлын өвийг хамгаалах");
            this.principle_desc.setText("Бид Монгол Улсын түүхэн тодорхой орон зай, цаг үеийг төлөөлөх соёлын онцгой өв болох ёс заншил, хэл, бусад өв, түүнчлэн соёл, түүх, археологи, палентологийн түүх соёлын дурсгалыг хадгалж хамгаалан ажиллана.");
        }
        else{
            this.principle_number.setText("Principle 3");
            this.principle_title.setText("Protecting our historic and cultural heritage");
            this.principle_desc.setText("We will adopt an approach to protect our history, culture, traditions and, archaeological and paleontological heritage. ");
        }
        return rootView;
    }
}
