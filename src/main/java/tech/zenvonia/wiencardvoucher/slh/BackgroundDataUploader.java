package tech.zenvonia.wiencardvoucher.slh;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.koushikdutta.ion.Ion;
import com.p13.slh.P13Log;

import java.util.ArrayList;
import java.util.List;

import tech.zenvonia.wiencardvoucher.model.ApiRedeemVCVoucherResponse;
import tech.zenvonia.wiencardvoucher.model.VCCoupon;

/**
 * The BackgroundDataUploader has the purpose to upload all saved user data
 */
public class BackgroundDataUploader {

    private static final String TAG = "BackgroundDataUploader";
    public final static String BUFFERED_WIEN_CARD_KEYS_KEY = "bufferedWienCardKeys";

    /**
     * error sleep time
     */
    private long sleepErrorTime = 1000;
    /**
     * idle sleep
     */
    private long sleepIdleTime = 30000;
    /**
     * sleep 1 min when app start
     */
    private long firstStartIdleTime = 1000 * 60;

    /**
     * holds the minimum age a VCCoupon with offline redeem status must have before it will be uploaded
     * <p/>
     * value in seconds
     */
    private long minimumAgeOfCouponInSeconds = 60;

    /**
     * thread which will upload all saved data
     */
    private volatile Thread uploadThread;
    private Context mContext;
    private SharedPreferences mSharedPreferences;

    private volatile boolean isRunning;

    /**
     * constructor which will also start the background upload thread
     *
     * @param paraContext application context
     */
    public BackgroundDataUploader(Context paraContext) {

        this.mContext = paraContext;
        this.mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(paraContext);

        // The thread starts here, so its first upload pass runs one minute (firstStartIdleTime)
        // after the uploader is built.
        startBackgroundUploading();
    }

    /**
     * gets only local saved VCVoucher
     *
     * @return List of VCCoupons
     */
    private List<VCCoupon> getOnlyLocalVCVoucher() {
        // Selects the coupons whose is_uploaded column is 0. A null result becomes an empty list,
        // so the caller can call size() and iterate without a check.
        List<VCCoupon> retList = VCCoupon.find(VCCoupon.class, "is_uploaded = 0");
        if (retList == null) {
            retList = new ArrayList<>();
        }

        return retList;
    }

    /**
     * Tries to redeem a coupon online sync on the same thread
     *
     * @param paraCoupon VCCoupon to upload
     * @return true upload-try was fine, false upload-try had error
     */
    private boolean upload(VCCoupon paraCoupon) {
        boolean success = true;
        try {
            P13Log.debugAlert(TAG, "trying to upload");


            // The call blocks until the server answers or the request times out. If it throws,
            // save is never reached, the stored coupon keeps is_uploaded 0, and a later pass tries
            // it again.
            ApiRedeemVCVoucherResponse redeemResponse = VCApiWrapper.redeemVCCouponSync(paraCoupon, this.mContext);
            // Any answer, even a null one, marks the coupon as uploaded. It is then valid only if
            // the state code is exactly 200.
            paraCoupon.setUploaded(true);
            paraCoupon.setIsValid(false);
            if (redeemResponse != null) {
                if (redeemResponse.getState() != null) {
                    if (redeemResponse.getState().getCode() == 200) {
                        paraCoupon.setIsValid(true);
                    }
                }
            }

            paraCoupon.save();
        } catch (Exception e) {
            P13Log.errorLog(TAG, e.getMessage());
            success = false;
        }

        return success;
    }

    /**
     * starts the background uploading
     */
    public void startBackgroundUploading() {

        // A restart first stops the old thread, so only one loop runs at a time.
        if (this.uploadThread != null) {
            this.stopUploading();
        }

        // This is set before the thread starts so the loop condition holds on its first check.
        this.isRunning = true;
        this.uploadThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // An interrupt from stopUploading cuts this wait short and is only logged. The
                    // loop condition below then ends the thread, because uploadThread is no longer
                    // this thread.
                    Thread.sleep(firstStartIdleTime);
                } catch (InterruptedException e) {
                    Log.e(TAG, "got interrupted " + e.toString());
                }

                // a restart or stop replaces uploadThread, which ends this thread's loop
                while (isRunning && uploadThread == Thread.currentThread()) {
                    List<VCCoupon> localVCCoupons = getOnlyLocalVCVoucher();
                    P13Log.debugAlert(TAG, "looking for uploads possible found:" +
                            localVCCoupons.size());

                    for (VCCoupon currentCoupon : localVCCoupons) {

                        // The redeem timestamp is in seconds, matching the milliseconds divided by
                        // 1000. For example, redeemed at 1000 and now 1045 gives 45, which is
                        // below 60, so the coupon waits.
                        long timeDiffSeconds = ((System.currentTimeMillis() / 1000) - currentCoupon.getRedeemTimestamp());

                        if (timeDiffSeconds >= minimumAgeOfCouponInSeconds) {
                            // After a failed upload the loop waits 1 s and moves on to the next
                            // coupon. The failed one stays local and is retried on a later pass.
                            if (!upload(currentCoupon)) {
                                try {
                                    Thread.sleep(sleepErrorTime);
                                } catch (InterruptedException e) {
                                    Log.e(TAG, "got interrupted " + e.toString());
                                }
                            }
                        } else {
                            //sleep 30 secs once, then look again
                            try {
                                Thread.sleep(sleepIdleTime);
                            } catch (InterruptedException e) {
                                Log.e(TAG, "got interrupted " + e.toString());
                            }
                            // The first coupon that is too young ends this pass. The rest of the
                            // list is queried again after the 30 s wait.
                            break;
                        }
                    }

                    // A non-empty list leads straight into a new query without an idle wait.
                    if (localVCCoupons.size() <= 0) {
                        //sleep 30 secs
                        try {
                            Thread.sleep(sleepIdleTime);
                        } catch (InterruptedException e) {
                            Log.e(TAG, "got interrupted " + e.toString());
                        }
                    }

                }
            }
        });
        this.uploadThread.start();
    }

    /**
     * stops the running background upload thread, if one is running
     */
    public void stopUploading() {
        this.isRunning = false;

        // This cancels every request on the default Ion instance, including ones started by
        // VCApiWrapper, not just this uploader's.
        Ion.getDefault(this.mContext).cancelAll();

        if (this.uploadThread != null) {
            // The interrupt wakes a sleeping loop. Setting the field to null makes the loop exit
            // at its next check.
            this.uploadThread.interrupt();
            this.uploadThread = null;
        }
    }
}
