/*
 * Checks the validate request for typed keys. Both the check button and the keyboard's done action
 * send it, and an empty key is refused before any request. The server's refusals show its message,
 * and the ignore-validity setting lets an expired card pass. An already redeemed card is offered
 * again only with multiple redeemers on, and an unreachable server shows the offline view.
 */
package tech.zenvonia.wiencardvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

public class ValidateTest extends VoucherAppTestBase {

    @Before
    public void location() {
        setPref("location_id", "12");
    }

    @Test
    public void typedKeyShowsRedeemDialogWithHolderName() throws Exception {
        MainActivity activity = launch();
        typeAndCheck(activity, "1234567890128");
        // Right after the click, a progress dialog is the latest dialog, before the answer
        // arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        assertEquals("Anna Huber", textOf(awaitAnswerDialog(), R.id.alert_first_last_name));
        assertTrue(played(activity, R.raw.success));
    }

    @Test
    public void doneOnTheKeyboardValidatesToo() throws Exception {
        MainActivity activity = launch();
        EditText input = activity.findViewById(R.id.manual_key_input);
        input.setText("4006381333931");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Franz Gruber", textOf(awaitAnswerDialog(), R.id.alert_first_last_name));
    }

    @Test
    public void emptyKeyShowsErrorAndSendsNothing() {
        MainActivity activity = launch();
        // An empty input must be caught before any request is sent.
        typeAndCheck(activity, "");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.empty_key_input_error), textOf(dialog, R.id.alert_error_maintext));
        assertTrue(played(activity, R.raw.error));
        // No progress dialog was ever shown, so no request was started.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog);
        }
    }

    @Test
    public void unknownAndExpiredKeysShowTheServersMessage() throws Exception {
        MainActivity activity = launch();
        typeAndCheck(activity, "0000000000000");
        assertEquals("Karte 0000000000000 ist unbekannt", textOf(awaitAnswerDialog(), R.id.alert_error_maintext));

        // Two keys run on one launch; the second answer dialog replaces the first as the latest.
        typeAndCheck(activity, "9780201379624");
        assertEquals("Karte ist abgelaufen seit 2020-01-31", textOf(awaitAnswerDialog(), R.id.alert_error_maintext));
    }

    @Test
    public void ignoreValidityDateLetsAnExpiredCardThrough() throws Exception {
        setPref("ignore_validity_date", true);
        MainActivity activity = launch();
        typeAndCheck(activity, "9780201379624");

        assertEquals("Karl Wagner", textOf(awaitAnswerDialog(), R.id.alert_first_last_name));
    }

    @Test
    public void alreadyRedeemedCardIsOfferedOnlyToMultipleRedeemers() throws Exception {
        MainActivity activity = launch();
        // The key is redeemed first so that the next validate finds it already redeemed.
        typeAndCheck(activity, "1234567890128");
        click(awaitAnswerDialog(), OK);
        // Waits for the success dialog so the redeem has completed before the next check.
        awaitAnswerDialog();

        typeAndCheck(activity, "1234567890128");
        assertEquals("Karte wurde bereits eingelöst", textOf(awaitAnswerDialog(), R.id.alert_error_maintext));

        // The setting is switched without relaunching, and the next validate must already follow
        // it.
        setPref("multiple_redeemer", true);
        typeAndCheck(activity, "1234567890128");
        AlertDialog dialog = awaitAnswerDialog();
        // The notice is the first child of the parent that holds the name view in the dialog
        // layout.
        assertEquals(activity.getString(R.string.multiple_redeemer_notification),
                ((TextView) ((ViewGroup) dialog.findViewById(R.id.alert_first_last_name).getParent()).getChildAt(0)).getText().toString());
        assertEquals("Anna Huber", textOf(dialog, R.id.alert_first_last_name));
    }

    @Test
    public void unreachableServerShowsOfflineViewAndServerError() throws Exception {
        int closedPort;
        // Opens a socket on a free port and closes it at once, which leaves a port with no
        // listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points api_url at the closed port; the server started by the base class keeps running
        // but gets no requests.
        pointAt(closedPort);
        MainActivity activity = launch();
        typeAndCheck(activity, "1234567890128");

        assertEquals(activity.getString(R.string.server_error), textOf(awaitAnswerDialog(), R.id.alert_error_maintext));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connection_view_holder).getVisibility());
    }
}
