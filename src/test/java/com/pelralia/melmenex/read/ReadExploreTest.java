package com.pelralia.melmenex.read;

import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.nio.file.*;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ReadExploreTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    static void copy(Path from, Path to) throws Exception {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    @Test
    public void explore() throws Exception {
        Path data = folder.getRoot().toPath();
        copy(AppHost.shippedData(), data);
        copy(Paths.get("src/test/resources/read"), data);
        AppHost.server(data);
        AppHost host = new AppHost();
        host.logIn("13800000000");
        System.out.println("AFTER LOGIN " + host.title() + " " + host.texts());
        for (int i = 0; i < 6; i++) {
            host.run(Duration.ofSeconds(1), Duration.ofMillis(100));
            System.out.println("T" + i + " " + host.title() + " " + host.texts());
            host.png(Paths.get("target/shots/explore" + i + ".png"));
        }
        host.click("agree_image");
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        System.out.println("AFTER AGREE " + host.title() + " " + host.texts());
        host.png(Paths.get("target/shots/exploreB.png"));
        System.out.println("REQS " + AppHost.server(data).requests().stream().map(r -> r.path).collect(java.util.stream.Collectors.toList()));
    }
}
