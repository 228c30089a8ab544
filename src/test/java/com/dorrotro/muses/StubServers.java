package com.dorrotro.muses;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubserver.StubServer;

/**
 * Starts the server stand-in before any test of the JVM runs (a surefire listener, so that its
 * trust store exists before the app makes its first HTTP client), in a process of its own: HTTPDNS on the port of
 * muses.httpdns.server, the app's API on 443, answering from target/stub-data, a copy of
 * stubs/server-data that tests may change.
 */
public final class StubServers extends RunListener {
    public static final File DATA = new File("target/stub-data");

    @Override
    public void testRunStarted(Description description) throws Exception {
        reset();
        String dns = System.getProperty("muses.httpdns.server");
        // A process of its own: the test JVM's security providers change under Robolectric.
        final Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", "target/classes", StubServer.class.getName(), DATA.getPath(), "target/stub-server",
                dns.substring(dns.indexOf(':') + 1), "443").redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        String ready = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (ready == null || !ready.startsWith("HTTPDNS on")) {
            throw new IllegalStateException("server stand-in did not start: " + ready);
        }
    }

    /** Puts the stand-in's data back as shipped. */
    public static void reset() throws IOException {
        copy(new File("stubs/server-data"), DATA);
    }

    public static void write(String name, String text) throws IOException {
        File file = new File(DATA, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Clicks, then runs the main looper: Butter Knife's debounced listeners take clicks again only
     * once their re-enabling post has run.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void copy(File from, File to) throws IOException {
        to.mkdirs();
        for (File file : from.listFiles()) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                copy(file, target);
            } else {
                Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
