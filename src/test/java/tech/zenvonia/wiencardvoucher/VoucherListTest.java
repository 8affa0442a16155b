/*
 * Checks the coupon list screen opened by the stats button. It shows one row per stored coupon, in
 * storage order. The offline icon appears for unuploaded coupons and the invalid icon for uploaded
 * ones the server refused, with neither icon for uploaded valid ones. The redeem time is shown as
 * day, month, year and time.
 */
package tech.zenvonia.wiencardvoucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VoucherListTest extends VoucherAppTestBase {

    @Test
    public void statsButtonListsStoredCouponsWithTheirState() {
        setPref("location_id", "12");
        MainActivity activity = launch();
        // These are stored after launch and still appear, because the list reads the database when
        // its activity is created.
        store("A-offline", 1700000000L, false, false);
        store("B-invalid", 1700000000L, true, false);
        store("C-valid", 1700000000L, true, true);

        activity.findViewById(R.id.open_stats_button).performClick();
        // The list activity is built from the intent that the stats button started.
        VoucherListActivity list = Robolectric.buildActivity(VoucherListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView listView = list.getListView();
        assertEquals(3, listView.getAdapter().getCount());

        assertRow(listView, 0, "A-offline", View.VISIBLE, View.GONE);
        assertRow(listView, 1, "B-invalid", View.GONE, View.VISIBLE);
        assertRow(listView, 2, "C-valid", View.GONE, View.GONE);
        View row = listView.getAdapter().getView(0, null, listView);
        // The stored time is in seconds, so the expected date uses the same value times 1000 in
        // milliseconds.
        assertEquals("Einlösezeitpunkt: " + new SimpleDateFormat("d.M.yyyy HH:mm").format(new Date(1700000000000L)),
                ((TextView) row.findViewById(R.id.label_date)).getText().toString());
    }

    private static void assertRow(ListView listView, int position, String key, int offline, int invalid) {
        // Builds a new row view for the position, with no recycled view passed in.
        View row = listView.getAdapter().getView(position, null, listView);
        assertEquals(key, ((TextView) row.findViewById(R.id.label)).getText().toString());
        assertEquals(offline, row.findViewById(R.id.offline_icon).getVisibility());
        assertEquals(invalid, row.findViewById(R.id.invalid_icon).getVisibility());
    }
}
