/*
 * Reads the ignore_validity_date flag from the default shared preferences for the API calls; a
 * null context yields false without touching preferences.
 */
package tech.zenvonia.wiencardvoucher.slh;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Slh {

    public static boolean getIgnoreValidityDateFromSettings(Context paraContext) {
        boolean retValue = false;
        if (paraContext != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(paraContext);
            retValue = sharedPrefs.getBoolean("ignore_validity_date", false);
        }
        return retValue;
    }

}
