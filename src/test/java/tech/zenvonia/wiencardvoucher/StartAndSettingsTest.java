/*
 * Checks app start and the settings screen. The main screen shows the release in its toolbar,
 * stores the version in the "settings" preferences, hides the offline view and opens settings when
 * no location id is set. The settings screen loads the saved values, saves the edited ones and
 * finishes.
 */
package tech.zenvonia.wiencardvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartAndSettingsTest extends VoucherAppTestBase {

    @Test
    public void startShowsMainScreenStoresVersionAndAsksForLocation() {
        MainActivity activity = launch();

        // The toolbar text is the release prefix followed by the same version string that is
        // stored below.
        assertEquals("release: 1.2.12", ((TextView) activity.findViewById(R.id.toolbar_textfield)).getText().toString());
        // The version goes to a private preferences file named settings, not to the default file
        // the settings screen uses.
        assertEquals("1.2.12", activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("version", null));
        assertEquals(View.GONE, activity.findViewById(R.id.connection_view_holder).getVisibility());
        // With no location_id saved, start opens the settings screen at once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startWithLocationStaysOnMainScreen() {
        setPref("location_id", "12");
        MainActivity activity = launch();

        // With a location id saved, nothing starts on its own; only the settings button opens the
        // screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.open_settings_button).performClick();
        assertEquals(SettingsScreen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsShowAndSaveTheValues() {
        setPref("location_id", "12");
        // These values differ from the defaults, so reading them back proves they came from
        // preferences.
        setPref("ignore_validity_date", true);
        SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();

        EditText location = settings.findViewById(R.id.location_id_edit);
        CheckBox multiple = settings.findViewById(R.id.multiple_redeemer_edit);
        CheckBox ignore = settings.findViewById(R.id.ignore_validity_date);
        assertEquals("12", location.getText().toString());
        assertFalse(multiple.isChecked());
        assertTrue(ignore.isChecked());

        location.setText("34");
        multiple.setChecked(true);
        // Every value is flipped before saving, so each written value differs from the loaded one.
        ignore.setChecked(false);
        settings.findViewById(R.id.settings_save_button).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("34", prefs.getString("location_id", null));
        assertTrue(prefs.getBoolean("multiple_redeemer", false));
        // The defaults passed here are the opposite of the expected values, so a missing key would
        // fail.
        assertFalse(prefs.getBoolean("ignore_validity_date", true));
        assertTrue(settings.isFinishing());
    }
}
