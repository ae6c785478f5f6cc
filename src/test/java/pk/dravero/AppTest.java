/*
 * Robolectric tests that run the screens against a local HTTP server serving both database JSON
 * and PDF bytes. serve starts the server on a free port before each test and sets
 * firebase.database.url, which the database classes read on each fetch; stop closes the server
 * afterwards. Requests are answered from the served map by path, with 404 when a path is missing.
 * Fetches finish on background threads and post to the main looper, so tests poll with
 * awaitSpinnerGone, and the answer latch can hold every reply back until a test releases it.
 */
package pk.dravero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pk.dravero.Section.*;
import pk.dravero.ebook.EbookActivity;
import pk.dravero.ebook.PdfViewerActivity;
import pk.dravero.pdf.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The list screens and the database node each one reads. */
    private static final Map<Class<? extends Activity>, String> LISTS = Map.of(EbookActivity.class, "pdf",
            Editorial.class, "Editorial", Gs.class, "Gs", Mains.class, "Mains", Mindsmaps.class, "Mindmaps",
            C9th.class, "C9th");

    /**
     * Response bodies keyed by request path, for example /Gs.json. JUnit builds a new AppTest per
     * test, so this map starts empty each time.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    /** The server answers once this is open. */
    private CountDownLatch answer = new CountDownLatch(0);
    private HttpServer server;
    private String address;

    @Before
    public void serve() throws Exception {
        // Port 0 asks the system for a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // No executor is set, so requests are handled one at a time on the server's own
                // thread, and a held latch delays every reply.
                answer.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A length of -1 sends headers with no body, which is used for the 404 case.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("firebase.database.url", address);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void assertStarts(Class<?> screen, Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call checks the start
        // after the previous one. If nothing was started it gives null, and the test fails with an
        // exception.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the main looper until the screen's spinner is hidden (the background fetch has answered). */
    private static void awaitSpinnerGone(Activity screen, int spinner) throws InterruptedException {
        View view = screen.findViewById(spinner);
        // At most 500 passes of 10 ms, about five seconds; each pass idles the main looper so that
        // posted fetch answers run.
        for (int i = 0; i < 500 && view.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void homeEntriesOpenTheirSectionsAndUpReturnsHome() {
        MainActivity home = open(MainActivity.class);
        int[] entries = {R.id.prelims, R.id.editorial, R.id.gs, R.id.mains, R.id.mindmaps, R.id.ncert, R.id.nios, R.id.current};
        Class<?>[] sections = {EbookActivity.class, Editorial.class, Gs.class, Mains.class, Mindsmaps.class, Ncrt.class, Nisobook.class, Current.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertStarts(sections[i], home);
        }
        Gs gs = open(Gs.class);
        // True means the screen handled Up; the parent intent then has to name MainActivity.
        assertTrue(shadowOf(gs).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), gs.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void listsShowTheirNodeInKeyOrderAndRowsOpenTheViewer() throws Exception {
        for (Map.Entry<Class<? extends Activity>, String> list : LISTS.entrySet()) {
            String node = list.getValue();
            // The body lists b before a, but key order shows a first. For node Gs, row 0 reads Gs
            // 1 and row 1 reads Gs 2, and tapping row 1 must send address/Gs.pdf, the URL of entry
            // b.
            served.put("/" + node + ".json", ("{\"b\":{\"pdfTitle\":\"" + node + " 2\",\"pdfUrl\":\"" + address + "/" + node + ".pdf\"},"
                    + "\"a\":{\"pdfTitle\":\"" + node + " 1\",\"pdfUrl\":\"x\"}}").getBytes(StandardCharsets.UTF_8));
            Activity screen = open(list.getKey());
            awaitSpinnerGone(screen, R.id.spin_kit);
            RecyclerView rows = screen.findViewById(R.id.ebookRecycler);
            assertEquals(2, rows.getChildCount());
            assertEquals(node + " 1", ((TextView) rows.getChildAt(0)).getText().toString());
            assertEquals(node + " 2", ((TextView) rows.getChildAt(1)).getText().toString());
            rows.getChildAt(1).performClick();
            Intent viewer = shadowOf(screen).getNextStartedActivity();
            assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(address + "/" + node + ".pdf", viewer.getStringExtra("pdfUrl"));
        }
    }

    @Test
    public void aDatabaseErrorIsToastedAndHidesTheSpinner() throws Exception {
        for (Class<? extends Activity> list : LISTS.keySet()) {
            ShadowToast.reset();
            awaitSpinnerGone(open(list), R.id.spin_kit);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(LISTS.get(list) + ".json: HTTP 404"));
        }
    }

    @Test
    public void aClosedListScreenIsNotUpdatedByALaterAnswer() throws Exception {
        for (Map.Entry<Class<? extends Activity>, String> list : LISTS.entrySet()) {
            served.put("/" + list.getValue() + ".json", "{}".getBytes(StandardCharsets.UTF_8));
            answer = new CountDownLatch(1);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(list.getKey()).setup();
            View spinner = screen.get().findViewById(R.id.spin_kit);
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            answer.countDown();
            // Stops once the main looper has work queued, or after about five seconds.
            for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(list.getKey().getName(), View.VISIBLE, spinner.getVisibility());
        }
    }

    @Test
    public void theViewerShowsTheServedPdfAsALocalFile() throws Exception {
        // The bytes need not be a full PDF, because PDFView here only records the file it is
        // given.
        byte[] pdf = "%PDF-1.4 served".getBytes(StandardCharsets.UTF_8);
        served.put("/book.pdf", pdf);
        Activity viewer = Robolectric.buildActivity(PdfViewerActivity.class,
                new Intent().putExtra("pdfUrl", address + "/book.pdf")).setup().get();
        awaitSpinnerGone(viewer, R.id.pdfprogress);
        File file = ((PDFView) viewer.findViewById(R.id.pdfView)).getFile();
        // The file must land in the test4 folder of the app's files directory and hold exactly the
        // served bytes.
        assertEquals(new File(viewer.getFilesDir(), "test4"), file.getParentFile());
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aFailedFetchIsToastedAndHidesTheSpinner() throws Exception {
        Activity viewer = Robolectric.buildActivity(PdfViewerActivity.class,
                new Intent().putExtra("pdfUrl", address + "/missing.pdf")).setup().get();
        awaitSpinnerGone(viewer, R.id.pdfprogress);
        // Exact match: Error joined directly to the exception's message, without the class name
        // that toString would add.
        assertEquals("Error" + address + "/missing.pdf: HTTP 404", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classCardsOpenTheirClassScreens() {
        Ncrt ncrt = open(Ncrt.class);
        int[] cards = {R.id.C6, R.id.C7, R.id.C8, R.id.C9, R.id.C10, R.id.C11, R.id.C12};
        List<Class<?>> screens = List.of(C6th.class, C7th.class, C8th.class, C9th.class, C10th.class, C11th.class, C12th.class);
        for (int i = 0; i < cards.length; i++) {
            ncrt.findViewById(cards[i]).performClick();
            assertStarts(screens.get(i), ncrt);
        }
    }

    @Test
    public void niosBooksAndCurrentAffairsOpenTheirPages() {
        Nisobook nios = open(Nisobook.class);
        int[] books = {R.id.eni, R.id.econ, R.id.cul, R.id.ss, R.id.mat, R.id.ps, R.id.st, R.id.geo, R.id.eco,
                R.id.phy, R.id.che, R.id.bio, R.id.phyc, R.id.comm};
        // Each of the fourteen book entries is expected to open the same page with ACTION_VIEW.
        for (int book : books) {
            nios.findViewById(book).performClick();
            Intent page = shadowOf(nios).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://feekart.srmist.edu.in/srmopp/", page.getDataString());
        }
        // Current needs no tap, because opening it alone queues its view intent.
        Intent page = shadowOf(open(Current.class)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.visionias.in/resources/current_affairs.php?c=ca", page.getDataString());
    }
}
