/*
 * Shows one fixed principle card. It inflates the shared principle layout, sets the seventh
 * principle's image, and fills in the number, title and description from literal strings chosen by
 * the stored "lang" setting. Everything happens once in onCreateView, and nothing is kept after
 * the view is returned.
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

public class Principle7Fragment extends Fragment {
    /**
     * Declared as View, so the ImageView cast below only checks the type; setBackgroundResource
     * needs nothing more specific.
     */
    private View principle_logo;
    private TextView principle_number, principle_title, principle_desc;
    private String language;
    public Principle7Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_principle, container, false);
        principle_logo = (ImageView)rootView.findViewById(R.id.principle_logo);
        principle_number = (TextView)rootView.findViewById(R.id.principle_number);
        principle_title = (TextView)rootView.findViewById(R.id.principle_title);
        principle_desc = (TextView)rootView.findViewById(R.id.principle_desc);
        // Read each time the view is created, so a language change shows up the next time the
        // fragment's view is rebuilt.
        language = AppManager.getMyInstance().readString("lang");

        principle_logo.setBackgroundResource(R.mipmap.principle_7_img);

        // Only the exact value "mn" picks the Mongolian text; any other stored value falls through
        // to English.
        if(language.equals("mn")) {
            principle_number.setText("7-р зарчим");
            principle_title.setText("Ил тод байдал, хариуцлагыг дэмжих");
            principle_desc.setText("Бид ил тод байдал, хариуцлагыг дэмжин, банкны Тогтвортой санхүүжилт (ТоС)-ийн үүрэг хариуцлагын хүрээнд тайлагнах явдлыг дэмжин ажиллана.");
        }else {
            principle_number.setText("Principle 7");
            principle_title.setText("Promoting transparency and accountability");
            principle_desc.setText("Within the laws of Mongolia, we will be responsible, open and transparent, and adopt an approach to support fair competition and not tolerate corruption.");
        }
        return rootView;
    }
}
