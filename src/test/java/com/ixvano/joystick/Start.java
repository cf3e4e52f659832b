/*
 * Launches the app through the same launcher path as `JobsTest`, walks the window's view tree and
 * prints the text of every visible `TextView`. It then draws the decor view into a bitmap and
 * saves it as a PNG. Native graphics mode makes Robolectric really render pixels.
 */
package com.ixvano.joystick;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app from its launcher intent, prints the texts on screen and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        View root = JobsTest.launch().getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size, which is set because `launch` runs the
        // activity through setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The `target` directory must already exist for the file to be written.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start.png");
    }

    private static void print(View view) {
        // Only `TextView`s whose whole ancestor chain is visible are printed, visited depth-first
        // in child order.
        if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
