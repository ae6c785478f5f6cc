/*
 * Shows a screen of fourteen image views, each paired with a public handler method of the same
 * name that opens a web page. onCreate sets the layout and the action bar title and binds the
 * image views to fields, but it registers no click listener itself.
 */
package pk.dravero.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import pk.dravero.R;

public class Nisobook extends AppCompatActivity {

    private Object view;
/**
 * Each field holds the image view with the same ID in the nios layout, bound in onCreate.
 */
ImageView eni,econ,cul,ss,mat,ps,st,geo,eco,phy,che,bio,phyc,comm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nios);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("NIOS Books");

        eni = findViewById(R.id.eni);
        econ = findViewById(R.id.econ);
        cul = findViewById(R.id.cul);
        ss = findViewById(R.id.ss);
        mat = findViewById(R.id.mat);
        ps = findViewById(R.id.ps);
        st = findViewById(R.id.st);
        geo = findViewById(R.id.geo);
        eco = findViewById(R.id.eco);
        phy = findViewById(R.id.phy);
        che = findViewById(R.id.che);
        bio = findViewById(R.id.bio);
        phyc = findViewById(R.id.phyc);
        comm = findViewById(R.id.comm);

    }
    /**
     * The public void name(View) shape is the form the platform requires for a handler named in a
     * layout's onClick attribute; the view argument is not read.
     */
    public void eni(View view) {
        // ACTION_VIEW lets the system pick an app able to show the address; if none exists,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));
    }
    /**
     * Every handler from here on follows the same pattern as eni and builds an identical
     * ACTION_VIEW intent.
     */
    public void econ(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void cul(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void ss(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void mat(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void ps(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void st(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void geo(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void eco(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void phy(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void che(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void bio(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void phyc(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
    public void comm(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feekart.srmist.edu.in/srmopp/")));

    }
}
