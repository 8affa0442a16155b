package tech.zenvonia.wiencardvoucher;

/**
 * Build switches of this debug build.
 */
public final class BuildConfig {

    /**
     * Turns on the debug log of P13Log.
     */
    public static final boolean DEBUG_MODE = true;
}
