/*
 * Shows every coupon stored in the Sugar database as one row each, through VCCouponAdapter and the
 * rowlayout layout.
 */
package tech.zenvonia.wiencardvoucher;

import android.app.ListActivity;
import android.os.Bundle;

import tech.zenvonia.wiencardvoucher.model.VCCoupon;
import tech.zenvonia.wiencardvoucher.slh.VCCouponAdapter;

/**
 * Lists all stored coupons with their redeem time and upload state.
 */
public class VoucherListActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_listview);

        // The list is read once at creation, so coupons stored or uploaded later appear only when
        // the screen is opened again.
        setListAdapter(new VCCouponAdapter(this, R.layout.rowlayout, VCCoupon.listAll(VCCoupon.class)));
    }
}
