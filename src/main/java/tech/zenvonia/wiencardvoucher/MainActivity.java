/*
 * Main screen that takes a card key, either from the barcode scanner activity or typed by hand,
 * and sends it to VCApiWrapper for validation. On a positive answer it lets the user confirm a
 * redeem, which goes through the same wrapper. Both kinds of request report back through
 * voucherApiListener, which closes the shared progress dialog and shows a success or failure
 * dialog with a sound. onResume builds the API objects and the SoundPool and onPause releases the
 * pool, while onDestroy stops the uploader and pinging thread started in onCreate. The pinging
 * callbacks and 601 answers toggle the offline banner.
 */
package tech.zenvonia.wiencardvoucher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.orm.SugarContext;
import com.p13.slh.P13AlertDialogCountdown;
import com.p13.slh.P13Log;

import io.fabric.sdk.android.Fabric;

import tech.zenvonia.wiencardvoucher.model.ApiState;
import tech.zenvonia.wiencardvoucher.model.VCCoupon;
import tech.zenvonia.wiencardvoucher.slh.BackgroundDataUploader;
import tech.zenvonia.wiencardvoucher.slh.VCApiWrapper;
import tech.zenvonia.wiencardvoucher.slh.WienCardPingingThread;
import tech.zenvonia.wiencardvoucher.slh.WienCardRedeemApi;

public class MainActivity extends Activity implements P13AlertDialogCountdown.FinishCallback {

    private static final String TAG = "MainActivity";

    /**
     * Request code for the scanner activity; onActivityResult only acts on results carrying it.
     */
    public static final int REQUEST_CODE = 5543;

    /**
     * Run time of the success dialog's countdown in milliseconds; with the 1000 ms step passed
     * alongside it, that is five ticks.
     */
    private static final long COUNTDOWN_TIME = 5000L;

    /**
     * This activity, kept so the anonymous listeners can use it as a Context and for findViewById.
     */
    private Activity mActivity;

    /**
     * Built in onResume and released and nulled in onPause, so sounds can only be played while the
     * activity is resumed.
     */
    private SoundPool mSoundPool;

    /**
     * Ids returned by SoundPool.load in onResume; they belong to the current pool and are loaded
     * again with each new one.
     */
    private int errorSoundId;

    private int successSoundId;

    /**
     * At most one spinner is kept: openProgressDialog closes the previous one first, and both
     * listener callbacks close it before showing a result.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Rebuilt on each onResume with the api_url preference.
     */
    private WienCardRedeemApi mWienCardRedeemApi;

    private BackgroundDataUploader mBackgroundUploader;

    /**
     * Recreated in onResume and again before each scanned code is validated, each time bound to
     * voucherApiListener.
     */
    private VCApiWrapper vcApiWrapper;

    private WienCardPingingThread mPingingThread;

    /**
     * Holds the latest success or confirm dialog so that the click handlers created with it can
     * dismiss it.
     */
    private AlertDialog wasRedeemedDialog;

    private AlertDialog errorDialog;

    /**
     * Countdown tied to the last success dialog; a new one replaces it on each accepted redeem.
     */
    private P13AlertDialogCountdown alertDialogCountdown;

