/*
 * Parses a JSON object string into an account's balance, optional limit, alias and account number.
 */
package nl.sydatro.bankieren.unbranded.content.wear;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBalanceInfo {

	private static final String KEY_BALANCE = "balance";
	private static final String KEY_LIMIT = "limit";
	private static final String KEY_ALIAS = "alias";
	private static final String KEY_ACCOUNT_NUMBER = "accountNumber";

	public BigDecimal balance;
	public BigDecimal limit;
	public String alias;
	public String accountNumber;
	
	public static AccountBalanceInfo fromJsonString(String accountBalanceInfoJson) throws JSONException {
		JSONObject json = new JSONObject(accountBalanceInfoJson);
		AccountBalanceInfo info = new AccountBalanceInfo();
		
		// Balance is parsed from the key's string value into a BigDecimal; a missing key throws
		// JSONException and non-numeric text throws NumberFormatException.
		info.balance = new BigDecimal(json.getString(KEY_BALANCE));
		// The limit key is optional, so limit stays null when it is absent.
		if (json.has(KEY_LIMIT)) info.limit = new BigDecimal(json.getString(KEY_LIMIT));
		else info.limit = null;
		info.alias = json.getString(KEY_ALIAS);
		info.accountNumber = json.getString(KEY_ACCOUNT_NUMBER);
		
		return info;
	}
	
}
