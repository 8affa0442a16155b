/*
 * Full-screen barcode scanner that decodes CODE_128 and EAN_13 with continuous autofocus and
 * tap-to-focus. The first decoded text is returned to the caller under the text extra with
 * RESULT_OK, and the activity then finishes. The cancel button finishes without setting a result,
 * so the caller sees a cancel. The preview starts in onResume and the camera is released in
 * onPause.
 */
package tech.zenvonia.wiencardvoucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.p13.slh.P13Log;

import java.util.ArrayList;
import java.util.Arrays;

public class QRCodeScannerActivity extends Activity {

    private static final String TAG = "QRCodeScannerFragment"; // the log tag
    private CodeScanner mScanner;
    private Button cancelButton;
    private QRCodeScannerActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode_scanner);

        mActivity = this;

        cancelButton = findViewById(R.id.qrcodescannercancelbutton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final CodeScannerView codeScannerView = findViewById(R.id.scanner_view);

        mScanner = new CodeScanner(this, codeScannerView);
        // Only these two linear formats are decoded; any other symbol, a QR code included, is not
        // reported.
        mScanner.setFormats(new ArrayList<BarcodeFormat>(
                Arrays.asList(BarcodeFormat.CODE_128, BarcodeFormat.EAN_13))
        );
        mScanner.setTouchFocusEnabled(true);
        mScanner.setAutoFocusMode(AutoFocusMode.CONTINUOUS);
        mScanner.setDecodeCallback(new DecodeCallback() {

            @Override
            public void onDecoded(@NonNull Result result) {
                P13Log.debugLog(TAG, result.getBarcodeFormat() + ": " + result.getText());
                String resultText = result.getText();

                // The first decode sets the result and finishes, so each launch yields at most one
                // code.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("text", resultText);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        // Tapping the scanner view starts the preview again.
        codeScannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mScanner.startPreview();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Frees the camera each time the activity leaves the foreground; onResume starts the
        // preview again.
        mScanner.releaseResources();
        super.onPause();
    }
}
