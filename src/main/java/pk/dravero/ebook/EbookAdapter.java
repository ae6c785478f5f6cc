/*
 * Binds the given list to rows inflated from ebook_item, each showing its entry's title. The list
 * is held as passed, not copied, so if it changes later the adapter must be notified before the
 * rows reflect it.
 */
package pk.dravero.ebook;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.dravero.R;

/**
 * One row per entry showing its title; a tap opens PdfViewerActivity with the entry's address in
 * the "pdfUrl" extra.
 */
public class EbookAdapter extends RecyclerView.Adapter<EbookAdapter.EbookViewHolder> {

    private Context context;
    private List<EbookData> list;

    public EbookAdapter(Context context, List<EbookData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public EbookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout parameters; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ebook_item, parent, false);
        return new EbookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EbookViewHolder holder, int position) {
        // Final so that the click listener captures this position's entry. Each rebind sets a new
        // listener, so a recycled row opens its current entry.
        final EbookData ebookData = list.get(position);
        holder.ebookName.setText(ebookData.getPdfTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list screens pass themselves as context, so this starts from an Activity and
                // needs no new-task flag.
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("pdfUrl", ebookData.getPdfUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class EbookViewHolder extends RecyclerView.ViewHolder {

        private TextView ebookName;

        public EbookViewHolder(View itemView) {
            super(itemView);
            ebookName = itemView.findViewById(R.id.ebookName);
        }
    }
}
