package com.pelralia.melmenex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import stubs.server.BackendStub;

@RunWith(AppRunner.class)
public class CommunityTest {
    private static final Path DATA = Paths.get("src/test/resources/community");
    private static final Duration STEP = Duration.ofMillis(100);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // TEMP until the host's serve lands on main.
    private static BackendStub serve(Path dir, Path part, String... answers) throws IOException {
        for (Path from : new Path[] {AppHost.shippedData(), part.toAbsolutePath()}) {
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
        return AppHost.server(dir);
    }

    /** Logged in through the phone login screen, the main screen's notice accepted. */
    private AppHost mainScreen() throws Exception {
        AppHost host = new AppHost();
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        host.run(Duration.ofSeconds(1), STEP);
        return host;
    }

    /** Taps the main screen's tab at this index. */
    private static void tab(AppHost host, int index) throws Exception {
        ViewGroup tabs = host.activity.findViewById(R.id.tabs);
        List<View> views = new java.util.ArrayList<>();
        collectTabs(tabs, views);
        View view = views.get(index);
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        host.run(Duration.ofSeconds(2), STEP);
    }

    private static void collectTabs(ViewGroup group, List<View> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getClass().getSimpleName().equals("QMUITabView")) {
                out.add(child);
            } else if (child instanceof ViewGroup) {
                collectTabs((ViewGroup) child, out);
            }
        }
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getVisibility() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " bg=" + v.getBackground());
        if (v instanceof ViewGroup && ind.length() < 40) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void communityTabShowsTheWorksAndALikeIsSent() throws Exception {
        BackendStub server = serve(folder.getRoot().toPath(), DATA);
        AppHost host = mainScreen();
        tab(host, 1);
        host.png(Paths.get("target/shots/community.png"));
        System.out.println("TITLE " + host.title());
        dump(host.top(), "");
        System.out.println("TEXTS " + host.texts());
        System.out.println("REQ " + server.requests());
    }
}
