/*
 * Lists the entries stored under the "Mains" node of the Firebase Realtime Database in the shared
 * ebook layout, through EbookAdapter and EbookData. onCreate sets up the action bar, binds the
 * recycler view, reference and spinner, and then calls getData; the listener callbacks rely on
 * these fields. The listener that getData attaches lives in a field. Each snapshot is turned into
 * a new list and adapter, and onDestroy detaches the listener.
 */
package pk.dravero.pdf;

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
import pk.dravero.ebook.EbookAdapter;
import pk.dravero.ebook.EbookData;

public class Mains extends AppCompatActivity {

    private RecyclerView ebookRecycler;
    private EbookAdapter adapter;
    private Object options;
    private List<EbookData> list;
    private DatabaseReference reference;
    private ProgressBar progressBar;
    /**
     * Kept so onDestroy can pass the same listener back to removeEventListener.
     */
    private ValueEventListener listener;
    ArrayAdapter<String> arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_ebook);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Mains");

        ebookRecycler=findViewById(R.id.ebookRecycler);

        reference= FirebaseDatabase.getInstance().getReference().child("Mains");

        progressBar=findViewById(R.id.spin_kit);

        getData();
    }

    private void getData() {

        // The listener stays attached until onDestroy, so the list below is rebuilt on every change
        // under the node, not only on the first load.
        listener=reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot starts a new list, so the display always matches the node's
                // current children, and an empty node shows nothing.
                list=new ArrayList<>();

                for(DataSnapshot snapshot1:dataSnapshot.getChildren())
                {
                    // Maps the child onto EbookData; a child with no value is added as null.
                    EbookData ebookData=snapshot1.getValue(EbookData.class);
                    list.add(ebookData);
                }

                // The adapter gets this activity as its context and the freshly built list.
                adapter=new EbookAdapter(Mains.this, list);
                ebookRecycler.setLayoutManager(new LinearLayoutManager(Mains.this));
                ebookRecycler.setAdapter(adapter);
                // The spinner is hidden on the first result and stays hidden for later updates.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled listener delivers nothing further, so the spinner is hidden and the
                // error message is shown.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(Mains.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Removes the listener from getData so that no callback reaches views of the destroyed
        // activity.
        reference.removeEventListener(listener);
        super.onDestroy();
    }


}
