/*
 * One coupon row persisted by Sugar: its key, its location, its redeem time, whether the server
 * accepted it and whether its redeem has been sent. Sugar builds rows through the no-argument
 * constructor when loading. The other constructor leaves isUploaded false until setUploaded is
 * called.
 */
package tech.zenvonia.wiencardvoucher.model;

import com.orm.SugarRecord;

/**
 * A scanned or typed coupon, stored with Sugar until its redeem has reached the server.
 */
public class VCCoupon extends SugarRecord {

    private String uniqueKey;
    private String locationID;
    /**
     * Seconds since the epoch, since the tests store currentTimeMillis divided by 1000.
     */
    private long redeemTimestamp;
    private boolean isValid;
    /**
     * Turns true once the server has answered the redeem; the background uploader picks up stored
     * coupons still false here.
     */
    private boolean isUploaded;

    public VCCoupon() {
    }

    public VCCoupon(String uniqueKey, boolean isValid, long redeemTimestamp, String locationID) {
        this.uniqueKey = uniqueKey;
        this.isValid = isValid;
        this.redeemTimestamp = redeemTimestamp;
        this.locationID = locationID;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public long getRedeemTimestamp() {
        return redeemTimestamp;
    }

    public void setRedeemTimestamp(long redeemTimestamp) {
        this.redeemTimestamp = redeemTimestamp;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
