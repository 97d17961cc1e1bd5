/*
 * Fills the fifth principle card, and onCreateView is the whole flow. It inflates the principle
 * layout, caches its logo and three text views in fields, and applies this card's image. It then
 * sets Mongolian text when the stored language is "mn" and English text otherwise.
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

public class Principle5Fragment extends Fragment{
    private View principle_logo;
    private TextView principle_number,principle_title,principle_desc;
    /**
     * Holds the language code taken when the view was last created. It is not updated afterwards,
     * so it can lag behind AppManager.
     */
    private String language;
    public Principle5Fragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // All principle fragments use this same layout id, so each view id looked up below must
        // exist in it.
        View rootView = inflater.inflate(R.layout.fragment_principle, container, false);
        this.principle_logo= (ImageView)  rootView.findViewById(R.id.principle_logo);
        this.principle_number=(TextView) rootView.findViewById(R.id.principle_number);
        this.principle_title=(TextView)rootView.findViewById(R.id.principle_title);
        this.principle_desc=(TextView)rootView.findViewById(R.id.principle_desc);
        language=AppManager.getMyInstance().readString("lang");
        principle_logo.setBackgroundResource(R.mipmap.principle_5_img);
        // For example, a stored value of "mn" takes this branch and sets the number text to "5-р
        // зарчим", while "en" or "MN" goes to the else branch.
        if(language.equals("mn")){
            this.principle_number.setText("5-р зарчим");
            this.principle_title.setText("”Санхүүгийн хүртээмжийг дэмжих");
            this.principle_desc.setText("Бид санхүүгийн бүтээгдэхүүн, үйлчилгээний хүртээмжийг нэмэгдүүлэн, санхүүгийн боловсрол олгох, хэрэглэгчийн эрх ашгийг хамгаалах арга хэмжээг авах замаар Монгол Улсад санхүүгийн өргөн хүрээтэй тогтолцоог бий болгохыг дэмжин ажиллана.");
        }
        else{
            this.principle_number.setText("Principle 5");
            this.principle_title.setText("Promoting financial inclusion");
            this.principle_desc.setText("We will adopt an approach to develop and encourage products and services for social groups who have limited access to financial services including SMEs, female-headed families, elderly and disabled citizens.");
        }
        return rootView;
    }
}
