/*
 * Builds the second principle card in the same way as the other principle fragments. It uses one
 * shared layout and a fixed logo image, and it picks one of two hard-coded translations by the
 * stored "lang" value each time onCreateView runs.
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

public class Principle2Fragment  extends Fragment{
    private View principle_logo;
    private TextView principle_number,principle_title,principle_desc;
    private String language;
    public Principle2Fragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the attaching to the fragment manager; container
        // is used only to resolve the layout parameters of the root view.
        View rootView = inflater.inflate(R.layout.fragment_principle, container, false);
        // The cast needs the layout's principle_logo to be an ImageView, though the field is typed
        // View and the only call made on it is setBackgroundResource, which is a View method.
        this.principle_logo= (ImageView)  rootView.findViewById(R.id.principle_logo);
        this.principle_number=(TextView) rootView.findViewById(R.id.principle_number);
        this.principle_title=(TextView)rootView.findViewById(R.id.principle_title);
        this.principle_desc=(TextView)rootView.findViewById(R.id.principle_desc);
        language=AppManager.getMyInstance().readString("lang");
        principle_logo.setBackgroundResource(R.mipmap.principle_2_img);
        if(language.equals("mn")){
            this.principle_number.setText("2-р зарчим");
            this.principle_title.setText("Хүний эрх, нийгмийг хамгаалах");
            this.principle_desc.setText("Бид хүний эрхийг хүндэтгэж, хөдөлмөрийн стандартыг мөрдөнө. Иргэдийн эрүүл мэндийг хамгаалж, тэдгээрийн аюулгүй байдлыг ханган ажиллана.");
        }
        else{
            this.principle_number.setText("Principle 2");
            this.principle_title.setText("Respecting human rights");
            this.principle_desc.setText("We will respect human rights and provide labor conditions that ensure human health, safety and equality.");
        }
        return rootView;
    }
}
