/*
 * Stand-in for the barcode scanner library com.budiyev.android.codescanner, which no registry
 * serves: opens the camera, decodes its preview frames with zxing, restricted to the formats set,
 * and hands the first result to the decode callback.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CodeScanner implements Camera.PreviewCallback {

    private final CodeScannerView mView;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private DecodeCallback mDecodeCallback;
    /**
     * SAFE here only skips continuous focus and starts no focus cycle, whereas the library's safe
     * mode triggers autofocus again at a set interval.
     */
    private AutoFocusMode mAutoFocusMode = AutoFocusMode.SAFE;
    /**
     * Touch focus starts disabled in this stub, whereas the library enables it by default.
     */
    private boolean mTouchFocusEnabled;
    private Camera mCamera;

    public CodeScanner(Context context, CodeScannerView view) {
        mView = view;
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mTouchFocusEnabled && mCamera != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                    mCamera.autoFocus(null);
                }
                return false;
            }
        });
    }

    public void setFormats(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        mReader.setHints(hints);
    }

    public void setTouchFocusEnabled(boolean enabled) {
        mTouchFocusEnabled = enabled;
    }

    public void setAutoFocusMode(AutoFocusMode mode) {
        mAutoFocusMode = mode;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        mDecodeCallback = callback;
    }

    public void startPreview() {
        if (mCamera == null) {
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (mAutoFocusMode == AutoFocusMode.CONTINUOUS && focusModes != null
                    && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            try {
                mCamera.setPreviewDisplay(mView.getHolder());
            } catch (IOException e) {
                releaseResources();
                return;
            }
        }
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    public void releaseResources() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            // Frames are decoded on the thread that delivers preview callbacks, whereas the
            // library decodes on its own decoder thread.
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        } finally {
            mReader.reset();
        }
        camera.setPreviewCallback(null);
        if (mDecodeCallback != null) {
            mDecodeCallback.onDecoded(result);
        }
    }
}
