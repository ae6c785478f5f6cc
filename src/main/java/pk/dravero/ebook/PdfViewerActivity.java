/*
 * Downloads a PDF whose address arrives as the "pdfUrl" intent extra and displays it in a PDFView.
 * onCreate reads the extra and binds the views, then calls loadFile, which asks FileLoader for the
 * file. The loader's listener either hands the downloaded File to the viewer or reports the error,
 * and it hides the spinner in both cases.
 */
package pk.dravero.ebook;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

import pk.dravero.R;

public class PdfViewerActivity extends AppCompatActivity {

    /**
     * Set once from the intent in onCreate and passed straight to loadFile.
     */
    private String url;
    private PDFView pdfView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);

        url=getIntent().getStringExtra("pdfUrl");
        pdfView=findViewById(R.id.pdfView);
        progressBar=findViewById(R.id.pdfprogress);



        loadFile(url);

    }

    private void loadFile(String url) {
        // FileLoader works asynchronously and stores the download under the "test4" directory; its
        // result reaches only the listener below.
        FileLoader.with(this)
                .load(url)
                .fromDirectory("test4",1)
                .asFile(new FileRequestListener<File>() {
                    @Override
                    public void onLoad(FileLoadRequest requestCall, FileResponse<File> response) {
                        // The body is the local File the loader produced, which the viewer reads
                        // from disk.
                        File pdf=response.getBody();
                        progressBar.setVisibility(View.GONE);
                        // Opens with no password on the first page, scrolls pages vertically,
                        // allows double-tap zoom and leaves a gap of 5 between pages.
                        pdfView.fromFile(pdf)
                                .password(null)
                                .defaultPage(0)
                                .enableSwipe(true)
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .spacing(5)
                                .load();
                    }

                    @Override
                    public void onError(FileLoadRequest requestCall, Throwable t) {
                        // The message is appended directly after "Error" with no separator.
                        Toast.makeText(PdfViewerActivity.this, "Error"+t.getMessage(), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
