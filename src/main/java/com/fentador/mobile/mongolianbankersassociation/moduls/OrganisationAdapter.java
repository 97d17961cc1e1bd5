/*
 * Turns each exhibitor into a list row that shows a logo, a name, an optional project line and a
 * location on a band coloured with Constants.color. OrganisationActivity creates it with the list
 * from the server response and sets it on its ListView. getView builds each row from mItems and
 * reads the language setting again for every row.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ExhibitorResponse;
import com.fentador.mobile.mongolianbankersassociation.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrganisationAdapter extends ArrayAdapter<ExhibitorResponse.Exhibitor> {
  private Context mContext;
  /**
   * The same list given to super, kept so getView can read items by position.
   */
  private List<ExhibitorResponse.Exhibitor> mItems;
  private LayoutInflater inflater;
  /**
   * resource is passed to super, but getView always inflates item_organisation, whatever value is
   * given here.
   */
  public OrganisationAdapter(Context context, int resource, @NonNull List<ExhibitorResponse.Exhibitor> objects) {
    super(context, resource, objects);
    this.mContext = context;
    this.inflater = (LayoutInflater) mContext.
        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.mItems = objects;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // A new row is inflated on every call; the recycled view argument is never reused, and no
    // parent is passed to the inflater.
    View rowView = inflater.inflate(R.layout.item_organisation, null, true);

    ImageView imgLogo = (ImageView) rowView.findViewById(R.id.exhibitor_icon);
    TextView txtName = (TextView) rowView.findViewById(R.id.organisation_name);
    TextView txtDesc = (TextView) rowView.findViewById(R.id.organisation_desc);
    LinearLayout organisation_door_background = (LinearLayout) rowView.findViewById(R.id.organisation_door_background);
    TextView txtDoor = (TextView) rowView.findViewById(R.id.organisation_door);

    String color = Constants.color;
    organisation_door_background.setBackgroundColor(Color.parseColor(color));

    // The image address is the server host followed by the item's logo path, loaded asynchronously
    // by Picasso into the row's icon.
    Picasso.with(getContext()).load("http://203.0.113.10"+mItems.get(position).getLogo_url()).into(imgLogo);
    txtName.setText(mItems.get(position).getName());

    String language = AppManager.getMyInstance().readString("lang");

    // The prefix follows the "lang" setting: "mn" gives the Mongolian label and anything else
    // gives "Project: ".
    String projectPrefix ="";
    if(language.equals("mn")){
      projectPrefix="Төсөл: ";
    } else{
      projectPrefix="Project: ";
    }

    // An empty project string skips setting the description, so the row keeps the layout's default
    // text. For example, project "Solar" with English gives "Project: Solar".
    if(!mItems.get(position).getProject().equals("")) {
      String description = projectPrefix+mItems.get(position).getProject();
      txtDesc.setText(description);
    }
    // Location text for the coloured door band.
    txtDoor.setText(mItems.get(position).getLocation());

    return rowView;
  }

}
