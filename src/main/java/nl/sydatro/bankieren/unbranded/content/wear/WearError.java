/*
 * Maps each error condition to a string identifier and back, and to a localized title and message
 * from app resources. toString and fromString convert between a constant and its identifier, and
 * the two lookup methods pick one resource for each constant.
 */
package nl.sydatro.bankieren.unbranded.content.wear;

import android.content.Context;

import nl.sydatro.bankieren.unbranded.R;

public enum WearError {

	ERROR_NO_NODE("ERROR_NO_NODE"),
	ERROR_NOT_REGISTERED("ERROR_NOT_REGISTERED"),
	ERROR_ACCOUNT_INFO_DISABLED("ERROR_ACCOUNT_INFO_DISABLED"),
	ERROR_ACCOUNT_INFO_FAILED("ERROR_ACCOUNT_INFO_FAILED"),
	ERROR_CONNECTION_FAILED("ERROR_CONNECTION_FAILED"),
	ERROR_UNKNOWN("ERROR_UKNOWN");
	
	/**
	 * Identifier used by toString and fromString; each constant sets it once in the constructor.
	 */
	private String errorIdentifier;
	
	private WearError(String errorIdentifier) {
		this.errorIdentifier = errorIdentifier;
	}
	
	public static String toString(WearError wearError) {
		return wearError.errorIdentifier;
	}
	
	/**
	 * Scans values() in order and compares identifiers with equals; returns null when no constant
	 * matches, including for a null argument.
	 */
	public static WearError fromString(String errorIdentifier) {
		WearError wearError = null;
		for (WearError _wearError: values()) {
			if(_wearError.errorIdentifier.equals(errorIdentifier)) {
				wearError = _wearError;
				break;
			}
		}
		return wearError;
	}
	
	/**
	 * wearError must be non-null, because switching on a null enum throws NullPointerException, so
	 * a null from fromString must be handled first. The default branch falls back to the
	 * unknown-error message.
	 */
	public static String toErrorMessage(Context context, WearError wearError) {
		switch (wearError) {
			case ERROR_NO_NODE: return context.getString(R.string.AccountBalanceInfoWearScreen_error_no_node_message);
			case ERROR_NOT_REGISTERED: return context.getString(R.string.AccountBalanceInfoWearScreen_error_not_registered_message);
			case ERROR_ACCOUNT_INFO_DISABLED: return context.getString(R.string.AccountBalanceInfoWearScreen_error_account_info_disabled_message);
			case ERROR_ACCOUNT_INFO_FAILED: return context.getString(R.string.AccountBalanceInfoWearScreen_error_account_info_failed_message);
			case ERROR_CONNECTION_FAILED: return context.getString(R.string.AccountBalanceInfoWearScreen_error_connection_failed_message);
			case ERROR_UNKNOWN: return context.getString(R.string.AccountBalanceInfoWearScreen_error_unknown_message);
			default: return context.getString(R.string.AccountBalanceInfoWearScreen_error_unknown_message);
		}
	}
	
	/**
	 * Same mapping as toErrorMessage but to title resources, and the same non-null rule applies.
	 */
	public static String toErrorTitle(Context context, WearError wearError) {
		switch (wearError) {
		case ERROR_NO_NODE: return context.getString(R.string.AccountBalanceInfoWearScreen_error_no_node_title);
		case ERROR_NOT_REGISTERED: return context.getString(R.string.AccountBalanceInfoWearScreen_error_not_registered_title);
		case ERROR_ACCOUNT_INFO_DISABLED: return context.getString(R.string.AccountBalanceInfoWearScreen_error_account_info_disabled_title);
		case ERROR_ACCOUNT_INFO_FAILED: return context.getString(R.string.AccountBalanceInfoWearScreen_error_account_info_failed_title);
		case ERROR_CONNECTION_FAILED: return context.getString(R.string.AccountBalanceInfoWearScreen_error_connection_failed_title);
		case ERROR_UNKNOWN: return context.getString(R.string.AccountBalanceInfoWearScreen_error_unknown_title);
		default: return context.getString(R.string.AccountBalanceInfoWearScreen_error_unknown_title);
		}
	}
	
}
