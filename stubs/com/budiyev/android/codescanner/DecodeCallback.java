/*
 * Stand-in for the barcode scanner library com.budiyev.android.codescanner, which no registry
 * serves: receives the first code decoded from the camera's frames.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
