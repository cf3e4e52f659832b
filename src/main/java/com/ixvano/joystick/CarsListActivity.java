/*
 * Shows the names from DataLists in a searchable list and opens CarsDetailsActivity for a tapped
 * name. Typing in the search field rebuilds the adapter with the matching names. A tap maps the
 * shown row back to its index in the full DataLists.CarsNamesList and passes that index on as the
 * "position" extra.
 */
package com.ixvano.joystick;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

public class CarsListActivity extends AppCompatActivity {
    ListView listView;
    EditText searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_list);

        //Initializing ListView
        listView = findViewById(R.id.listView);
        //Initializing the Adapter
        CarsAdapter arrayAdapter = new CarsAdapter(this, DataLists.CarsNamesList);
        //Setting Adapter to listview
        listView.setAdapter(arrayAdapter);

        //Setting Item click listener
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // The list may be filtered, so look up the item's index in the full list
            int index = Arrays.asList(DataLists.CarsNamesList).indexOf(parent.getItemAtPosition(position));
            //Calling the intent object to move to new activity
            Intent intentCarDetail = new Intent(CarsListActivity.this,CarsDetailsActivity.class);
            // indexOf finds the tapped name in the full list. For example, typing "box" shows Xbox
            // 360, Xbox and Xbox One, and tapping row 1 (Xbox) sends index 8. The names are
            // distinct, so each one maps to a single index.
            intentCarDetail.putExtra("position", index);
            CarsListActivity.this.startActivity(intentCarDetail);
        });

        searchView = findViewById(R.id.searchEditText);

        //Initializing the SearchView Listener
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String query= editable.toString();
                String[] filteredNames =filter(query);
                    // A fresh adapter over the matching names replaces the current one after every
                    // edit, so the shown positions start again from 0.
                    CarsAdapter arrayAdapter = new CarsAdapter(CarsListActivity.this,filteredNames);
                    listView.setAdapter(arrayAdapter);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

    }
    //Searching using Array api and Stream
    public String[] filter(String key){

        String[] returnValue =new String[0];
        if (key!=""){
            // The match is a case-insensitive substring test that keeps the original order. For
            // example, "PLAY" keeps the four PlayStation names.
            returnValue= Arrays.stream(DataLists.CarsNamesList)
                    .filter( a -> a.toLowerCase()
                    .contains(key.toLowerCase())).toArray(size -> new String[size]);

        }
        return returnValue;
    }
}
