/*
 * Holds an account's alias, number, balance and optional credit limit, and turns them into a JSON
 * string. Amounts are written as decimal strings, and the limit is left out when it is null.
 */
package app.model;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountSummary {
    public String alias;
    public BigDecimal balance;
    public String accountNumber;
    public BigDecimal limit;

    public final String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Balance is read unconditionally, so it must be set first; on a JSONException the
            // error is reported and the method returns null.
            jSONObject.put("balance", this.balance.toString());
            if (this.limit != null) {
                jSONObject.put("limit", this.limit.toString());
            }
            jSONObject.put("alias", this.alias);
            jSONObject.put("accountNumber", this.accountNumber);
            return jSONObject.toString();
        } catch (JSONException e) {
            ErrorReporter.getInstance().report(e);
            return null;
        }
    }
}
