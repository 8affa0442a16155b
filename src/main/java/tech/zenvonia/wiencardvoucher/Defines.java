package tech.zenvonia.wiencardvoucher;

/**
 * Constants shared by the API calls.
 */
public class Defines {

    /**
     * timeout of every request to the voucher API in milliseconds
     */
    public static final long timeoutMs = 10000;

    /**
     * AES key (32 bytes) that the request parameters are encrypted with, shared with the voucher API
     */
    public static final String apiEncryptionKey = "wcv7Rk2pLq9XzT4mNb6Yc1Hd8Fs3Jg5A";
}
