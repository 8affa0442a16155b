/*
 * Fills each list row with a coupon's unique key, its redeem time in the device's local time zone,
 * and at most one status icon: an offline icon while the coupon awaits upload, or an invalid icon
 * once an uploaded coupon was marked invalid. Rows recycle convertView, so both icons are reset
 * before the coupon's state decides which one shows.
 */
package tech.zenvonia.wiencardvoucher.slh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tech.zenvonia.wiencardvoucher.R;
import tech.zenvonia.wiencardvoucher.model.VCCoupon;

/**
 * Adapter which shows redeemed coupons and marks offline redeemed and invalid ones
 */
public class VCCouponAdapter extends ArrayAdapter<VCCoupon> {

    /**
     * resource goes to ArrayAdapter, but getView inflates R.layout.rowlayout regardless of it.
     */
    public VCCouponAdapter(@NonNull Context context, int resource, @NonNull List<VCCoupon> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Get the data item for this position
        VCCoupon coupon = getItem(position);

        // For a null item the passed convertView, possibly null, is returned untouched.
        if (coupon != null) {
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.rowlayout, parent, false);
            }

            // Lookup view for data population
            TextView label = convertView.findViewById(R.id.label);
            TextView labelDate = convertView.findViewById(R.id.label_date);
            ImageView offlineIcon = convertView.findViewById(R.id.offline_icon);
            ImageView invalidIcon = convertView.findViewById(R.id.invalid_icon);

            // A recycled row keeps the icon visibility of the coupon it showed before, so both
            // icons are hidden first.
            if (offlineIcon != null) {
                offlineIcon.setVisibility(View.GONE);
            }

            if (invalidIcon != null) {
                invalidIcon.setVisibility(View.GONE);
            }

            // Pending coupons show only the offline icon; validity is only checked after upload,
            // since BackgroundDataUploader sets it from the redeem response.
            if (!coupon.isUploaded()) {
                //show icon for wait for upload
                if (offlineIcon != null) {
                    offlineIcon.setVisibility(View.VISIBLE);
                }
            } else {
                //show icon for invalid coupon
                if (invalidIcon != null && !coupon.isValid()) {
                    invalidIcon.setVisibility(View.VISIBLE);
                }
            }

            label.setText(coupon.getUniqueKey());

            // Redeem timestamps are stored in seconds, as BackgroundDataUploader's age check also
            // assumes, so they are converted to milliseconds for Date.
            Date redeemDate = new Date(TimeUnit.SECONDS.toMillis(coupon.getRedeemTimestamp()));

            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(redeemDate);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months start at zero, hence the +1 when printing.
            int month = calendar.get(Calendar.MONTH);

            int year = calendar.get(Calendar.YEAR);

            // Hours and minutes are zero-padded to two digits, so hour 9 and minute 5 print as
            // 09:05, while day and month are printed unpadded.
            int lengthOfMinutes = String.valueOf(minute).length();
            int lengthOfHours = String.valueOf(hour).length();


            labelDate.setText("Einlösezeitpunkt: " + day + "." + (month + 1) + "." + year + " " +
                    (lengthOfHours < 2 ? "0" + hour : hour) + ":" +
                    (lengthOfMinutes < 2 ? "0" + minute : minute));
        }
        // Return the completed view to render on screen
        return convertView;
    }
}
