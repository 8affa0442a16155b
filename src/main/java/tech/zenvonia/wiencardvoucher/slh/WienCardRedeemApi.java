/*
 * Wraps the voucher server's HTTP API behind Ion and sets up TLS for both Ion and
 * HttpsURLConnection. The constructor stores the base URL in a static field, reads the device's
 * ANDROID_ID and installs the platform's default trust managers. pingServerSync reuses that static
 * URL, applies the trust setup again and blocks until it has a deserialized ApiResponse.
 */
package tech.zenvonia.wiencardvoucher.slh;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.koushikdutta.ion.Ion;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import tech.zenvonia.wiencardvoucher.Defines;
import tech.zenvonia.wiencardvoucher.model.ApiResponse;
import tech.zenvonia.wiencardvoucher.model.ApiState;
import tech.zenvonia.wiencardvoucher.model.VCCoupon;

public class WienCardRedeemApi {

    public static final String VERSION_APPENDIX = "/v1";
    public static final String WIENCARD_VALIDATE_APPENDIX = "/card/validate/";
    private static final String WIENCARD_REDEEM_APPENDIX = "/card/redeem/";
    private static final String WIEN_CARD_CARD_TYPES = "/card/type/list";
    private static final String WIEN_CARD_PING_APPENDIX = "/ping/";
    private static final String TAG = "WienCardApi";

    VCApiWrapper voucherAPI;
    private WienCardListener mListener;
    private Context mCurrentContext;
    private String mDeviceKey;
    /**
     * Static, so each new instance overwrites the URL shared by all instances, VCApiWrapper's
     * calls included.
     */
    static String mApiUrl;

    /**
     * Receives validation and redeem outcomes as an ApiState; validation also gets the coupon.
     */
    public interface WienCardListener {
        void cardValidateCallback(ApiState apiState, VCCoupon voucherCoupon);

        void cardRedeemCallback(ApiState apiState);
    }


    /**
     * The apiUrl given here becomes the base for static calls as well, including pingServerSync.
     */
    public WienCardRedeemApi(WienCardListener listener, String apiUrl, Context context) {
        mListener = listener;
        mCurrentContext = context;
        mApiUrl = apiUrl;

        mDeviceKey = getDeviceKey(context);

        useDefaultTrustManagers(context);
    }

    /**
     * Builds trust managers from the platform's default store and installs them in two places:
     * Ion's SSL middleware and HttpsURLConnection's process-wide default socket factory. Both
     * clients then check certificates against the same managers.
     */
    private static void useDefaultTrustManagers(Context context) {

        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            Ion.getDefault(context).getHttpClient().getSSLSocketMiddleware().setTrustManagers(trustManagers);

            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                    .getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // If any exception above was caught, sslContext is still null here, and null is passed to
        // Ion as the SSL context.
        Ion.getDefault(context).getHttpClient().getSSLSocketMiddleware().setSSLContext(sslContext);

    }


    /**
     * Reads ANDROID_ID from secure settings on each call; the value is not cached here.
     */
    public static String getDeviceKey(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Blocks the calling thread for up to Defines.timeoutMs. Do not call it on the UI thread. The
     * request is grouped under tag, so Ion's cancelAll(tag) cancels it.
     */
    public static ApiResponse pingServerSync(Context context, String tag) throws InterruptedException, ExecutionException, TimeoutException {

        // Applied again on every ping, replacing the trust managers and SSL context that Ion's
        // default client held until now.
        useDefaultTrustManagers(context);

        // <api_url>/ping/
        String url = mApiUrl + WIEN_CARD_PING_APPENDIX;

        Log.d(TAG, url);

        // noCache forces a network round trip each time. get waits up to Defines.timeoutMs and
        // throws TimeoutException past that, or ExecutionException when the request or JSON
        // parsing fails.
        return Ion.with(context)
                .load(url)
                .noCache()
                .group(tag)
                .as(ApiResponse.class).get(Defines.timeoutMs, TimeUnit.MILLISECONDS);
    }
}
