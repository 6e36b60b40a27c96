package com.norvodor;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the dealer-server replacement (stubs/DealerServer.java) once for the test run, at the
 * address that the app's R.string.server setting names, and stops it when the JVM exits.
 */
public final class DealerServerProcess {
    private DealerServerProcess() {
    }

    public static synchronized void ensureRunning() throws Exception {
        URI server = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server));
        if (listening(server)) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "stubs/DealerServer.java").inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 300 && !listening(server); i++) Thread.sleep(100);
    }

    private static boolean listening(URI server) {
        try (Socket ignored = new Socket(server.getHost(), server.getPort())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
