package com.pelralia.melmenex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/**
 * The host's part of running the app on Robolectric: the backend stand-in at the app.baseUrl
 * port, the launcher activity, the main looper and clock, the activities the app starts and the
 * dialogs it shows, and what each of them shows. As on a device, frames are drawn only as the
 * app's clock advances, every media source plays (one second long), and bound services connect
 * (DeviceServices).
 */
public final class AppHost {
    private static final Path MAIN_DATA = Paths.get("src/test/resources/main").toAbsolutePath();

    public Activity activity;
    private final java.util.Map<View, Long> lastTaps = new java.util.WeakHashMap<>();
    public Dialog dialog;
    /** What ended the app: an exception no code of the app caught (on a device, the app closes). */
    private volatile Throwable crash;
    private final Thread.UncaughtExceptionHandler crashes = (thread, e) -> crash = e;

    public AppHost() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Retrofit picks the thread of its callbacks once, by the VM's name: on a device (Dalvik)
        // the main thread. This sandbox's Retrofit is set up as on a device.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The one backend stand-in of this JVM (shared by every test's sandbox), answering from the given data folder. */
    public static BackendStub server(Path data) throws IOException {
        return BackendStub.shared(data, URI.create(System.getProperty("app.baseUrl")).getPort());
    }

    /**
     * The backend answering, from the folder dir, the main screen's data (src/test/resources/main),
     * over it the files of a part's own data folder (or none), and over those the given answers:
     * path, JSON, path, JSON, ...
     */
    public static BackendStub serve(Path dir, Path part, String... answers) throws IOException {
        for (Path from : part == null ? new Path[] {MAIN_DATA} : new Path[] {MAIN_DATA, part.toAbsolutePath()}) {
            try (java.util.stream.Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Path copy = dir.resolve(from.relativize(file).toString());
                    Files.createDirectories(copy.getParent());
                    Files.copy(file, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        for (int i = 0; i < answers.length; i += 2) {
            Files.createDirectories(dir.resolve(answers[i] + ".json").getParent());
            Files.writeString(dir.resolve(answers[i] + ".json"), answers[i + 1]);
        }
        return server(dir);
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER, as the launcher does. */
    public Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(type, intent).setup().get();
        return activity;
    }

    /**
     * Runs the main looper for the given time of the app's clock, a step at a time, following
     * each activity the app starts; returns true when a new screen or dialog came up.
     */
    public boolean run(Duration time, Duration step) throws ClassNotFoundException {
        for (long left = time.toMillis(); left > 0; left -= step.toMillis()) {
            // The served crash SDK puts itself in the place of the default handler and, unable to
            // run here, would swallow the crash.
            Thread.setDefaultUncaughtExceptionHandler(crashes);
            ShadowLooper.idleMainLooper(step.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            waitForBackground();
            if (crash != null) {
                throw new AssertionError("the app crashed", crash);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                dialog = null;
                return true;
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                return true;
            }
        }
        return false;
    }

    /** Runs the app's clock until the condition holds (true), or for at most the given time (false). */
    public boolean await(java.util.function.BooleanSupplier condition, Duration most) throws ClassNotFoundException {
        for (long left = most.toMillis(); left > 0 && !condition.getAsBoolean(); left -= 100) {
            run(Duration.ofMillis(100), Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /**
     * A person's way in from the app's start: consent on the privacy dialog, then the phone login
     * screen with this number (the agreement ticked, a code asked for and typed); returns with the
     * app's clock run until a screen other than the login one shows.
     */
    public Activity logIn(String phone) throws ClassNotFoundException {
        launch();
        await(() -> click("negtive") || activity.getClass().getSimpleName().equals("NewLoginPhoneActivity"),
                Duration.ofSeconds(10));
        await(() -> activity.getClass().getSimpleName().equals("NewLoginPhoneActivity"), Duration.ofSeconds(5));
        type("etPhone", phone);
        click("cbAgree");
        click("btnSendCode");
        run(Duration.ofSeconds(1), Duration.ofMillis(100));
        type("etCode", "1234");
        click("btnLogin");
        await(() -> !activity.getClass().getSimpleName().equals("NewLoginPhoneActivity"), Duration.ofSeconds(15));
        return activity;
    }

    /**
     * The WeChat app's part: it answers the app's request by starting the app's entry activity
     * (WXEntryActivity, WXPayEntryActivity) with the answer, signed as the WeChat SDK checks.
     */
    public void weChatAnswers(String entryActivity, com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        activity.startActivity(new Intent().setClassName(activity, entryActivity).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType()));
    }

    /** A step of a test that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /**
     * The system's part when another page covers this one for a while: the page on top now is
     * paused while {@code covering} runs (the covering page finishing in it), then is in front again,
     * resumed with the lifecycle callbacks DialogX follows for its top page.
     */
    public void coveredBy(Step covering) throws Exception {
        Activity below = activity;
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(below, "performPause");
        covering.run();
        activity = below;
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(below, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
    }

    /** Lets work that the app handed to other threads (network calls) come back to the main looper. */
    private static void waitForBackground() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The window on top: the dialog if one shows, else the activity. */
    public View top() {
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** The texts a person sees on the top window, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(drawn(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && seen(view)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Whether a person sees the view: shown, with a size, and not cut off by its parents, up to
     * the window or up to a scrolling parent (which a person scrolls) that is itself seen.
     */
    public static boolean seen(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();
            rect.offset(Math.round(child.getLeft() + child.getTranslationX()) - parent.getScrollX(),
                    Math.round(child.getTop() + child.getTranslationY()) - parent.getScrollY());
            if (scrolls(parent)) {
                return seen(parent);
            }
            if (parent.getClipChildren() && !rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
            child = parent;
        }
        return rect.intersect(0, 0, child.getWidth(), child.getHeight());
    }

    private static boolean scrolls(View view) {
        return view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView
                || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.AbsListView
                || view instanceof androidx.viewpager.widget.ViewPager || view instanceof android.widget.HorizontalScrollView;
    }

    /** The views with this id name on the top window that a person sees, in layout order. */
    public List<View> seenViews(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> out = new ArrayList<>();
        if (id != 0) {
            find(drawn(), id, out);
        }
        return out;
    }

    private static void find(View view, int id, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && seen(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Clicks the view with this id name that a person sees on the top window; false if there is none. */
    public boolean click(String idName) {
        List<View> found = seenViews(idName);
        return !found.isEmpty() && click(found.get(0));
    }

    /** A person's click on the view; false if a person doesn't see it. */
    public boolean click(View view) {
        drawn();
        if (!seen(view)) {
            return false;
        }
        // A person taps one button again after a second or more; the app's singleClick drops a
        // second tap within 1000 ms of the wall clock, which the app's own clock does not move.
        Long last = lastTaps.get(view);
        long wait = last == null ? 0 : last + 1000 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        view.performClick();
        lastTaps.put(view, System.currentTimeMillis());
        return true;
    }

    /**
     * A person's tap on the view: a touch going down and up at its centre, for views that read
     * touches rather than clicks (QMUI's tab bar); false if a person doesn't see it.
     */
    public boolean tap(View view) {
        drawn();
        if (!seen(view)) {
            return false;
        }
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return true;
    }

    /** Types the text into the text field with this id name that a person sees, as a person does; false if there is none. */
    public boolean type(String idName, String text) {
        List<View> found = seenViews(idName);
        if (found.isEmpty() || !(found.get(0) instanceof EditText)) {
            return false;
        }
        View view = found.get(0);
        view.requestFocus();
        ((EditText) view).setText(text);
        return true;
    }

    /** The main screen's tab buttons (QMUI tab views read touches: tap them with {@link #tap}). */
    public static List<View> tabs(View view) {
        List<View> out = new ArrayList<>();
        if (view instanceof com.qmuiteam.qmui.widget.tab.QMUITabView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(tabs(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the latest toast the app showed, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The top window as a person sees it: a window shown, or a view changed, this moment is laid
     * out on the next frame, a person looking a frame later.
     */
    public View drawn() {
        View root = top();
        for (int i = 0; i < 5 && (root.getWidth() == 0 || root.isLayoutRequested()); i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            root = top();
        }
        return root;
    }

    /** Writes a PNG of the top window (with Robolectric's native graphics). */
    public void png(Path file) throws IOException {
        View root = drawn();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(file.getParent());
        try (OutputStream out = new FileOutputStream(file.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public String title() {
        return dialog != null && dialog.isShowing() ? dialog.getClass().getSimpleName() + " on " + activity.getClass().getSimpleName()
                : activity.getClass().getSimpleName();
    }

    public static Path shippedData() {
        return Paths.get("stubs/server/data").toAbsolutePath();
    }
}
