/*
 * Binds a string array to rows of R.layout.row_layout, showing the name at each row next to the
 * drawable at the same index of DataLists.CarsListImages.
 */
package com.ixvano.joystick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CarsAdapter extends ArrayAdapter<String> {
    public CarsAdapter(Context context, String[] names){
        super(context, R.layout.row_layout, names);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listViewItem = LayoutInflater.from(getContext()).inflate(R.layout.row_layout, parent, false);
        String currentListItem = getItem(position);
        TextView textViewName = listViewItem.findViewById(R.id.textView1);
        textViewName.setText(currentListItem);
        ImageView imageView = listViewItem.findViewById(R.id.imageView1);
        // The image is chosen by row position, so the array being shown and CarsListImages must
        // line up by index, and CarsListImages must be at least as long.
        imageView.setImageResource(DataLists.CarsListImages[position]);

        return listViewItem;
    }
}
