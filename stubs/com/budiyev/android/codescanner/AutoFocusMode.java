/*
 * Stand-in for the barcode scanner library com.budiyev.android.codescanner, which no registry
 * serves: how the camera keeps its focus.
 */
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE,
    CONTINUOUS
}
