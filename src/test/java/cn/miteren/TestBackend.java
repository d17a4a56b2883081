/*
 * Shares one in-process backend across every test in the JVM. start() creates it lazily and
 * publishes its port through a system property. On every call it also resets the backend and makes
 * the RxJava IO scheduler run work immediately. holdRequests() swaps in a TestScheduler instead,
 * idle() drains the main looper, and json() blocks on one request and parses its body.
 */
package cn.miteren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.adapter.rxjava.Result;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import stub.backend.BackendServer;

/**
 * Starts the backend stand-in in-process on a free port, once, and points the app's setting at
 * it. Requests then run in line, and answers reach the main thread when it is idled.
 */
public final class TestBackend {
    private static BackendServer backend;

    public static synchronized BackendServer start() {
        if (backend == null) {
            try {
                // Port 0 lets the server take any free port; the real port is read back through
                // port() for the URL.
                backend = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("miteren.api.url", "http://localhost:" + backend.port() + "/");
        }
        // This is reinstalled on every call, so a test that used holdRequests() does not leave
        // later tests with held requests.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Reset runs on every start, not only the first, so tests sharing the server begin from
        // the same state.
        backend.reset();
        return backend;
    }

    /** Holds requests until the returned scheduler is triggered; the next start() runs them in line again. */
    public static TestScheduler holdRequests() {
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        return io;
    }

    /** Runs what waits on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static JsonObject json(Observable<Result<String>> request) {
        // first() waits for the first emission; the body must parse to a JSON object, or
        // getAsJsonObject throws.
        return JsonParser.parseString(request.toBlocking().first().response().body()).getAsJsonObject();
    }
}
