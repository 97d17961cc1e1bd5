/*
 * Shows one day's agenda items in a list and opens AgendaDetailActivity for the tapped item. The
 * one-argument constructor puts the list into the arguments Bundle as a Serializable. onCreate
 * reads it back, and onCreateView binds it to the ListView through AgendaListAdapter, so onCreate
 * must run first. Each detail screen gets the tapped item's id, time, location, type, name and
 * description. It also gets a speaker label that the host activity received in its own intent.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendasResponseV2;
import com.fentador.mobile.mongolianbankersassociation.R;

import java.util.ArrayList;

public class MyFragment extends Fragment {

    private ListView listView;
    private ArrayList<AgendasResponseV2.AgendaOfDay.Agenda> agendas;
    private String speaker;
    private int agendaID;
    private String language;
    private int event;

    /** Used when the system makes the fragment again; the list comes back from the arguments. */
    public MyFragment() {
    }

    /**
     * The list is kept in the arguments and read back in onCreate. onCreateView reads its size, so
     * it must not be null.
     */
    public MyFragment(ArrayList<AgendasResponseV2.AgendaOfDay.Agenda> agendaOfOneDay){
        Bundle arguments = new Bundle();
        arguments.putSerializable("AGENDAS", agendaOfOneDay);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read from the arguments rather than kept only in a field, so it comes back
        // when the system recreates the fragment through the empty constructor.
        agendas = (ArrayList<AgendasResponseV2.AgendaOfDay.Agenda>) getArguments().getSerializable("AGENDAS");
        // Read once from the host activity's intent, so every row sends the same speaker value,
        // which is null if that extra is absent.
        speaker = getActivity().getIntent().getStringExtra("EVENT_SPEAKER_MENU_NAME");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_agenda_day, container, false);
        listView = (ListView) rootView.findViewById(R.id.list_view_agenda);
        Log.d("agendas", agendas.size() + "");
        AgendaListAdapter agendaListAdapter = new AgendaListAdapter(getContext(), agendas);
        listView.setAdapter(agendaListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The id is kept in the agendaID field as well as sent as an extra, while the
                // other fields are read straight from the tapped item.
                agendaID = agendas.get(i).getId();

                Intent agendaDetailIntent = new Intent(getContext(), AgendaDetailActivity.class);
                agendaDetailIntent.putExtra("AGENDA_ID", agendaID);
                agendaDetailIntent.putExtra("AGENDA_TIME", agendas.get(i).getsTime());
                agendaDetailIntent.putExtra("AGENDA_LOCATION", agendas.get(i).getLocation());
                // The item's type is sent under the AGENDA_STATUS key.
                agendaDetailIntent.putExtra("AGENDA_STATUS", agendas.get(i).getType());
                agendaDetailIntent.putExtra("AGENDA_NAME", agendas.get(i).getName());
                agendaDetailIntent.putExtra("AGENDA_DIAS", agendas.get(i).getDescription());
                agendaDetailIntent.putExtra("AGENDA_SPEAKER", speaker );
                startActivity(agendaDetailIntent);
            }
        });



        return rootView;
    }

}
