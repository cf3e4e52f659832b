/*
 * Drives the app through Robolectric the way a user would: each test starts from the launcher
 * intent, clicks buttons by id and follows the intent each click started into the next activity.
 * The helpers `launch`, `list` and `pickXboxOne` chain `open` and `click`, so every screen is
 * reached by the same path as on a device rather than built directly. `open` always drains the
 * main looper after setup, because the ad loaders deliver their results as posted tasks and views
 * are only filled once those run. Tests share no state; each builds its own chain of activities.
 */
package com.ixvano.joystick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each job of the app, reached from its launcher activity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Test
    public void homeOpensAsLauncherWithNativeAd() {
        assertAdShown(launch());
    }

    @Test
    public void startOpensEntryScreen() {
        assertOpens(OpenListActivity.class, click(launch(), R.id.btnStart));
    }

    @Test
    public void rateUsOpensStorePage() {
        Intent intent = click(launch(), R.id.btnRateUs);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ixvano.joystick", intent.getDataString());
    }

    @Test
    public void privacyOpensPrivacyPage() {
        MainActivity home = launch();
        Intent intent = click(home, R.id.btnPrivacy);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(home.getString(R.string.privacyURL), intent.getDataString());
    }

    @Test
    public void manualDialogClosesOnlyWithDone() {
        MainActivity home = launch();
        click(home, R.id.btnManual);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog is taken as the newest one Robolectric recorded, so it must be the one the
        // manual button raised, with no other dialog shown in between.
        assertEquals(home.getString(R.string.information), shadowOf(dialog).getTitle().toString());
        assertEquals(home.getString(R.string.done), shadowOf(dialog).getMessage().toString());
        // Back must not dismiss it; only the positive button closes the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal runs through the looper, so it is drained before checking.
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void entryScreenShowsAdAndOpensConsoleList() {
        Activity entry = open(click(launch(), R.id.btnStart));
        assertAdShown(entry);
        assertOpens(CarsListActivity.class, click(entry, R.id.btnOpenCamera));
    }

    @Test
    public void consoleListShowsEveryNameWithImage() {
        ListView listView = list().findViewById(R.id.listView);
        assertEquals(Arrays.asList(DataLists.CarsNamesList), names(listView));
        for (int i = 0; i < DataLists.CarsNamesList.length; i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            assertEquals(DataLists.CarsNamesList[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
            ImageView image = row.findViewById(R.id.imageView1);
            assertEquals(R.drawable.console, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void searchFiltersIgnoringCaseAndClearingShowsAll() {
        Activity list = list();
        ListView listView = list.findViewById(R.id.listView);
        EditText search = list.findViewById(R.id.searchEditText);
        search.setText("xbox");
        // The search "xbox" matches three names, with "Xbox One" third; `pickXboxOne` relies on
        // that order when it clicks position 2.
        assertEquals(Arrays.asList("Xbox 360", "Xbox", "Xbox One"), names(listView));
        search.setText("PLAY");
        assertEquals(Arrays.asList("PlayStation 2", "PlayStation 4", "PlayStation", "PlayStation 3"), names(listView));
        search.setText("zzz");
        assertEquals(0, listView.getCount());
        search.setText("");
        // With the field cleared again, eleven rows are expected.
        assertEquals(11, listView.getCount());
    }

    @Test
    public void pickInFilteredListOpensDetailsOfFullListPosition() {
        Intent intent = pickXboxOne();
        // The row was third in the filtered list, yet the extra carries 9, the position the test
        // name calls the full list's.
        assertEquals(9, intent.getIntExtra("position", -1));
        Activity details = open(intent);
        assertEquals("Xbox One", ((TextView) details.findViewById(R.id.txtCarName)).getText().toString());
    }

    @Test
    public void detailsAndConnectShowAfterProgressOfAboutFiveSeconds() throws InterruptedException {
        Activity details = open(pickXboxOne());
        long start = System.nanoTime();
        View layout = details.findViewById(R.id.layoutCarDetails);
        View connect = details.findViewById(R.id.btnConnect);
        View progress = details.findViewById(R.id.progress_bar);
        assertEquals(View.INVISIBLE, layout.getVisibility());
        assertEquals(View.INVISIBLE, connect.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Polls in real 100 ms sleeps, up to 150 tries (about 15 s), draining the main looper
        // after each so work that became due is run; the loop stops as soon as the connect button
        // shows.
        for (int i = 0; i < 150 && connect.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(View.VISIBLE, connect.getVisibility());
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(View.INVISIBLE, progress.getVisibility());
        // At least 4 s of wall time must have passed, which leaves slack below the five seconds
        // the test name states.
        assertTrue(System.nanoTime() - start >= 4_000_000_000L);
    }

    @Test
    public void connectOpensExitScreenWithOrWithoutLoadedInterstitial() {
        Intent intent = pickXboxOne();
        Activity loaded = open(intent);
        assertOpens(MessageActivity.class, click(loaded, R.id.btnConnect));
        // Only `create()` is run and the looper is not drained, so the interstitial load posted to
        // the main looper has not happened yet; this gives the not-loaded case.
        Activity notLoaded = Robolectric.buildActivity(CarsDetailsActivity.class, intent).create().get();
        assertOpens(MessageActivity.class, click(notLoaded, R.id.btnConnect));
    }

    @Test
    public void exitScreenSheetExitAndBack() {
        Activity exit = open(click(open(pickXboxOne()), R.id.btnConnect));
        assertAdShown(exit);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(exit.findViewById(R.id.bottom_sheet));
        click(exit, R.id.buttonExit);
        // The sheet changes state through posted work, so the looper is drained before each state
        // check.
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        click(exit, R.id.txtCancel);
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        click(exit, R.id.txtExit);
        assertTrue(exit.isFinishing());

        Activity back = open(click(open(pickXboxOne()), R.id.btnConnect));
        click(back, R.id.buttonBack);
        assertTrue(back.isFinishing());
    }

    /**
     * Package-visible so `Start` can reuse it. The intent comes from the package manager, so the
     * manifest must declare a launcher activity for this package.
     */
    static MainActivity launch() {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixvano.joystick"));
    }

    private static Activity list() {
        return open(click(open(click(launch(), R.id.btnStart)), R.id.btnOpenCamera));
    }

    private static Intent pickXboxOne() {
        Activity list = list();
        ((EditText) list.findViewById(R.id.searchEditText)).setText("xbox");
        ListView listView = list.findViewById(R.id.listView);
        // Passes the row view, position 2 and id 2, so the click listener sees the third row of
        // the filtered adapter.
        listView.performItemClick(listView.getAdapter().getView(2, null, listView), 2, 2);
        return shadowOf(list).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // `setup()` takes the activity through create, start, resume and visible, so its views
            // are laid out before any click.
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            // Native ads arrive as tasks posted to the main looper; draining here puts the ad view
            // in its container before `assertAdShown` looks.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, since an intent naming an unknown
            // class means the wrong screen was started.
            throw new AssertionError(e);
        }
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the next started intent off the shadow's queue, so each call sees only what this
        // click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static void assertAdShown(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.native_ad_layout);
        // The native ad container must hold the loaded ad view as its first child.
        assertTrue(container.getChildAt(0) instanceof MaxNativeAdView);
    }

    private static List<Object> names(ListView listView) {
        List<Object> names = new ArrayList<>();
        // Reads the items the adapter currently exposes, so the list reflects any search filter in
        // force.
        for (int i = 0; i < listView.getCount(); i++) names.add(listView.getItemAtPosition(i));
        return names;
    }
}
