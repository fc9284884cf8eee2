package com.pelralia.melmenex;

import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on Robolectric (./start.sh): QDApplication from the manifest, the launcher
 * activity, then the app's own navigation against the backend stand-in and its shipped data,
 * printing what each screen and dialog shows and writing a PNG of it to target/start/.
 * Then the app is opened again, with consent given, and shows the splash ad's countdown.
 * -Dstart.clicks=a,b,... names the ids a person taps, in order, when they show (default: the
 * privacy dialog's agree button); a step id=text types the text into that field instead; -Dstart.seconds sets how long the app's clock runs at first.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        AppHost.server(AppHost.shippedData());
        Deque<String> clicks = new ArrayDeque<>(Arrays.asList(System.getProperty("start.clicks", "negtive").split(",")));
        long seconds = Long.getLong("start.seconds", 20);
        System.out.println("==== the first start ====");
        host.launch();
        follow(host, clicks, seconds, "1");
        System.out.println("==== the app opened again (consent given, splash ad with its countdown) ====");
        host.activity.finishAffinity();
        host.launch();
        follow(host, clicks, 10, "2");
    }

    /** Runs the app's clock a second at a time, printing each screen and each change of its texts. */
    private static void follow(AppHost host, Deque<String> clicks, long seconds, String start) throws Exception {
        Path out = Paths.get("target/start");
        int screen = 0;
        List<String> shown = null;
        boolean changed = true;
        for (long t = 0; t < seconds; t++) {
            List<String> texts = host.texts();
            if (changed || !texts.equals(shown)) {
                screen++;
                System.out.println("== " + start + "." + screen + " " + host.title() + " ==");
                for (String text : texts) {
                    System.out.println("   " + text);
                }
                host.png(out.resolve(start + "." + screen + "-" + host.title().replace(' ', '_') + ".png"));
                shown = texts;
            }
            String step = clicks.peek();
            int typed = step == null ? -1 : step.indexOf('=');
            if (step != null && (typed < 0 ? host.click(step) : host.type(step.substring(0, typed), step.substring(typed + 1)))) {
                System.out.println("   (" + (typed < 0 ? "tap " : "type ") + clicks.poll() + ")");
            }
            changed = host.run(Duration.ofSeconds(1), Duration.ofMillis(100));
        }
        System.out.println("== the app shows " + host.title() + " ==");
    }
}
