package tech.zenvonia.wiencardvoucher.model;

/**
 * Answer of the coupon redeem call.
 */
public class ApiRedeemVCVoucherResponse extends ApiResponse {
}
