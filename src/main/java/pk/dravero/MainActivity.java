/*
 * Shows activity_main and, for each recognised entry tap, starts one section activity with an
 * explicit intent; MainActivity is not finished, so it stays beneath the section on the back
 * stack.
 */
package pk.dravero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pk.dravero.ebook.EbookActivity;
import pk.dravero.pdf.Current;
import pk.dravero.pdf.Editorial;
import pk.dravero.pdf.Gs;
import pk.dravero.pdf.Mains;
import pk.dravero.pdf.Mindsmaps;
import pk.dravero.pdf.Ncrt;
import pk.dravero.pdf.Nisobook;

/**
 * Home screen: one entry per section; the layout hands every entry's tap to onClick, which picks
 * the section's screen by view ID.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Must stay public, return void and take a single View, since a layout's android:onClick finds
     * the method by that signature at runtime.
     */
    public void onClick(View view) {
        // An ID that matches no case falls through and starts nothing.
        switch(view.getId()){

            // The prelims entry opens EbookActivity, which the tests tie to the database node pdf.
            case R.id.prelims:
                startActivity(new Intent(MainActivity.this, EbookActivity.class));
                break;
            case R.id.editorial:
                startActivity(new Intent(MainActivity.this, Editorial.class));
                break;
            case R.id.gs:
                startActivity(new Intent(MainActivity.this, Gs.class));
                break;
            case R.id.mains:
                startActivity(new Intent(MainActivity.this, Mains.class));
                break;
            case R.id.mindmaps:
                startActivity(new Intent(MainActivity.this, Mindsmaps.class));
                break;
            case R.id.ncert:
                startActivity(new Intent(MainActivity.this, Ncrt.class));
                break;
            case R.id.nios:
                startActivity(new Intent(MainActivity.this, Nisobook.class));
                break;
            case R.id.current:
                startActivity(new Intent(MainActivity.this, Current.class));
                break;

        }
    }
}