    /**
     * Receives the results of validate and redeem requests. For both, code 601 together with the
     * needed data switches to the offline banner, and any other unaccepted code shows the state's
     * message in the error dialog.
     */
    private VCApiWrapper.VCVoucherListener voucherApiListener = new VCApiWrapper.VCVoucherListener() {
        @Override
        public void voucherRedeemCallback(ApiState para_state, VCCoupon paraVCCoupon) {
            // Closed before any dialog is shown so the spinner never stays behind the result.
            closeProgressDialog();

            // 200: redeemed on the server, 602: redeem attempt stored offline (provider dependent)
            if ((para_state.getCode() == 200) || (para_state.getCode() == 602 && "oebb".equals("linz"))) {

                // Result dialog for a redeem accepted with code 200; its text is filled in below,
                // after show().
                AlertDialog.Builder wasRedeemedBuilder = new AlertDialog.Builder(mActivity);
                wasRedeemedBuilder.setView(getLayoutInflater().inflate(R.layout.custom_alert_dialog, null));
                wasRedeemedBuilder.setPositiveButton(R.string.booking_error_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        alertDialogCountdown.cancel();
                    }
                });

                wasRedeemedDialog = wasRedeemedBuilder.create();

                // open the alert dialog
                wasRedeemedDialog.show();
                playPositiveSound();

                // findViewById on an AlertDialog finds the inflated content only once show() has
                // created it, which is why the text is set here and not before show().
                TextView textView = wasRedeemedDialog.findViewById(R.id.alert_success_maintext);
                if (para_state.getCode() == 200) {
                    textView.setText(R.string.was_successfully_redeemed);
                } else {
                    textView.setText(R.string.saved_reedeem_attemt);
                }

                // Clears the typed key so the next card starts from an empty field.
                EditText manualKeyInput = mActivity.findViewById(R.id.manual_key_input);
                manualKeyInput.setText("");

                // The view two levels above the text is taken to be the LinearLayout of
                // custom_alert_dialog, and tapping it closes the dialog like the OK button. The
                // cast fails if that layout's nesting changes.
                LinearLayout clickView = (LinearLayout) textView.getParent().getParent();
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wasRedeemedDialog.dismiss();
                        alertDialogCountdown.cancel();
                    }
                });

                // Created only after show(). The OK and tap handlers above read the field when
                // clicked, so they cancel this instance.
                alertDialogCountdown = new P13AlertDialogCountdown(COUNTDOWN_TIME, 1000L, wasRedeemedDialog);
                alertDialogCountdown.setFinishCallback(countdownFinishCallback);
                alertDialogCountdown.start();

                // Only a server-confirmed redeem that has a coupon object marks it uploaded and
                // valid and saves it. Other accepted codes leave the coupon untouched.
                if ((para_state.getCode() == 200) && (paraVCCoupon != null)) {
                    paraVCCoupon.setUploaded(true);
                    paraVCCoupon.setIsValid(true);
                    paraVCCoupon.save();
                }
            } else {
                // error case for the Coupon redeem

                if (para_state.getCode() == 601) {
                    // Code 601 is treated as the server being unreachable: the offline banner is
                    // shown with a generic server error instead of the state's message.
                    setViewOffline();
                    createNegativeDialog(mActivity.getString(R.string.server_error));
                } else {
                    // Any other code shows the message text carried by the state.
                    createNegativeDialog(para_state.getMessage());
                }
            }
        }

        // Called after validation. A confirm dialog is shown for 200, and for 506 only when
        // isMultipleRedeemer is set. The redeem request is sent only after the user presses OK.
        @Override
        public void voucherValidateCallback(ApiState para_state, VCCoupon paraCoupon, boolean isMultipleRedeemer, String paraFirstName, String paraLastName) {
            closeProgressDialog();

            // A null state only closes the spinner and shows nothing.
            if (para_state != null) {

                if ((para_state.getCode() == 200) || ((para_state.getCode() == 506) && (isMultipleRedeemer)) || (para_state.getCode() == 602 && "oebb".equals("linz"))) {
                    AlertDialog.Builder wasRedeemedBuilder = new AlertDialog.Builder(mActivity);

                    TextView textView;
                    LayoutInflater inflater = getLayoutInflater();

                    // 506 uses the multiple-redeemer layout. Both it and the plain layout show the
                    // holder's name only when first and last name are both non-null, and otherwise
                    // keep the layout's default text.
                    if (para_state.getCode() == 506) {
                        View layout = inflater.inflate(R.layout.custom_dialog_redeem_multiple, null);
                        textView = layout.findViewById(R.id.alert_first_last_name);
                        if ((paraFirstName != null) && (paraLastName != null)) {
                            textView.setText(getString(R.string.first_last_name, paraFirstName, paraLastName));
                        }
                        wasRedeemedBuilder.setView(layout);
                    } else if (para_state.getCode() == 602) {
                        View layout = inflater.inflate(R.layout.custom_dialog_redeem_offline, null);
                        wasRedeemedBuilder.setView(layout);
                    } else {
                        View layout = inflater.inflate(R.layout.custom_dialog_redeem, null);
                        textView = layout.findViewById(R.id.alert_first_last_name);
                        if ((paraFirstName != null) && (paraLastName != null)) {
                            textView.setText(getString(R.string.first_last_name, paraFirstName, paraLastName));
                        }
                        wasRedeemedBuilder.setView(layout);
                    }

                    wasRedeemedBuilder.setPositiveButton(R.string.redeemer_ok_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // On OK the redeem time is stored in whole seconds, for example 12345
                            // ms becomes 12. The coupon is saved before the redeem request goes
                            // out, and the spinner is opened after the call; the answer arrives in
                            // voucherRedeemCallback.
                            P13Log.debugLog("voucher on ok", paraCoupon.getUniqueKey());
                            try {
                                paraCoupon.setRedeemTimestamp(System.currentTimeMillis() / 1000L);
                                paraCoupon.save();
                                vcApiWrapper.redeemVCCoupon(paraCoupon);
                                openProgressDialog(getString(R.string.vcvoucher_redeeming_on_server));
                            } catch (Exception e) {
                                // An exception from saving or sending is only logged. The dialog
                                // is still dismissed, and if the exception came before
                                // openProgressDialog no spinner is opened.
                                P13Log.errorLog(TAG, e.getMessage());
                            }
                            dialog.dismiss();
                        }
                    });
                    // Cancel only closes the dialog; nothing is saved or sent.
                    wasRedeemedBuilder.setNegativeButton(R.string.redeemer_cancel_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    wasRedeemedDialog = wasRedeemedBuilder.create();

                    // open the alert dialog
                    wasRedeemedDialog.show();
                    playPositiveSound();

                } else {
                    // 601 switches to offline only when a coupon was passed. Otherwise the state's
                    // message is shown, as for any other code.
                    if ((paraCoupon != null) && (para_state.getCode() == 601)) {
                        setViewOffline();
                        createNegativeDialog(mActivity.getString(R.string.server_error));
                    } else {
                        createNegativeDialog(para_state.getMessage());
                    }
                }
            }
        }
    };

    /**
     * Used by the manual key button; the keyboard's done and send actions call the same method
     * directly.
     */
    private View.OnClickListener manualKeyButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            manualKeyButtonClick();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Sugar ORM context is initialised first, before the layout and the services set up
        // below.
        SugarContext.init(this);

        setContentView(R.layout.activity_main);

        // Only P13Log's debug flag depends on the build flag; crash reporting is started in both
        // branches.
        if (BuildConfig.DEBUG_MODE) {
            P13Log.DEBUG = true;
             Fabric.with(this, new Crashlytics());
        } else {
            P13Log.DEBUG = false;
             Fabric.with(this, new Crashlytics());
        }

        mActivity = this;

        View mainRootView = findViewById(R.id.main_root_view);

        // Click sounds are turned off on the root view so that tapping the background to hide the
        // keyboard is silent.
        mainRootView.setSoundEffectsEnabled(false);

        mainRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // Stores the installed version name under version in the private settings file; commit
        // writes it synchronously. If the package info is missing, the error is only logged.
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences.Editor oEditor = sharedPreferences.edit();
            oEditor.putString("version", pInfo.versionName);
            oEditor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "err while trying to get appverison" + e.toString());
        }

        Button qrCodeButton = findViewById(R.id.scan_qr_code_button);
        qrCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQRCodeScanner();
            }
        });

        ImageButton button = findViewById(R.id.open_stats_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, VoucherListActivity.class);
                startActivity(intent);
            }
        });

        // Setup settings button to open the settings screen
        ImageButton buttonOpenSettings = findViewById(R.id.open_settings_button);
        if (buttonOpenSettings != null) {
            buttonOpenSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent settingsIntent = new Intent(mActivity, SettingsScreen.class);
                    startActivity(settingsIntent);
                }
            });
        }

        TextView toolBarTextView = findViewById(R.id.toolbar_textfield);

        // Write the current release name in the toolbar
        if (toolBarTextView != null) {
            toolBarTextView.setText("release: 1.2.12");
        }

        // Done or send on the keyboard clears focus, hides the keyboard and validates just like
        // the button. Returning true consumes the action; other actions return false so their
        // default handling continues.
        EditText manualKeyInput = mActivity.findViewById(R.id.manual_key_input);
        manualKeyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    manualKeyButtonClick();
                    return true;
                }
                return false;
            }
        });

        Button mManualKeyButton = findViewById(R.id.manual_key_input_button);
        mManualKeyButton.setOnClickListener(manualKeyButtonClickListener);

        // The uploader and the pinging thread are created once per activity instance, each
        // starting its thread on construction, and stopped in onDestroy.
        mBackgroundUploader = new BackgroundDataUploader(this);
        mBackgroundUploader.startBackgroundUploading();
        mPingingThread = new WienCardPingingThread(this, wienCardPingingCallback);
    }

    /**
     * Without camera permission this only requests it with request code 1 and returns;
     * onRequestPermissionsResult calls this method again once permission is granted. With
     * permission it opens the scanner for a result under REQUEST_CODE.
     */
    public void openQRCodeScanner() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);

        }
        else {
            // Permission has already been granted
            Intent i = new Intent(this, QRCodeScannerActivity.class);
            // NO_HISTORY keeps the scanner out of the back stack once the user leaves it.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            i.putExtra("SCAN_WIDTH", 300);
            i.putExtra("SCAN_HEIGHT", 200);
            i.putExtra("RESULT_DISPLAY_DURATION_MS", 3000L);
            i.putExtra("PROMPT_MESSAGE", "Vienna City Card scannen");
            i.putExtra("SCAN_MODE", "ONE_D_MODE");
            startActivityForResult(i, REQUEST_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 1, the camera request from openQRCodeScanner, is handled. A denied or
        // cancelled request does nothing.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openQRCodeScanner(); // permission granted, now the QR code scanner can be started
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Falls back to a built-in base URL when api_url is not set.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String url  = sharedPref.getString("api_url", "https://api.voucher-service.example/v1.1");

        mWienCardRedeemApi = new WienCardRedeemApi(null, url, this);
        vcApiWrapper = new VCApiWrapper(this, voucherApiListener);

        // A new pool is built on every resume because onPause releases the old one. Up to 10
        // streams can play at once.
        mSoundPool = new SoundPool.Builder().setMaxStreams(10).build();
        errorSoundId = mSoundPool.load(mActivity, R.raw.error, 10);
        successSoundId = mSoundPool.load(mActivity, R.raw.success, 10);

        // An empty location_id opens the settings screen on every resume until a location is
        // saved.
        if (sharedPref.getString("location_id", "").equals("")){
            // no location configured yet, open the settings screen
            Intent settingsIntent = new Intent(mActivity, SettingsScreen.class);
            startActivity(settingsIntent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                // onActivityResult runs before onResume, so a wrapper is built here before the
                // code is validated.
                vcApiWrapper = new VCApiWrapper(this, voucherApiListener);
                // The scanner returns the decoded text under the text extra.
                String QRCodeText = intent.getStringExtra("text");
                P13Log.errorLog(TAG, "QRCODE TEXT");
                P13Log.errorLog(TAG, QRCodeText);

                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

                // The location falls back to 0 when none is set. In that case the settings screen
                // is opened and validation below still runs with this value.
                String locationID = "0";

                if (sharedPref.getString("location_id", "").equals("")){
                    // no location configured yet, open the settings screen
                    Intent settingsIntent = new Intent(mActivity, SettingsScreen.class);
                    startActivity(settingsIntent);
                } else {
                    locationID = sharedPref.getString("location_id", "");
                }

                validCouponCode(QRCodeText, locationID);
            }
        }
    }

    /**
     * Wraps the code in a new VCCoupon, built with System.currentTimeMillis() and the location,
     * then shows the spinner and starts validation; the answer comes back in
     * voucherValidateCallback. If starting fails, the error is logged and a toast is shown.
     */
    public void validCouponCode(final String paraCodeText, String paraLocationID){
            final VCCoupon coupon = new VCCoupon(paraCodeText, false, System.currentTimeMillis(), paraLocationID);

            try {
                openProgressDialog(getString(R.string.validating_card));
                vcApiWrapper.validateVCCoupon(coupon);
            } catch (Exception e) {
                P13Log.errorLog(TAG, "error in validate key card");
                P13Log.errorLog(TAG, e.getMessage());
                Toast.makeText(mActivity, R.string.general_error_try_again, Toast.LENGTH_LONG).show();
            }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The pool is released and nulled so that onResume builds a fresh one; a failure while
        // releasing is only logged.
        try {
            if (mSoundPool != null) {
                mSoundPool.release();
                mSoundPool = null;
            }
        } catch (Exception e) {
            P13Log.errorLog(TAG, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the uploader and pinging thread started in onCreate before the activity is
        // destroyed.
        if (mBackgroundUploader != null) {
            mBackgroundUploader.stopUploading();
        }
        if (mPingingThread != null) {
            mPingingThread.stopPinging();
        }

        super.onDestroy();
    }

    /**
     * Any spinner still open is closed first. The new one is indeterminate and not cancelable, so
     * it stays until closeProgressDialog.
     */
    private void openProgressDialog(String paraMessage) {
        if (mProgressDialog != null) {
            closeProgressDialog();
        }

        mProgressDialog = ProgressDialog.show(mActivity, mActivity.getString(R.string.please_wait), paraMessage, true, false);
    }

    /**
     * A dismiss error is logged and the field is cleared anyway, so a later open does not try to
     * close the same dialog again.
     */
    private void closeProgressDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                P13Log.errorLog(TAG, e.getMessage());
            }
            mProgressDialog = null;
        }
    }

    /**
     * Shows the connection banner; called from the pinging callback and on 601 answers.
     */
    private void setViewOffline() {
        P13Log.debugLog(TAG, "offline ...");
        findViewById(R.id.connection_view_holder).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the banner again; only the pinging thread's online callback calls this.
     */
    private void setViewOnline() {
        P13Log.debugLog(TAG, "online ...");
        findViewById(R.id.connection_view_holder).setVisibility(View.GONE);
    }

    /**
     * Shows the failure layout with the given message and plays the error sound. As with the
     * success dialog, the text is set after show(), and tapping the container two levels above the
     * text closes the dialog.
     */
    private void createNegativeDialog(String message) {
        AlertDialog.Builder thisWasWrongBuilder = new AlertDialog.Builder(mActivity);
        thisWasWrongBuilder.setView(getLayoutInflater().inflate(R.layout.custom_alert_fail_dialog, null));
        thisWasWrongBuilder.setPositiveButton(R.string.booking_error_ok_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        errorDialog = thisWasWrongBuilder.create();

        // open the dialog
        errorDialog.show();
        playNegativeSound();


        TextView textView = errorDialog.findViewById(R.id.alert_error_maintext);

        textView.setText(message);

        LinearLayout clickView = (LinearLayout) textView.getParent().getParent();
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
    }

    /**
     * An empty field shows an error dialog and nothing is sent to the server. A non-empty key gets
     * a new VCCoupon with only the key and location_id set, the location being empty if none is
     * saved, and goes to validation. Unlike the scanner path, no settings screen is opened here.
     */
    private void manualKeyButtonClick() {

        EditText manualKeyInput = mActivity.findViewById(R.id.manual_key_input);
        String manualCardKey = manualKeyInput.getText().toString();
        if (manualCardKey.length() > 0) {
            VCCoupon paraCoupon = new VCCoupon();

            paraCoupon.setUniqueKey(manualCardKey);

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            paraCoupon.setLocationID(sharedPref.getString("location_id", ""));

            try {
                openProgressDialog(getString(R.string.validating_card));
                vcApiWrapper.validateVCCoupon(paraCoupon);
            } catch (Exception e) {
                P13Log.errorLog(TAG, "error in validate key card");
                P13Log.errorLog(TAG, e.getMessage());
                Toast.makeText(mActivity, R.string.general_error_try_again, Toast.LENGTH_LONG).show();
            }

        } else {
            createNegativeDialog(getString(R.string.empty_key_input_error));
        }
    }

    /**
     * Connectivity reports from the pinging thread show or hide the offline banner.
     */
    private WienCardPingingThread.WienCardPingingCallback wienCardPingingCallback = new WienCardPingingThread.WienCardPingingCallback() {

        @Override
        public void onOffline() {
            setViewOffline();
        }

        @Override
        public void onOnline() {
            setViewOnline();
        }
    };

    private P13AlertDialogCountdown.FinishCallback countdownFinishCallback = new P13AlertDialogCountdown.FinishCallback() {
        @Override
        public void finish() {
        }
    };

    /**
     * Plays the sound once at full volume on both channels, with priority 1, no loop and normal
     * rate, using the pool built in onResume.
     */
    private void playNegativeSound() {
        mSoundPool.play(errorSoundId, 1, 1, 1, 0, 1);
    }

    private void playPositiveSound() {
        mSoundPool.play(successSoundId, 1, 1, 1, 0, 1);
    }

    public void hideKeyboard(View view) {
    }
}
