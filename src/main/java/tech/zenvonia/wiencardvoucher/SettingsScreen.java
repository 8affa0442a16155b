/*
 * Shows the three settings from the default shared preferences in a form and writes all of them
 * back together when the save button is pressed, then closes the screen. Unset keys show as an
 * empty location id and unchecked switches.
 */
package tech.zenvonia.wiencardvoucher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * Edits the location id and the multiple-redeemer and ignore-validity-date switches in the default
 * preferences, which the rest of the app reads.
 */
public class SettingsScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_screen);

        // The default preferences file is shared with the rest of the app, so the keys written
        // here are the ones other screens read.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        final EditText locationIdEdit = findViewById(R.id.location_id_edit);
        final CompoundButton multipleRedeemerEdit = findViewById(R.id.multiple_redeemer_edit);
        final CompoundButton ignoreValidityDateEdit = findViewById(R.id.ignore_validity_date);

        // These defaults must match those used by the readers of these keys, or an unset key would
        // look different in each place.
        locationIdEdit.setText(sharedPref.getString("location_id", ""));
        multipleRedeemerEdit.setChecked(sharedPref.getBoolean("multiple_redeemer", false));
        ignoreValidityDateEdit.setChecked(sharedPref.getBoolean("ignore_validity_date", false));

        findViewById(R.id.settings_save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the new values are stored before finish()
                // returns to a screen that may read them at once.
                sharedPref.edit()
                        .putString("location_id", locationIdEdit.getText().toString())
                        .putBoolean("multiple_redeemer", multipleRedeemerEdit.isChecked())
                        .putBoolean("ignore_validity_date", ignoreValidityDateEdit.isChecked())
                        .commit();
                finish();
            }
        });
    }
}
