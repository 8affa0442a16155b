/*
 * Builds encrypted coupon requests and sends them to the coupon web service through Ion, either
 * asynchronously with results delivered to a VCVoucherListener or synchronously for background
 * use. Each request wraps the coupon, the device's ANDROID_ID and the ignore_validity_date setting
 * in an ApiDataParameter whose encrypted string becomes the last URL path segment. Responses and
 * errors are mapped to an ApiState: the server's own state when present, 601 for invalid responses
 * or general errors, and 602 when a timeout or unknown host suggests the device is offline.
 */
package tech.zenvonia.wiencardvoucher.slh;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.p13.slh.P13DefaultHelper;
import com.p13.slh.P13Log;

import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import tech.zenvonia.wiencardvoucher.Defines;
import tech.zenvonia.wiencardvoucher.R;
import tech.zenvonia.wiencardvoucher.model.ApiDataParameter;
import tech.zenvonia.wiencardvoucher.model.ApiRedeemVCVoucherResponse;
import tech.zenvonia.wiencardvoucher.model.ApiState;
import tech.zenvonia.wiencardvoucher.model.ApiValidateVCVoucherResponse;
import tech.zenvonia.wiencardvoucher.model.CCSFirstLastName;
import tech.zenvonia.wiencardvoucher.model.VCCoupon;

/**
 * This class is for calling the webservice for VC coupons
 */
public class VCApiWrapper {
    /**
     * Receives the results of the asynchronous calls from Ion's callbacks; failed calls still
     * report through these methods, with a synthesized state and, for validation, false and null
     * names.
     */
    public interface VCVoucherListener {

        public void voucherValidateCallback(ApiState apiState, VCCoupon paraCoupon, boolean multipleRedeemer, String firstName,
                                            String lastName);

        public void voucherRedeemCallback(ApiState apiState, VCCoupon paraCoupon);
    }

    private static final String TAG = "VCApiWrapper";

    private VCVoucherListener mListener;
    private Context mCurrentContext;
    /**
     * Read once at construction, so every request from this instance carries the same device key.
     */
    private String mDeviceKey;

    public VCApiWrapper(Context paraContext, VCVoucherListener paraListener) {
        this.mCurrentContext = paraContext;
        this.mDeviceKey = getDeviceKey(paraContext);
        this.mListener = paraListener;
    }

    /**
     * installs the platform's default trust managers
     *
     * @param paraContext
     */
    private static void useDefaultTrustManagers(Context paraContext) {
        P13Log.debugLog("be insecure", "be insecure");

        SSLContext context = null;
        try {
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // Ion's SSL middleware gets the same trust managers, so its own connections and
            // HttpsURLConnection use one trust configuration.
            Ion.getDefault(paraContext).getHttpClient().getSSLSocketMiddleware().setTrustManagers(trustManagers);

            context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, new SecureRandom());
            // Replaces the process-wide default socket factory, which affects every
            // HttpsURLConnection created afterwards, not only this wrapper's.
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }


