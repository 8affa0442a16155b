/*
 * Covers the camera path. The scan button asks for the camera permission, and a grant starts the
 * scanner for a result. The scanner does not finish on a QR frame but finishes on an EAN-13 frame,
 * returning its text. That text then validates like a typed key. Frames are built as NV21 byte
 * arrays and pushed into the Robolectric camera's preview callback.
 */
package tech.zenvonia.wiencardvoucher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class ScanTest extends VoucherAppTestBase {

    @Before
    public void backCamera() {
        // Registers a back-facing camera with the Robolectric camera shadow so the scanner has a
        // camera to open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Test
    public void scanAsksForTheCameraDecodesTheCardAndValidatesIt() throws Exception {
        MainActivity activity = launch();
        ShadowActivity main = shadowOf(activity);
        // Takes the activity started at launch off the queue, so later checks see only new starts.
        main.getNextStartedActivity();
        activity.findViewById(R.id.scan_qr_code_button).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, main.getLastRequestedPermission().requestedPermissions);
        // The permission request shows up as an activity started for result with the
        // request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, main.getNextStartedActivityForResult().intent.getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Answers the request with code 1 as if the user granted it, and the activity then starts
        // the scanner.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = main.getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_CODE, scan.requestCode);

        // Builds the scanner from the same intent MainActivity sent, so it gets the same extras.
        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class, scan.intent).setup().get();
        // Reaches the camera held by the scanner's inner object so that frames can be pushed into
        // its preview callback.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scanner, "mScanner"), "mCamera");
        shadowOf(camera).invokePreviewCallback(frame("WCV-2024-0001", BarcodeFormat.QR_CODE));
        assertFalse(scanner.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame("4006381333931", BarcodeFormat.EAN_13));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("4006381333931", shadowOf(scanner).getResultIntent().getStringExtra("text"));

        // Delivers the scanner's result to MainActivity as if the scanner had returned, and the
        // decoded key is then validated.
        main.receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // No location id is set in this test, so a start of the settings screen is expected before
        // the answer dialog is checked.
        assertEquals(SettingsScreen.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Franz Gruber", textOf(awaitAnswerDialog(), R.id.alert_first_last_name));
    }

    @Test
    public void cancelReturnsNothingAndReleasesTheCamera() {
        ActivityController<QRCodeScannerActivity> controller = Robolectric.buildActivity(QRCodeScannerActivity.class).setup();
        QRCodeScannerActivity scanner = controller.get();
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scanner, "mScanner"), "mCamera");
        // Cancel must finish with RESULT_CANCELED and no result intent.
        scanner.findViewById(R.id.qrcodescannercancelbutton).performClick();

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertNull(shadowOf(scanner).getResultIntent());
        // The test pauses the scanner before checking that the camera was released.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    /** An NV21 preview frame of 640x480 with the code drawn in its middle. */
    private static byte[] frame(String text, BarcodeFormat format) throws Exception {
        // An NV21 frame holds a Y plane of width*height bytes followed by half that again of
        // interleaved chroma, so 640*480*3/2 = 460800 bytes.
        int width = 640;
        int height = 480;
        BitMatrix code = new MultiFormatWriter().encode(text, format, 400, 200);
        byte[] frame = new byte[width * height * 3 / 2];
        // A luma of 0xFF makes the background white, and a chroma of 0x80 is neutral, so the frame
        // has no colour.
        Arrays.fill(frame, (byte) 0xFF);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // Centres the code using its real encoded size. For example, a width of 400 gives left =
        // (640 - 400) / 2 = 120.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Only luma bytes are written: each dark module becomes 0 at row top+y and
                    // column left+x.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
