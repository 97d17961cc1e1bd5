/*
 * Builds the eighth principle card from the same shared principle layout, setting its image and
 * then its number, title and description as literal strings picked by the stored "lang" setting.
 * The view is created fresh in onCreateView, and the fields only hold references into it.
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

public class Principle8Fragment extends Fragment {
    private View principle_logo;
    private TextView principle_number, principle_title, principle_desc;
    private String language;
    /**
     * Empty public constructor; the framework recreates fragments through it, so any setup belongs
     * in onCreateView.
     */
    public Principle8Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_principle, container, false);
        principle_logo = (ImageView)rootView.findViewById(R.id.principle_logo);
        principle_number = (TextView)rootView.findViewById(R.id.principle_number);
        principle_title = (TextView)rootView.findViewById(R.id.principle_title);
        principle_desc = (TextView)rootView.findViewById(R.id.principle_desc);
        language = AppManager.getMyInstance().readString("lang");

        principle_logo.setBackgroundResource(R.mipmap.principle_8_img);

        // Case-sensitive match on "mn"; every other value, including "en" or an unexpected code,
        // shows the English strings.
        if(language.equals("mn")) {
            principle_number.setText("8-р зарчим");
            principle_title.setText("Манлайлан үлгэрлэх");
            principle_desc.setText("Бид харилцагчиддаа тавьж буй шаардлагыг өөрийн бизнесийн үйл ажиллагаандаа мөрдөн ажиллаж, салбарын хувьд Монгол Улсыг байгаль орчин, нийгэм, эдийн засгийн хувьд эерэг хөгжилд чиглүүлэн ажиллана.");
        }else {
            principle_number.setText("Principle 8");
            principle_title.setText("Practice what we preach");
            principle_desc.setText("We will implement these Sustainable Finance Principles in our own business operations and will seek to lead by example for the society, public, other business sectors and our clients.");
        }
        return rootView;
    }
}
