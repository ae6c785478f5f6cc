/*
 * Shows one database node as a tappable list of entries. onCreate attaches a value listener to the
 * node. Each answer rebuilds the rows from the node's children and hides the spinner, and a
 * failure hides the spinner and toasts the error text. onDestroy removes that same listener, so an
 * answer that comes after destruction does not touch the closed screen's views.
 */
package pk.dravero.Section;

import android.os.Bundle;
import android.view.View;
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

/**
 * List screen of one NCERT class, like pdf.Gs: each subclass names its database node and title.
 */
public abstract class ClassList extends AppCompatActivity {

    /**
     * Child name under the database root, set once by the subclass constructor, for example C9th.
     */
    private final String node;
    private final String title;
    private DatabaseReference reference;
    /**
     * Kept with reference so that onDestroy removes exactly the listener that onCreate added.
     */
    private ValueEventListener listener;

    protected ClassList(String node, String title) {
        this.node = node;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook);
        // Needs a theme that supplies an action bar, because getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        final RecyclerView ebookRecycler = findViewById(R.id.ebookRecycler);
        final ProgressBar progressBar = findViewById(R.id.spin_kit);

        reference = FirebaseDatabase.getInstance().getReference().child(node);
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A fresh list per answer, so a repeated answer replaces the rows instead of
                // adding to them.
                List<EbookData> list = new ArrayList<>();
                for (DataSnapshot snapshot1 : dataSnapshot.getChildren()) {
                    // Each child becomes one EbookData by matching its keys to the field names; a
                    // missing key leaves that field null.
                    list.add(snapshot1.getValue(EbookData.class));
                }
                ebookRecycler.setLayoutManager(new LinearLayoutManager(ClassList.this));
                ebookRecycler.setAdapter(new EbookAdapter(ClassList.this, list));
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ClassList.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removed before the screen goes; otherwise a pending or later answer would still call
        // back into this destroyed activity and its views.
        reference.removeEventListener(listener);
        super.onDestroy();
    }
}
