/*
 * Stand-in for the barcode scanner library com.budiyev.android.codescanner, which no registry
 * serves: the surface that shows the camera's preview.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CodeScannerView extends SurfaceView {

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
