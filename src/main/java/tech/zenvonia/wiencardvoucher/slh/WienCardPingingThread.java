/*
 * Polls a server on a background thread and reports each result to a callback on the Activity's UI
 * thread. Construction starts the thread. It waits a minute if the device booted under a minute
 * ago, then pings in a loop with a ten-second pause. stopPinging clears the shared isRunning flag,
 * cancels the pending request by its Ion group tag and interrupts the thread.
 */
package tech.zenvonia.wiencardvoucher.slh;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.koushikdutta.ion.Ion;
import com.p13.slh.P13Log;

import tech.zenvonia.wiencardvoucher.model.ApiResponse;

public class WienCardPingingThread {

    private static final String TAG = "WCPingingThread";
    /**
     * Pause after each ping, so one cycle lasts this plus the request time, which can reach
     * Defines.timeoutMs.
     */
    private static final long sleepTimeMs = 10000;

    /**
     * Both methods are posted through runOnUiThread, so implementations run on the UI thread.
     */
    public interface WienCardPingingCallback {
        void onOnline();

        void onOffline();
    }

    /**
     * Written by startPinging and stopPinging on the caller's thread and read by the ping thread,
     * hence volatile. The interrupt in stopPinging is what ends a sleep early.
     */
    private volatile boolean isRunning;

    private Thread pingThread;
    private Activity mActivity;
    private WienCardPingingCallback mCallback;


    /**
     * Pinging begins as soon as the object is built; there is no separate public start call.
     */
    public WienCardPingingThread(Activity paraActivity, WienCardPingingCallback paraCallback) {
        this.mActivity = paraActivity;
        this.mCallback = paraCallback;
        startPinging();
    }

    private void startPinging() {
        if (pingThread != null) {
            stopPinging();
        }
        isRunning = true;
        pingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // if the device has only just booted, wait a minute before the first ping
                try {
                    // sleep for a first minute
                    if(SystemClock.elapsedRealtime() < 60000) {
                        // The full minute is slept whatever the uptime: at 20 s after boot, the
                        // first ping comes at about 80 s.
                        Thread.sleep(60000);
                    }
                }catch (InterruptedException ex) {
                    Log.e(TAG, "got interrupted " + ex.toString());
                }

                // An interrupt only cuts the current sleep short. The loop ends only when
                // isRunning is false at this check.
                while (isRunning) {

                    try {
                        P13Log.errorLog(TAG, "ping ...");
                        final ApiResponse apiResponse = WienCardRedeemApi.pingServerSync(mActivity, TAG);

                        // Online needs a response, its state and a code of 200. A null anywhere in
                        // that chain, or any other code, reports offline.
                        if (apiResponse != null && apiResponse.getState() != null && apiResponse.getState().getCode() == 200) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCallback.onOnline();
                                }
                            });

                        } else {

                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCallback.onOffline();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Timeouts, execution errors and any other exception are reported as
                        // offline, the same as a non-200 reply.
                        P13Log.errorLog(TAG, e.getMessage());
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.onOffline();
                            }
                        });
                    }
                    try {
                        // then sleep 10 seconds
                        Thread.sleep(sleepTimeMs);
                    }catch (InterruptedException ex) {
                        Log.e(TAG, "got interrupted " + ex.toString());
                    }
                }
            }
        });

        pingThread.start();
    }

    /**
     * Must be called after construction, since it dereferences pingThread. The TAG matches the
     * group that pingServerSync gives its request, so cancelAll aborts a ping in flight.
     */
    public void stopPinging() {
        isRunning = false;
        Ion.getDefault(mActivity).cancelAll(TAG);
        pingThread.interrupt();
        pingThread = null;
    }
}
