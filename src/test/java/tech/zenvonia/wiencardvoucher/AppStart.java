package tech.zenvonia.wiencardvoucher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import voucherapi.VoucherApiServer;

/**
 * The app's start, with Robolectric as its host: starts the stand-in voucher API on a free loopback
 * port, saves api_url pointing at it, launches MainActivity as the phone would and keeps the main
 * looper running for 70 s with the app's log on the terminal, then stops.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // Port 0 lets the server take any free port, read back through getPort().
        VoucherApiServer server = new VoucherApiServer(0, Defines.apiEncryptionKey);
        String apiUrl = "http://127.0.0.1:" + server.getPort() + "/v1.1";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_url", apiUrl).commit();
        System.out.println("voucher API stand-in at " + apiUrl);

        // setup() runs create, start and resume, as a launch on the phone does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 70000;
        // Idling the looper in 50 ms steps runs the posted callbacks and timers on the main thread
        // while real time passes for the network threads.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        controller.pause().stop().destroy();
        server.stop();
    }
}
