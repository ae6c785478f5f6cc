/*
 * Sets a layout, then at once asks the system to open a fixed web address in whatever app handles
 * ACTION_VIEW, such as a browser.
 */
package pk.dravero.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pk.dravero.R;

public class Current extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample);

        final String url = "http://www.visionias.in/resources/current_affairs.php?c=ca";

        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
    }
}
