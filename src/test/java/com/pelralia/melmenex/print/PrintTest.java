/*
 * Robolectric tests that drive the app's print screens against a stub backend and check the
 * requests it sends, the text it shows, the pages it renders and what reaches printing. Each test
 * starts the stub with serve, then logs in through host, usually by way of printArea and material.
 * The tests read the current screen from host.activity and set it back by hand after a finish.
 * PrintManager is replaced by PrintSpooler, which runs the app's PrintDocumentAdapter through
 * start, layout, write and finish into a temporary file. Its static fields carry the spooled file
 * and the refusal switch between the app's print call and the tests' assertions.
 */
package com.pelralia.melmenex.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.libprint.MainActivity;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.PdfPreviewActivity;
import com.pelralia.melmenex.activity.PdfTestActivity;
import com.pelralia.melmenex.activity.print.PrintMaterialActivity;
import com.pelralia.melmenex.activity.print.PrintPreviewActivity;
import com.pelralia.melmenex.activity.print.PrintSelectActivity;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.server.BackendStub;

/** The print area: categories and resources, a resource's PDF made and rendered, printing (system, then Canon), the PDF test screens, the printer demo. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PrintTest.PrintSpooler.class)
public class PrintTest {
    /**
     * Default step for host.run and a common wait; most other waits are given inline, from 3 to 10
     * seconds.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    /**
     * Directory of canned backend data: serve hands it to the stub, and the served sample PDF is
     * read from its files subfolder for byte comparison.
     */
    private static final Path DATA = Paths.get("src/test/resources/print");

    /**
     * Gives each test a fresh root for the stub server's working files, so one test's files do not
     * carry into the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Drives the app; its activity field is the screen the helpers and assertions look at.
     */
    private final AppHost host = new AppHost();

    /**
     * The device's print spooler (the host's part: Robolectric's PrintManager has no print
     * service behind it). As the system's print dialog does, it lays the document out and has it
     * written to the spool file; a spooler that cannot take the document gives a destination that
     * refuses writes.
     */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        /**
         * File the last print call wrote to; it stays null until some test's print call has run.
         */
        static File spooled;
        /**
         * Name the app passed for the last print job, kept for inspection.
         */
        static String jobName;
        /**
         * When set, the spool file is opened read-only, so the adapter's write cannot succeed and
         * the app's fallback path runs.
         */
        static boolean refuses;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobName = printJobName;
            try {
                // A new temporary file for each call, so an earlier job's bytes never mix into
                // this one.
                spooled = File.createTempFile("spool", ".pdf");
                adapter.onStart();
                // Lays out with no previous attributes, and the callback ignores the resulting
                // document info, so layout only has to run without throwing.
                adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                    }
                }, new Bundle());
                // Read-only when refuses is set; otherwise the file is opened read-write and
                // truncated so the adapter writes into an empty file.
                ParcelFileDescriptor destination = ParcelFileDescriptor.open(spooled, refuses
                        ? ParcelFileDescriptor.MODE_READ_ONLY
                        : ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
                // Asks for every page; the write callback overrides nothing, so success, failure
                // or cancel leave no trace here and only the file's contents show the result.
                adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                        });
                adapter.onFinish();
            } catch (IOException e) {
                // An I/O failure while making or opening the spool file ends the print call with
                // an unchecked exception.
                throw new IllegalStateException(e);
            }
            // Gives the app no PrintJob object; the tests check the spool file and the screen, not
            // a job.
            return null;
        }
    }

    /**
     * Answers are passed on unchanged; judging from the calls below, they come as pairs of
     * endpoint path and JSON body that take the place of the stub's default replies.
     */
    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), DATA, answers);
    }

    /**
     * Checks the type of the screen host is showing now, so subclasses of the given screen also
     * count.
     */
    private boolean on(Class<?> screen) {
        return screen.isInstance(host.activity);
    }


    /**
     * Substring match over every text host reports, unlike withText, which needs the whole text to
     * be equal.
     */
    private boolean shows(String text) {
        return host.texts().stream().anyMatch(t -> t.contains(text));
    }

    /** The view of the activity's window whose text is this that a person sees, or null. */
    private static View withText(View view, String text) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An exact text match also needs AppHost.seen to accept the view; a view it rejects is
        // passed over.
        if (view instanceof TextView && AppHost.seen(view) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first in child order, so the first match found in drawing order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the app's start: the Square tab, its print entry, the print area's materials. */
    private void printArea() throws Exception {
        // Every path into the print area starts from a logged-in user.
        host.logIn("13800000000");
        assertTrue(on(QDMainActivity.class));
        // The outcome of this wait is not asserted, so the flow goes on whether or not the
        // agreement image was there to click.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Index 0 of the tab row is the tab the flow expects to hold the print entry.
        assertTrue(host.tap(AppHost.tabs(host.activity.findViewById(R.id.tabs)).get(0)));
        // Lets the tab switch and its content settle before the entry is clicked.
        host.run(SECOND, Duration.ofMillis(100));
        assertTrue(host.click("iv_square_print"));
        assertTrue(host.await(() -> on(PrintSelectActivity.class), Duration.ofSeconds(3)));
        host.png(Paths.get("target/shots/print-select.png"));
        assertTrue(host.click("iv_entry"));
        assertTrue(host.await(() -> on(PrintMaterialActivity.class), Duration.ofSeconds(3)));
        // The stub's default materials list holds this title, so seeing it means the grid has
        // loaded.
        assertTrue(host.await(() -> shows("小蝌蚪找妈妈"), Duration.ofSeconds(3)));
    }

    /** Taps resource i of the materials grid. */
    private void material(int i) throws Exception {
        // getChildAt counts only laid-out children, so i must be one of the items already on
        // screen.
        RecyclerView grid = host.activity.findViewById(R.id.rvArticle);
        // The click goes to the item's inner itemView, not to the grid row itself.
        assertTrue(host.click(grid.getChildAt(i).findViewById(R.id.itemView)));
        assertTrue(host.await(() -> on(PrintPreviewActivity.class), Duration.ofSeconds(3)));
    }

    /** Whether the page an item of a rendered-pages list shows has something (the PDF's text) drawn on it. */
    private static boolean drawn(View item) {
        // Accepts either the page ImageView itself or a list item that holds one as iv_page.
        ImageView view = item instanceof ImageView ? (ImageView) item : item.findViewById(R.id.iv_page);
        // The drawable must be a BitmapDrawable; any other kind throws here.
        Bitmap page = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples every second column and row, a quarter of the pixels, which is enough to catch
        // text strokes.
        for (int x = 0; x < page.getWidth(); x += 2) {
            for (int y = 0; y < page.getHeight(); y += 2) {
                // A dark pixel counts as ink: black has luminance 0, under 0.5, so it returns
                // true, while an all-white page (luminance 1) returns false.
                if (Color.luminance(page.getPixel(x, y)) < 0.5f) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theSquaresPrintAreaListsCategoriesAndEachOnesResources() throws Exception {
        // No answers are passed, so every endpoint gets the stub's default reply.
        BackendStub server = serve();
        printArea();

        assertNotNull(server.lastRequest("logs/print/squareClickPrint"));
        assertTrue(shows("识字卡"));
        assertTrue(shows("春天识字卡"));
        // The first category is loaded first, starting at page 1.
        assertEquals("11", server.lastRequest("printResource/resources").query.get("categoryId"));
        assertEquals("1", server.lastRequest("printResource/resources").query.get("page"));
        host.png(Paths.get("target/shots/print-materials.png"));

        RecyclerView chips = host.activity.findViewById(R.id.rv_types);
        // The second chip picks the next category, which makes the app request that category's
        // resources.
        assertTrue(host.click(chips.getChildAt(1)));
        // Waits on the request itself, since the list's reload comes after the request.
        assertTrue(host.await(() -> "12".equals(server.lastRequest("printResource/resources").query.get("categoryId")),
                Duration.ofSeconds(3)));
        // Only the tapped chip stays selected: the first one loses its selection.
        assertTrue(chips.getChildAt(1).isSelected());
        assertFalse(chips.getChildAt(0).isSelected());
    }

    @Test
    public void aResourcesPreviewMakesItsPdfAndRendersItPageByPage() throws Exception {
        BackendStub server = serve();
        printArea();
        android.app.Activity materials = host.activity;
        material(0);
        RecyclerView pages = host.activity.findViewById(R.id.rv_pages);
        // Two items in the pages list means the PDF was made and split into its two pages.
        assertTrue(host.await(() -> pages.getAdapter().getItemCount() == 2, Duration.ofSeconds(10)));
        // Gives the page bitmaps time to be drawn before they are sampled.
        host.run(SECOND, Duration.ofMillis(100));

        // The print info is requested by the resource's sound id.
        assertEquals("101", server.lastRequest("printResource/getSoundPrintInfo").query.get("soundId"));
        assertEquals("PDF 生成完成，共 2 页", ((TextView) host.activity.findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(drawn(pages.getChildAt(0)));
        host.png(Paths.get("target/shots/print-preview.png"));

        // Opened again, the preview renders the PDF it made the first time and makes none anew.
        java.io.File made = PrintPreviewActivity.Companion.getPdfDirectory(host.activity).listFiles()[0];
        // Marks the PDF made the first time with an odd timestamp, 1000 ms after the epoch.
        assertTrue(made.setLastModified(1000L));
        host.activity.finish();
        // finish does not change host's current screen, so it is set back by hand to the materials
        // screen before the next tap.
        host.activity = materials;
        material(0);
        RecyclerView again = host.activity.findViewById(R.id.rv_pages);
        assertTrue(host.await(() -> again.getAdapter().getItemCount() == 2, Duration.ofSeconds(10)));
        // The marker time is unchanged, so the second preview read the old file and did not write
        // it again.
        assertEquals(1000L, made.lastModified());
    }

    @Test
    public void aResourceWhoseTextHasTwoParagraphsMakesItsPdf() throws Exception {
        // One contents string with a newline inside it, so two paragraphs, which the assertion
        // below expects to fit on one page.
        serve("printResource/getSoundPrintInfo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"articleId\":503,\"categoryName\":\"绘本\","
                + "\"contents\":[\"小蝌蚪在池塘里游来游去。\\n它们终于找到了妈妈。\"],\"illustrations\":[],\"soundId\":101,\"title\":\"小蝌蚪找妈妈\"}}");
        printArea();
        material(0);
        RecyclerView pages = host.activity.findViewById(R.id.rv_pages);
        assertTrue(host.await(() -> pages.getAdapter().getItemCount() == 1, Duration.ofSeconds(10)));
        assertEquals("PDF 生成完成，共 1 页", ((TextView) host.activity.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void aResourceWithoutTextMakesNoPdf() throws Exception {
        // An empty contents array: the preview must show a message and make nothing.
        serve("printResource/getSoundPrintInfo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"articleId\":502,\"title\":\"空白\",\"contents\":[]}}");
        printArea();
        material(0);
        assertTrue(host.await(() -> "没有可用的内容数据".equals(AppHost.toast()), Duration.ofSeconds(5)));

        // No pages listed and nothing written to the PDF directory.
        assertEquals(0, ((RecyclerView) host.activity.findViewById(R.id.rv_pages)).getAdapter().getItemCount());
        assertEquals(0, PrintPreviewActivity.Companion.getPdfDirectory(host.activity).list().length);
    }

    @Test
    public void aResourceAnsweredWithoutItsDataClosesWithAMessage() throws Exception {
        // A success code with no data field at all.
        serve("printResource/getSoundPrintInfo", "{\"code\":0,\"msg\":\"success\"}");
        printArea();
        material(0);
        android.app.Activity preview = host.activity;
        assertTrue(host.await(() -> "加载失败: 网络请求失败,未知错误!".equals(AppHost.toast()), Duration.ofSeconds(5)));

        // Either state counts, since the screen may still be finishing when the check runs.
        assertTrue(preview.isFinishing() || preview.isDestroyed());
    }

    @Test
    public void withoutThePrintServiceAResourceDoesNotOpen() throws Exception {
        // The categories answer says the print service is not bought.
        serve("printResource/levelOneCategories", "{\"code\":0,\"msg\":\"success\",\"data\":{\"hasPrinterService\":false,"
                + "\"categories\":[{\"id\":11,\"title\":\"识字卡\",\"level\":1}]}}");
        printArea();

        assertTrue(host.click(((RecyclerView) host.activity.findViewById(R.id.rvArticle)).getChildAt(0).findViewById(R.id.itemView)));
        host.run(SECOND, Duration.ofMillis(100));

        // The tap is refused with a message and no preview opens.
        assertEquals("您还未购买打印服务，请联系老师了解详情～", AppHost.toast());
        assertTrue(on(PrintMaterialActivity.class));
    }

    @Test
    public void aServedPdfsPreviewLoadsTheViewerPageAndPrintingHandsThePdfToThePrintManager() throws Exception {
        serve();
        printArea();
        material(1);
        host.run(SECOND, Duration.ofMillis(100));
        // The viewer page (pdf.js) from the APK's assets, given the served PDF; the host's WebView runs no script.
        String page = shadowOf((android.webkit.WebView) host.activity.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page is loaded from the APK's assets with the PDF's URL as its file parameter.
        assertTrue(page, page.startsWith("file:///android_asset/web/viewer_test.html?file="));
        // The PDF comes from the stub on the loopback address; the port may differ from run to
        // run, so any digits are accepted.
        assertTrue(page, Uri.parse(page).getQueryParameter("file").matches("http://127\\.0\\.0\\.1:\\d+/files/sample\\.pdf"));
        // The viewer page and both pdf.js scripts must be in the assets folder it loads from.
        assertTrue(java.util.Arrays.asList(host.activity.getAssets().list("web"))
                .containsAll(java.util.Arrays.asList("viewer_test.html", "pdf.min.js", "pdf.worker.min.js")));

        assertTrue(host.click("btn_print"));
        // Waits for the spooler's file and the app's print-start message together.
        assertTrue(host.await(() -> PrintSpooler.spooled != null && shows("开始打印"), Duration.ofSeconds(5)));

        // The spooled bytes must equal the served PDF byte for byte, so the adapter passed the
        // file on unchanged.
        assertArrayEquals(Files.readAllBytes(DATA.resolve("files/sample.pdf")), Files.readAllBytes(PrintSpooler.spooled.toPath()));
    }

    @Test
    public void aServedPdfsViewerPageMayFetchThePdfButReadsNoLocalFileAndTakesNoMixedContent() throws Exception {
        serve();
        printArea();
        material(1);
        host.run(SECOND, Duration.ofMillis(100));
        android.webkit.WebSettings settings = ((android.webkit.WebView) host.activity.findViewById(R.id.webView)).getSettings();

        // The asset page fetches the served PDF from another origin; files beyond the APK's assets stay shut to it.
        assertTrue(settings.getAllowUniversalAccessFromFileURLs());
        // Neither general file access nor file-to-file access from file URLs is granted.
        assertFalse(settings.getAllowFileAccess());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        // An HTTPS page may load nothing over plain HTTP.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
    }

    @Test
    public void whenTheSystemPrintFailsTheCanonPrinterIsTriedAndItsAnswerShown() throws Exception {
        // The spooler opens its file read-only, so the system print write cannot succeed.
        PrintSpooler.refuses = true;
        serve();
        printArea();
        material(1);
        host.run(SECOND, Duration.ofMillis(100));

        assertTrue(host.click("btn_print"));
        // The Canon settings sheet appearing shows the fallback has been taken.
        assertTrue(host.await(() -> shows("打印设置"), Duration.ofSeconds(5)));
        assertTrue(shows("普通纸"));
        host.png(Paths.get("target/shots/print-canon-config.png"));
        // The sheet opens at part of the screen's height: a person pulls it up by its title to reach 确定.
        View title = withText(host.top(), "打印设置");
        // The title's position in the window, the starting point of the drag.
        int[] at = new int[2];
        title.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // i runs 0 to 10: a DOWN at 0, MOVE for 1 through 9 and UP at 10, since action is set
        // after i has been incremented.
        for (int i = 0, action = android.view.MotionEvent.ACTION_DOWN; i <= 10; i++, action = i < 10 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP) {
            // Each step lifts the finger 20 px and adds 20 ms, so the drag ends 200 px above its
            // start after 200 ms.
            host.top().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 20, action, at[0] + 10, at[1] + 10 - i * 20, 0));
        }
        host.run(SECOND, Duration.ofMillis(100));
        // withText returns null if 确定 is still hidden or outside the sheet's visible part.
        assertTrue(host.click(withText(host.top(), "确定")));

        // With no Canon printer reachable, the app's failure message is shown.
        assertTrue(host.await(() -> shows("佳能打印失败：未找到可用的打印机"), Duration.ofSeconds(5)));
    }

    @Test
    public void thePrinterDemoFindsNoPrinterAndTakesAPickedFile() throws Exception {
        serve();
        host.logIn("13800000000");
        // The demo screen is opened straight from the logged-in screen, not through the print
        // area.
        host.activity.startActivity(new Intent(host.activity, MainActivity.class));
        assertTrue(host.await(() -> on(MainActivity.class), Duration.ofSeconds(3)));
        // Discovery finishes with no printer found, and the status button stays off.
        assertTrue(host.await(() -> shows("Discover Finished."), Duration.ofSeconds(5)));
        assertEquals("0", ((TextView) host.activity.findViewById(R.id.printer_num)).getText().toString());
        assertFalse(host.activity.findViewById(R.id.status_button).isEnabled());

        assertTrue(host.click("file_picker_button"));
        // The file picker's intent is read from the started activities and not run.
        Intent picker = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File pdf = DATA.resolve("files/sample.pdf").toAbsolutePath().toFile();
        // Answers the picker with a file URI for the local sample, as a document chooser would.
        shadowOf(host.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        host.run(SECOND, Duration.ofMillis(100));

        // Only the picked file's name is shown, not its full path.
        assertEquals("sample.pdf", ((TextView) host.activity.findViewById(R.id.file_path_text)).getText().toString());
        host.png(Paths.get("target/shots/print-demo.png"));
    }

    @Test
    public void thePdfTestScreenMakesAPictureBooksPdfAndItsPreviewRendersIt() throws Exception {
        BackendStub server = serve();
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // The article id is passed as an intent extra; the same id must appear in the request
        // below.
        host.activity.startActivity(new Intent(host.activity, PdfTestActivity.class).putExtra("article_id", 1529));
        assertTrue(host.await(() -> on(PdfTestActivity.class), Duration.ofSeconds(3)));
        // The generate button is enabled only once the article has loaded.
        assertTrue(host.await(() -> host.activity.findViewById(R.id.btn_generate_pdf).isEnabled(), Duration.ofSeconds(5)));
        assertEquals("1529", server.lastRequest("article/get").query.get("id"));
        assertTrue(shows("总页数: 3"));

        assertTrue(host.click("btn_generate_pdf"));
        assertTrue(host.await(() -> host.activity.findViewById(R.id.btn_preview_pdf).isEnabled(), Duration.ofSeconds(10)));
        // The success message starts with a fixed text and ends in a part that varies, so only its
        // start is checked.
        assertTrue(AppHost.toast().startsWith("PDF 生成成功："));
        host.png(Paths.get("target/shots/print-pdf-test.png"));
        assertTrue(host.click("btn_preview_pdf"));
        assertTrue(host.await(() -> on(PdfPreviewActivity.class), Duration.ofSeconds(3)));
        assertTrue(host.await(() -> "PDF 加载完成".equals(AppHost.toast()), Duration.ofSeconds(10)));

        // The preview reports two pages for the PDF it loaded.
        assertEquals("共 2 页", ((TextView) host.activity.findViewById(R.id.tv_page_info)).getText().toString());
        RecyclerView pages = host.activity.findViewById(R.id.rv_pages);
        host.run(SECOND, Duration.ofMillis(100));
        // Waits a second so the first page's bitmap is drawn before it is sampled.
        assertTrue(drawn(pages.getChildAt(0)));
        host.png(Paths.get("target/shots/print-pdf-preview.png"));
    }
}
