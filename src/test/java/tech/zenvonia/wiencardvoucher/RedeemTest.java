/*
 * Drives the redeem step after a successful validate. Each test types a key, waits for the
 * validate dialog and presses one of its buttons. OK sends the redeem and stores the coupon,
 * Cancel sends nothing, a refusal shows the server's message, and a lost server shows the offline
 * view.
 */
package tech.zenvonia.wiencardvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

import tech.zenvonia.wiencardvoucher.model.VCCoupon;

public class RedeemTest extends VoucherAppTestBase {

    @Before
    public void location() {
        setPref("location_id", "12");
    }

    @Test
    public void okRedeemsStoresTheCouponAndTheSuccessDialogClosesItself() throws Exception {
        MainActivity activity = launch();
        typeAndCheck(activity, "1234567890128");
        // Taken before clicking OK, so the stored redeem time in seconds must be at or after it.
        long before = System.currentTimeMillis() / 1000L;
        click(awaitAnswerDialog(), OK);

        AlertDialog success = awaitAnswerDialog();
        assertEquals(activity.getString(R.string.was_successfully_redeemed), textOf(success, R.id.alert_success_maintext));
        assertTrue(played(activity, R.raw.success));
        List<VCCoupon> stored = VCCoupon.listAll(VCCoupon.class);
        assertEquals(1, stored.size());
        assertEquals("1234567890128", stored.get(0).getUniqueKey());
        assertEquals("12", stored.get(0).getLocationID());
        assertTrue(stored.get(0).getRedeemTimestamp() >= before);
        // The redeem's answer marks the stored coupon as both uploaded and valid.
        assertTrue(stored.get(0).isUploaded());
        assertTrue(stored.get(0).isValid());

        // The success dialog is still up after 4 s and gone by 5.5 s, so it closes itself
        // somewhere in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertTrue(success.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(success.isShowing());
    }

    @Test
    public void cancelSendsNothing() throws Exception {
        MainActivity activity = launch();
        typeAndCheck(activity, "1234567890128");
        click(awaitAnswerDialog(), CANCEL);

        // Cancel stores nothing, and the same key then validates again, which shows it was not
        // redeemed.
        assertEquals(0, VCCoupon.count(VCCoupon.class));
        typeAndCheck(activity, "1234567890128");
        assertEquals("Anna Huber", textOf(awaitAnswerDialog(), R.id.alert_first_last_name));
    }

    @Test
    public void refusedRedeemShowsTheServersMessage() throws Exception {
        // Validation ignores the expiry, so the dialog offers the redeem. Switching the setting
        // off before OK makes the redeem itself be refused.
        setPref("ignore_validity_date", true);
        MainActivity activity = launch();
        typeAndCheck(activity, "9780201379624");
        AlertDialog validated = awaitAnswerDialog();
        setPref("ignore_validity_date", false);
        click(validated, OK);

        assertEquals("Karte ist abgelaufen seit 2020-01-31", textOf(awaitAnswerDialog(), R.id.alert_error_maintext));
        // The coupon is stored even though the redeem was refused, but it stays unuploaded.
        assertFalse(VCCoupon.first(VCCoupon.class).isUploaded());
    }

    @Test
    public void redeemWithTheServerGoneShowsOfflineViewAndServerError() throws Exception {
        MainActivity activity = launch();
        typeAndCheck(activity, "1234567890128");
        AlertDialog validated = awaitAnswerDialog();
        // The server stops between validate and redeem, so only the redeem request fails.
        server.stop();
        click(validated, OK);

        assertEquals(activity.getString(R.string.server_error), textOf(awaitAnswerDialog(), R.id.alert_error_maintext));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connection_view_holder).getVisibility());
        // The stored coupon stays unuploaded, so the background uploader can send it later.
        assertFalse(VCCoupon.first(VCCoupon.class).isUploaded());
    }
}