        // Runs after the try block, so it executes even when a step above threw; context then
        // holds whatever was assigned before that step, possibly null.
        Ion.getDefault(paraContext).getHttpClient().getSSLSocketMiddleware().setSSLContext(context);
    }

    /**
     * validate the vc coupon over the webservice
     *
     * @param paraVCCoupon scanned coupon
     */
    public void validateVCCoupon(final VCCoupon paraVCCoupon) throws Exception {

        // Read on every call rather than cached, so a settings change applies to the next request.
        boolean ignoreValidityDate = Slh.getIgnoreValidityDateFromSettings(this.mCurrentContext);

        final ApiDataParameter dataParameter = new ApiDataParameter(paraVCCoupon, this.mDeviceKey, ignoreValidityDate);
        String url = WienCardRedeemApi.mApiUrl + "/coupon/validate/" + dataParameter.getEncryptedString();

        P13Log.debugLog(TAG, url);

        // The request is asynchronous: this method returns before the callback fires, and noCache
        // keeps Ion from answering from a cached result for the same URL.
        Ion.with(this.mCurrentContext)
                .load(url)
                .noCache()
                .setTimeout((int) Defines.timeoutMs)
                .as(ApiValidateVCVoucherResponse.class).setCallback(new FutureCallback<ApiValidateVCVoucherResponse>() {

            @Override
            public void onCompleted(Exception e, ApiValidateVCVoucherResponse result) {
                if (e == null) {
                    P13Log.debugLog(TAG, "Validate VCCoupon onCompleted no exception");

                    ApiState state = result.getState();
                    // A parsed body without a state is treated as an invalid response and reported
                    // as 601 with the localized message.
                    if (state == null) {
                        P13Log.debugLog("state is null", "state is null");
                        state = new ApiState(601, VCApiWrapper.this.mCurrentContext.getString(R.string.invalid_response));
                    }

                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mCurrentContext);
                    // Only the success path reads this preference; the error paths below pass
                    // false.
                    boolean multipleRedeemer = sharedPrefs.getBoolean("multiple_redeemer", false);

                    CCSFirstLastName firstLastName = result.getData();
                    String firstName = null;
                    String lastName = null;

                    // Names stay null when the response carries no data, so listeners must accept
                    // null names.
                    if (firstLastName != null) {
                        firstName = firstLastName.getFirstname();
                        lastName = firstLastName.getLastname();
                    }
                    mListener.voucherValidateCallback(state, paraVCCoupon, multipleRedeemer, firstName, lastName);

                } else if (e instanceof TimeoutException || e instanceof UnknownHostException) {
                    P13Log.errorLog(TAG, e.getMessage());

                    // Timeouts and unresolved hosts are reported as 602 so the caller can tell
                    // offline failures apart from other errors, which become 601.
                    mListener.voucherValidateCallback(new ApiState(602, "offline error"), paraVCCoupon, false, null, null);

                } else {
                    P13Log.errorLog(TAG, e.getMessage());
                    mListener.voucherValidateCallback(new ApiState(601, "validate error"), paraVCCoupon, false, null, null);
                }
            }
        });
    }

    /**
     * redeems a vc coupon at the webservice
     *
     * @param paraVCCoupon scanned coupon
     */
    public void redeemVCCoupon(final VCCoupon paraVCCoupon) throws Exception {

        boolean ignoreValidityDate = Slh.getIgnoreValidityDateFromSettings(this.mCurrentContext);

        final ApiDataParameter dataParameter = new ApiDataParameter(paraVCCoupon, this.mDeviceKey, ignoreValidityDate);
        String url = WienCardRedeemApi.mApiUrl + "/coupon/redeem/" + dataParameter.getEncryptedString();

        P13Log.debugLog(TAG, url);

        Ion.with(this.mCurrentContext)
                .load(url)
                .setTimeout((int) Defines.timeoutMs)
                .noCache()
                .as(ApiRedeemVCVoucherResponse.class).setCallback(new FutureCallback<ApiRedeemVCVoucherResponse>() {

            @Override
            public void onCompleted(Exception e, ApiRedeemVCVoucherResponse result) {

                if (e == null) {
                    ApiState state = result.getState();
                    if (state == null) {
                        // Same fallback as validation: a response without a state becomes 601 with
                        // the localized invalid-response message.
                        state = new ApiState(601, VCApiWrapper.this.mCurrentContext.getString(R.string.invalid_response));
                    }
                    mListener.voucherRedeemCallback(state, paraVCCoupon);

                } else {
                    P13Log.errorLog(TAG, e.getMessage());

                    if (e instanceof TimeoutException || e instanceof UnknownHostException) {
                        P13Log.errorLog(TAG, e.getMessage());

                        // The mapping matches validation: 602 for timeouts and unknown hosts, 601
                        // for every other exception.
                        mListener.voucherRedeemCallback(new ApiState(602, "offline error"), paraVCCoupon);
                    } else {

                        P13Log.errorLog(TAG, e.getMessage());
                        mListener.voucherRedeemCallback(new ApiState(601, "redeem error"), paraVCCoupon);
                    }

                }


            }
        });
    }

    /**
     * @param paraCoupon  coupon which will be redeemed
     * @param paraContext of application
     * @return data object of redeem information
     * @throws Exception if any error occurs like param encryption fails
     */
    public static ApiRedeemVCVoucherResponse redeemVCCouponSync(final VCCoupon paraCoupon, Context paraContext) throws Exception {

        boolean ignoreValidityDate = Slh.getIgnoreValidityDateFromSettings(paraContext);

        // Static, so the device key is looked up on each call instead of being read from a field.
        final ApiDataParameter dataParameter = new ApiDataParameter(paraCoupon, getDeviceKey(paraContext), ignoreValidityDate);

        String url = WienCardRedeemApi.mApiUrl + "/coupon/redeem/" + dataParameter.getEncryptedString();


        // get() blocks the calling thread until the response arrives or the timeout expires, so
        // this runs on a worker thread such as BackgroundDataUploader's; failures are thrown
        // rather than mapped to an ApiState, and the uploader treats a thrown exception as a
        // failed attempt, leaving the coupon marked not uploaded so a later pass retries it.
        return Ion.with(paraContext)
                .load(url)
                .setTimeout((int) Defines.timeoutMs)
                .noCache()
                .as(ApiRedeemVCVoucherResponse.class).get();

    }

    public static String getDeviceKey(Context paraContext) {
        // ANDROID_ID from secure settings; this is the device key placed in every request
        // parameter built here.
        return Settings.Secure.getString(paraContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds a query string from a map: the first pair gets a leading '?', later ones '&', and
     * only values, not keys, pass through P13DefaultHelper.encodeUrlParam. For a map with the
     * single key a it returns "?a=" followed by the encoded value; an empty map gives an empty
     * string. Pair order follows the map's iteration order.
     */
    protected String getGETParameters(Map<String, String> parameters) {
        String ret = "";
        boolean firstRun = true;

        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            ret = ret.concat(firstRun ? "?" : "&");
            firstRun = false;

            ret = ret.concat(parameter.getKey()).concat("=").concat(P13DefaultHelper.encodeUrlParam(parameter.getValue()));
        }

        return ret;
    }
}
