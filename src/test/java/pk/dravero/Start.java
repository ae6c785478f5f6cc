/*
 * Prints what a user would see after a given run of taps, and asserts nothing. start walks from
 * MainActivity through each named entry, building the next screen from the intent the tap starts.
 * It stops early when a word matches nothing or when a tap opens a page outside the app. settle
 * waits for fetches before each screen is read, and views supplies the views used both to find
 * entries and to print them.
 */
package pk.dravero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: starts the app from MainActivity under Robolectric and prints what its screen shows
 * (README, "Start"). -Dtap="NCERT,Class 9" taps the entries with those words first, one screen
 * after another.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity screen = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        // An empty property means no taps, since splitting an empty string would yield one empty
        // word. Words are not trimmed, so tap="NCERT, Class 9" looks for " Class 9".
        String taps = System.getProperty("tap", "");
        for (String word : taps.isEmpty() ? new String[0] : taps.split(",")) {
            View entry = null;
            // Exact text match; the last match in parent-first order wins.
            for (View view : views(screen)) {
                if (view instanceof TextView && ((TextView) view).getText().toString().equals(word)) {
                    entry = view;
                }
            }
            // Climbs to the nearest clickable ancestor, since the text view itself may not take
            // taps; if there is none, entry ends up null.
            while (entry != null && !entry.isClickable()) {
                entry = entry.getParent() instanceof View ? (View) entry.getParent() : null;
            }
            if (entry == null) {
                System.out.println("Nothing to tap says \"" + word + "\"");
                // Break rather than return, so the screen reached so far is still printed.
                break;
            }
            entry.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // No intent means the tap started nothing. An intent without a component, such as a
            // browser view, ends the walk after its data is printed.
            if (next == null || next.getComponent() == null) {
                System.out.println("Tapped \"" + word + "\": opens " + (next == null ? "nothing" : next.getDataString()));
                return;
            }
            // The started intent is passed on so that extras such as pdfUrl reach the next screen.
            screen = settle(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
        // Needs an AppCompatActivity with an action bar; otherwise this line throws.
        System.out.println("== " + ((AppCompatActivity) screen).getSupportActionBar().getTitle() + " ==");
        for (View view : views(screen)) {
            if (view instanceof TextView && view.isShown()) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof PDFView) {
                System.out.println("PDF: " + ((PDFView) view).getFile());
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            System.out.println("Opens " + next.getDataString());
        }
    }

    /** Runs the main looper while a spinner shows (a fetch is under way), for five seconds at most. */
    private static Activity settle(Activity screen) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            boolean loading = false;
            for (View view : views(screen)) {
                // Any visible ProgressBar counts as a fetch under way, so a spinner that never
                // hides costs the full five seconds.
                loading |= view instanceof ProgressBar && view.getVisibility() == View.VISIBLE;
            }
            if (!loading) {
                break;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** The content views of the screen, parents before children. */
    private static List<View> views(Activity screen) {
        List<View> views = new ArrayList<>();
        // Starts at the content frame, so action bar views are not listed.
        views.add(screen.findViewById(android.R.id.content));
        // The list grows while it is walked and its size is read on each pass, which gives a
        // breadth-first order without a separate queue.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }
}
