/*
 * Binds each State to a row view, either a recycled one or one newly inflated, and wires the row's
 * text link to open TextSuraActivity. The list calls getView for each position it shows, and the
 * tests call it directly with a null convertView.
 */
package com.brasazo.alqoran;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of MainActivity's sura list. Each row's text link opens TextSuraActivity with the row's
 * str_ar string; a tap elsewhere on the row reaches the list's OnItemClickListener.
 */
public class StateAdapter extends ArrayAdapter<State> {

    /**
     * Kept so getView can inflate the same row layout that was given to the superclass.
     */
    private LayoutInflater inflater;
    private int layout;

    public StateAdapter(Context context, int resource, List<State> states) {
        super(context, resource, states);
        this.layout = resource;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, otherwise inflates with attachToRoot
        // false so that the list adds the row itself; every view below is set again, so a recycled
        // row keeps nothing from its previous item.
        View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        // Final so that the click listener below can capture this row's item.
        final State state = getItem(position);

        ((TextView) view.findViewById(R.id.title)).setText(state.getTitleRes());
        ((TextView) view.findViewById(R.id.arabic_name)).setText(state.getArabicName());
        ((ImageView) view.findViewById(R.id.picture)).setImageResource(state.getPictureRes());
        ((TextView) view.findViewById(R.id.info_line)).setText(state.getInfoLine());
        ((ImageView) view.findViewById(R.id.play_icon)).setImageResource(state.getPlayIconRes());

        TextView textLink = view.findViewById(R.id.text_link);
        textLink.setText(state.getKirRes());
        // A new listener on each bind replaces the one a recycled row carried, so the link always
        // opens the sura now at this position.
        textLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TextSuraActivity.class);
                // The string itself is passed, not its resource id; for position 3 this carries
                // sura 61's text.
                intent.putExtra("txtArabi_Kirilli_Tarjuma", getContext().getString(state.getTextArRes()));
                getContext().startActivity(intent);
            }
        });
        return view;
    }
}
