/*
 * Checks the two background workers against the local voucher API. The uploader redeems stored
 * coupons older than a minute and marks each as uploaded, with valid set from the server's answer.
 * The pinger shows the offline view while the server is down and hides it when the server returns.
 * Restarting the uploader or stopping the pinger ends the earlier thread.
 */
package tech.zenvonia.wiencardvoucher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import tech.zenvonia.wiencardvoucher.model.VCCoupon;
import tech.zenvonia.wiencardvoucher.slh.BackgroundDataUploader;
import tech.zenvonia.wiencardvoucher.slh.WienCardPingingThread;
import voucherapi.VoucherApiServer;

public class BackgroundTest extends VoucherAppTestBase {

    @Before
    public void location() {
        setPref("location_id", "12");
    }

    @Test
    public void uploaderRedeemsStoredCouponsOnceAMinuteOldAndMarksThem() throws Exception {
        launch();
        long now = System.currentTimeMillis() / 1000L;
        // All three use location 12 and start neither uploaded nor valid. Their redeem times are
        // 120 s in the past, 120 s in the past and an hour in the future.
        VCCoupon good = store("1234567890128", now - 120, false, false);
        VCCoupon unknown = store("0000000000000", now - 120, false, false);
        VCCoupon young = store("4006381333931", now + 3600, false, false);

        // Waits up to 80 s for an upload pass. The good and unknown coupons are both older than a
        // minute, so both are expected in that pass.
        waitFor(() -> VCCoupon.findById(VCCoupon.class, unknown.getId()).isUploaded(), 80000);
        good = VCCoupon.findById(VCCoupon.class, good.getId());
        assertTrue(good.isUploaded());
        assertTrue(good.isValid());
        assertFalse(VCCoupon.findById(VCCoupon.class, unknown.getId()).isValid());
        // The coupon timed an hour ahead is too young to send, so it stays unuploaded.
        assertFalse(VCCoupon.findById(VCCoupon.class, young.getId()).isUploaded());
    }

    @Test
    public void pingerShowsTheOfflineViewWhileTheServerIsDown() throws Exception {
        int port = server.getPort();
        // The server stops before launch so the pinger's first ping already fails.
        server.stop();
        // the device has been up for more than a minute, so the pinger starts at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        MainActivity activity = launch();
        View offline = activity.findViewById(R.id.connection_view_holder);

        waitFor(() -> offline.getVisibility() == View.VISIBLE, 15000);
        // Reuses the same port because api_url still points at it.
        server = new VoucherApiServer(port, Defines.apiEncryptionKey);
        waitFor(() -> offline.getVisibility() == View.GONE, 15000);
    }

    @Test
    public void anUploaderRestartedOrAPingerStoppedAtOnceLeavesNoOlderThreadRunning() throws Exception {
        MainActivity activity = launch();
        BackgroundDataUploader uploader = new BackgroundDataUploader(activity);
        // The thread is read before the restart so the test can check that the restart ended it.
        Thread olderUploadThread = ReflectionHelpers.getField(uploader, "uploadThread");
        uploader.startBackgroundUploading();
        WienCardPingingThread pinger = new WienCardPingingThread(activity, null);
        Thread pingThread = ReflectionHelpers.getField(pinger, "pingThread");
        // Stops the pinger straight after constructing it, with no wait in between.
        pinger.stopPinging();

        // Each join has a timeout, so a thread that never ends fails the assertions below instead
        // of hanging the test.
        olderUploadThread.join(5000);
        pingThread.join(5000);
        assertFalse(olderUploadThread.isAlive());
        assertFalse(pingThread.isAlive());
        uploader.stopUploading();
    }
}
