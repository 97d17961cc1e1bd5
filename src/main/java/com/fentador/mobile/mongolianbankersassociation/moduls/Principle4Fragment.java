/*
 * Renders the fourth principle card with the same steps as the sibling principle fragments. It
 * inflates the common layout, binds four views, sets a per-card logo image, and fills the texts
 * from one of two hard-coded string sets chosen by the saved language code.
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

public class Principle4Fragment  extends Fragment{
    private View principle_logo;
    private TextView principle_number,principle_title,principle_desc;
    private String language;
    /**
     * Kept public and empty so the framework can instantiate the fragment again when it restores
     * state.
     */
    public Principle4Fragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_principle, container, false);
        this.principle_logo= (ImageView)  rootView.findViewById(R.id.principle_logo);
        this.principle_number=(TextView) rootView.findViewById(R.id.principle_number);
        this.principle_title=(TextView)rootView.findViewById(R.id.principle_title);
        this.principle_desc=(TextView)rootView.findViewById(R.id.principle_desc);
        // The code is read again on every view creation rather than once per fragment, so a
        // rebuilt view picks up a changed language setting. The value must not be null, because
        // equals is called on it below.
        language=AppManager.getMyInstance().readString("lang");
        principle_logo.setBackgroundResource(R.mipmap.principle_4_img);
        if(language.equals("mn")){
            this.principle_number.setText("4-р зарчим");
            this.principle_title.setText("”Ногоон эдийн засаг”–ийн өсөлтийг дэмжих");
            this.principle_desc.setText("Бид Монгол Улсын ногоон, цэвэр эдийн засагт хувь нэмэр оруулах төсөл болон бусад үйл ажиллагааг дэмжин ажиллана.");
        }
        else{
            this.principle_number.setText("Principle 4");
            this.principle_title.setText("Promoting “green economy”");
            this.principle_desc.setText("We will support and encourage renewable energy, energy-efficient solutions, clean production and any green initiatives.");
        }
        return rootView;
    }

}
