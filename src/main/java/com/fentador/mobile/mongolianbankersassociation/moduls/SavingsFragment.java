/*
 * Lists the agenda items stored locally in Realm for the current event and opens a detail screen
 * when one is tapped. refreshSavedList owns the Realm instance: it closes the previous one, opens
 * a new one, copies the matching results into agendaArrayList and binds a fresh SaveItemAdapter to
 * that same list, so list positions and adapter positions match. The action bar title shows the
 * count. The list is rebuilt in onCreateView and again in every onResume, and the open Realm is
 * closed in onDestroy.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;
import com.fentador.mobile.mongolianbankersassociation.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class SavingsFragment extends Fragment {
    ListView save_listView;
    private Realm realm;
    private ArrayList<Agenda> agendaArrayList;
    private SaveItemAdapter saveItemAdapter;

    private String TAG = "SavingsFragment";
    private int delAgendaId;

    public SavingsFragment() {
        // Required empty public constructor
    }


    /**
     * Example: with Constants.event_id 3 and two stored agendas whose agenda_event_id is 3, the
     * list gets two rows and the English title becomes "Saved-2".
     */
    public void refreshSavedList(ListView save_listView){
        // the list shown before is replaced below, so the Realm it came from is closed
        if (realm != null) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();
        int event = Constants.event_id;
        RealmResults<Agenda> result = realm.where(Agenda.class).equalTo("agenda_event_id", event).findAll();
        agendaArrayList = new ArrayList<Agenda>();
        // The copied elements are still Realm-managed objects that read through the instance held
        // in realm, which is why that instance stays open until the next refresh or onDestroy.
        for (int i = 0; i < result.size(); i++){
            agendaArrayList.add(result.get(i));
        }
        saveItemAdapter = new SaveItemAdapter(getContext(), agendaArrayList);
        save_listView.setAdapter(saveItemAdapter);

        String language = AppManager.getMyInstance().readString("lang");
        if(language.equals("mn")) {
            ((MainActivity) getActivity()).setActionBarTitle("Хадгалсан-"+result.size());
        }else {
            ((MainActivity) getActivity()).setActionBarTitle("Saved-"+result.size());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_savings, container, false);
        save_listView = (ListView)rootView.findViewById(R.id.save_listView);
        refreshSavedList(save_listView);

        save_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent agendaDetailIntent = new Intent(getContext(), AgendaDetailActivity.class);
                // Indexes agendaArrayList, the list the current adapter wraps, so the tapped row
                // and the extras refer to the same Agenda.
                agendaDetailIntent.putExtra("AGENDA_ID", agendaArrayList.get(position).getAgenda_id());
                agendaDetailIntent.putExtra("AGENDA_TIME", agendaArrayList.get(position).getAgenda_start_time());
                agendaDetailIntent.putExtra("AGENDA_LOCATION", agendaArrayList.get(position).getAgenda_location());
                agendaDetailIntent.putExtra("AGENDA_STATUS", agendaArrayList.get(position).getAgenda_status());
                agendaDetailIntent.putExtra("AGENDA_NAME", agendaArrayList.get(position).getAgenda_name());
                agendaDetailIntent.putExtra("AGENDA_DIAS", agendaArrayList.get(position).getAgenda_description());
                startActivity(agendaDetailIntent);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        // Runs before super.onResume and rebuilds the list and title each time the fragment
        // becomes visible, for example after returning from the detail screen started above.
        refreshSavedList(save_listView);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }


}
