/*
 * Shows a scrolling list of entries read from the "pdf" node of the Firebase Realtime Database.
 * onCreate binds the views and the node reference, then calls getData, which attaches a value
 * listener. On each data change the listener turns every child of the node into an EbookData,
 * wraps the list in an EbookAdapter and hides the spinner. The listener is held in a field so
 * onDestroy can detach it. The reference and spinner must be set before getData runs, because both
 * callbacks use them.
 */
package pk.dravero.ebook;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import pk.dravero.R;

public class EbookActivity extends AppCompatActivity {

    private RecyclerView ebookRecycler;
    private EbookAdapter adapter;
    private Object options;
    private List<EbookData> list;
    private DatabaseReference reference;
    private ProgressBar progressBar;
    /**
     * Kept so onDestroy can detach the same listener that getData attached.
     */
    private ValueEventListener listener;
    ArrayAdapter<String> arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook);
        // Requires a theme that supplies an action bar; otherwise getSupportActionBar returns null
        // and this line throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Prelims CSAT");

        ebookRecycler=findViewById(R.id.ebookRecycler);

        reference= FirebaseDatabase.getInstance().getReference().child("pdf");

        progressBar=findViewById(R.id.spin_kit);

        getData();
    }

    private void getData() {

        // addValueEventListener stays attached until onDestroy, so onDataChange runs for the first
        // load and again after every change under the node.
        listener=reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A fresh list is built for each snapshot, so the screen shows exactly the node's
                // current children; a node with two children gives two entries, in snapshot order.
                list=new ArrayList<>();

                for(DataSnapshot snapshot1:dataSnapshot.getChildren())
                {
                    // Maps the child's fields onto EbookData; a child with no value yields null,
                    // which is still added.
                    EbookData ebookData=snapshot1.getValue(EbookData.class);
                    list.add(ebookData);
                }

                // Adapter and layout manager are replaced on every update; the old adapter is not
                // told of changes.
                adapter=new EbookAdapter(EbookActivity.this, list);
                ebookRecycler.setLayoutManager(new LinearLayoutManager(EbookActivity.this));
                ebookRecycler.setAdapter(adapter);
                // Hides the spinner once data arrives; on later updates it is already gone.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled listener gets no further onDataChange calls, so the spinner is
                // hidden and the database's message is shown in its place.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(EbookActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Detaching before the activity goes away stops callbacks from touching the views of a
        // destroyed activity.
        reference.removeEventListener(listener);
        super.onDestroy();
    }

}
