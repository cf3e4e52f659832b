/*
 * Holds the two parallel arrays that the list and detail screens read. Name i is shown with image
 * i, so both arrays need the same length, 11 here.
 */
package com.ixvano.joystick;

public class DataLists {

    public static String[] CarsNamesList ={
            "PlayStation 2","Super Nintendo","Xbox 360","Sega Mega Drive","PlayStation 4",
            "Nintendo Entertainment","PlayStation","Nintendo Switch","Xbox",
            "Xbox One","PlayStation 3"};

    public static int[] CarsListImages ={
            R.drawable.console,R.drawable.console,R.drawable.console,R.drawable.console,
            R.drawable.console, R.drawable.console, R.drawable.console,R.drawable.console,
            R.drawable.console,R.drawable.console,R.drawable.console
    };
}
