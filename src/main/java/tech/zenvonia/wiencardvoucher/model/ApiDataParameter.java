package tech.zenvonia.wiencardvoucher.model;

import com.p13.slh.P13DefaultHelper;

import org.json.JSONObject;

import tech.zenvonia.wiencardvoucher.Defines;
import tech.zenvonia.wiencardvoucher.slh.P13AESCrypt;

/**
 * The parameter of the validate and redeem calls: the coupon's data as encrypted JSON, ready to be
 * appended to the URL as one path segment.
 */
public class ApiDataParameter {

    private final VCCoupon mCoupon;
    private final String mDeviceKey;
    private final boolean mIgnoreValidityDate;

    public ApiDataParameter(VCCoupon coupon, String deviceKey, boolean ignoreValidityDate) {
        this.mCoupon = coupon;
        this.mDeviceKey = deviceKey;
        this.mIgnoreValidityDate = ignoreValidityDate;
    }

    /**
     * Puts the coupon's fields, the device key and the switch into JSON. It then encrypts the JSON
     * with the shared key and URL-encodes the result so it fits in one path segment. Any JSON or
     * crypto failure is thrown to the caller.
     */
    public String getEncryptedString() throws Exception {
        JSONObject json = new JSONObject();
        json.put("unique_key", mCoupon.getUniqueKey());
        json.put("location_id", mCoupon.getLocationID());
        json.put("redeem_timestamp", mCoupon.getRedeemTimestamp());
        json.put("device_key", mDeviceKey);
        json.put("ignore_validity_date", mIgnoreValidityDate);

        return P13DefaultHelper.encodeUrlParam(new P13AESCrypt(Defines.apiEncryptionKey).encrypt(json.toString()));
    }
}
