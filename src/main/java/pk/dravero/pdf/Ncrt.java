/*
 * Presents seven cards and, when one is tapped, opens a matching activity from the Section
 * package. onCreate binds the cards and registers this activity as the single click listener for
 * all of them. onClick then picks the target class from the tapped view's ID.
 */
package pk.dravero.pdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import pk.dravero.R;
import pk.dravero.Section.C10th;
import pk.dravero.Section.C11th;
import pk.dravero.Section.C12th;
import pk.dravero.Section.C6th;
import pk.dravero.Section.C7th;
import pk.dravero.Section.C8th;
import pk.dravero.Section.C9th;

public class Ncrt  extends AppCompatActivity implements View.OnClickListener {

     /**
      * Public fields, each bound in onCreate to the layout view with the same ID.
      */
     public CardView C6,C7,C8,C9,C10,C11,C12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncrt);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        C6=findViewById(R.id.C6);
        C7=findViewById(R.id.C7);
        C8=findViewById(R.id.C8);
        C9=findViewById(R.id.C9);
        C10=findViewById(R.id.C10);
        C11=findViewById(R.id.C11);
        C12=findViewById(R.id.C12);

// Because all seven cards share one listener, every tap lands in onClick, which tells the cards
// apart only by ID.
C6.setOnClickListener(this);
C7.setOnClickListener(this);
C8.setOnClickListener(this);
C9.setOnClickListener(this);
C10.setOnClickListener(this);
C11.setOnClickListener(this);
C12.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case starts one activity and breaks; an ID matching no case does nothing, so a new
        // card needs both a listener above and a case here.
        switch(view.getId()){

            case R.id.C6:
                startActivity(new Intent(Ncrt.this, C6th.class));
                break;
            case R.id.C7:
                startActivity(new Intent(Ncrt.this, C7th.class));
                break;
            case R.id.C8:
                startActivity(new Intent(Ncrt.this, C8th.class));
                break;
            case R.id.C9:
                startActivity(new Intent(Ncrt.this, C9th.class));
                break;
            case R.id.C10:
                startActivity(new Intent(Ncrt.this, C10th.class));
                break;
            case R.id.C11:
                startActivity(new Intent(Ncrt.this, C11th.class));
                break;
            case R.id.C12:
                startActivity(new Intent(Ncrt.this, C12th.class));
                break;

        }
    }
}
