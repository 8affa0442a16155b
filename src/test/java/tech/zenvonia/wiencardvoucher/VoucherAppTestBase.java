/*
 * Shared set-up for the app tests under Robolectric. Each test gets a new voucher API server on a
 * free loopback port, with api_url pointing at it. After each test the launched activity goes
 * through pause, stop and destroy, and then the server stops. Helpers write preferences, launch
 * MainActivity, store coupons, type keys, press dialog buttons and poll the main looper until a
 * condition holds.
 */
package tech.zenvonia.wiencardvoucher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import tech.zenvonia.wiencardvoucher.model.VCCoupon;

import voucherapi.VoucherApiServer;

/**
 * Runs the app against the stand-in voucher API on loopback, pointed at through api_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class VoucherAppTestBase {

    protected VoucherApiServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, which is read back through getPort.
        server = new VoucherApiServer(0, Defines.apiEncryptionKey);
        pointAt(server.getPort());
    }

    @After
    public void stopAll() {
        // controller stays null in tests that never call launch.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected void pointAt(int port) {
        // Builds the URL from the loopback address, the port and the /v1.1 API path.
        setPref("api_url", "http://127.0.0.1:" + port + "/v1.1");
    }

    protected void setPref(String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Only Boolean and String values are handled; any other type fails the String cast.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes before returning, so an app launched right after already sees the value.
        editor.commit();
    }

    protected MainActivity launch() {
        // setup takes the activity through create, start and resume, and the controller is kept
        // for the teardown.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Stores a coupon of location 12 in the app's database. */
    protected static VCCoupon store(String key, long redeemTimestamp, boolean uploaded, boolean valid) {
        // The constructor takes key, valid, time and location, an order that differs from this
        // helper's own parameters.
        VCCoupon coupon = new VCCoupon(key, valid, redeemTimestamp, "12");
        coupon.setUploaded(uploaded);
        coupon.save();
        return coupon;
    }

    /** Types the key and clicks the check button, as the operator does. */
    protected void typeAndCheck(MainActivity activity, String key) {
        ((TextView) activity.findViewById(R.id.manual_key_input)).setText(key);
        activity.findViewById(R.id.manual_key_input_button).performClick();
    }

    /** Idles the main looper, where Ion delivers its results, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // Each pass idles the main looper, checks the condition, then sleeps 20 ms so background
        // threads can progress. If time runs out, fail reports the timeout.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in " + timeoutMs + " ms");
    }

    /** Waits for the answer dialog that replaces the progress dialog of a request. */
    protected static AlertDialog awaitAnswerDialog() throws Exception {
        // The latest dialog must both be showing and not be a ProgressDialog.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 15000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Tells whether the activity played the sound loaded from the raw resource. */
    protected static boolean played(MainActivity activity, int rawId) {
        // Reads the activity's private SoundPool field by reflection.
        SoundPool pool = ReflectionHelpers.getField(activity, "mSoundPool");
        return shadowOf(pool).wasResourcePlayed(rawId);
    }

    protected static String textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the main looper so the work posted by the click runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static final int OK = DialogInterface.BUTTON_POSITIVE;
    protected static final int CANCEL = DialogInterface.BUTTON_NEGATIVE;
}
