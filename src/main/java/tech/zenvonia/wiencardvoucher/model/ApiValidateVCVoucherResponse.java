package tech.zenvonia.wiencardvoucher.model;

/**
 * Answer of the coupon validate call, with the card holder's name in "data".
 */
public class ApiValidateVCVoucherResponse extends ApiResponse {

    /**
     * Null when the answer carries no "data" object.
     */
    private CCSFirstLastName data;

    public CCSFirstLastName getData() {
        return data;
    }
}
