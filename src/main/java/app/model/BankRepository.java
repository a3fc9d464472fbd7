/*
 * Loads bank account records and a bank list from bundled JSON raw resources. The constructor
 * parses every account entry into a map keyed by BBAN. getBankList re-reads and parses its
 * resource on each call and returns (BankCode, BankName) pairs. Parse errors go to ErrorReporter
 * instead of propagating, so callers always get a map or list, possibly partial.
 */
package app.model;

import android.content.Context;
import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankRepository extends DataSource {
    private Context context;
    List<Pair<String, String>> bankCache;

    HashMap<String, BankAccount> bankAccounts;

    public BankRepository(Context ctx) {
        // Set context
        this.context = ctx;

        // Create bank accounts
        this.bankAccounts = new HashMap<>();

        // Read bank accounts
        String json = RawResources.readText(this.context, R.raw.bank_accounts);

        // Insert bank accounts
        try {
            // A malformed entry aborts the whole loop, but accounts already put into the map are
            // kept.
            JSONArray bankArray = new JSONArray(json);
            for (int i = 0; i < bankArray.length(); i++) {
                JSONObject bankObject = bankArray.getJSONObject(i);
                String bban = bankObject.getString("BBAN");
                String iban = bankObject.getString("IBAN");
                String alias = bankObject.getString("Alias");
                BankAccount account = new BankAccount(bban, iban, alias);

                // Duplicate BBANs keep the first entry read; later ones are dropped.
                if (bankAccounts.get(bban) == null) {
                    bankAccounts.put(bban, account);
                }
            }
        } catch (JSONException e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override
    final void initialize(ChatSettings settings) {

    }

    /**
     * Immutable holder for one account's three identifiers.
     */
    final class BankAccount {
        final String alias;
        final String bban;
        final String iban;

        public BankAccount(String bban, String iban, String alias) {
            this.bban = bban;
            this.iban = iban;
            this.alias = alias;
        }
    }

    /**
     * Builds a new list on every call with no caching, in resource order, so repeated calls reread
     * the resource.
     */
    final List<Pair<String, String>> getBankList() {
        final List<Pair<String, String>> bankList = new ArrayList<>();
        try {
            String json = RawResources.readText(this.context, R.raw.banks);
            JSONArray bankArray = new JSONArray(json);
            for (int i = 0; i < bankArray.length(); i++) {
                JSONObject bankObject = bankArray.getJSONObject(i);
                String bic = bankObject.getString("BankCode");
                String name = bankObject.getString("BankName");
                Pair<String, String> bank = new Pair<>(bic, name);

                bankList.add(bank);
            }
        } catch (JSONException e) {
            ErrorReporter.getInstance().report(e);
        }
        // After a JSONException this holds only the pairs parsed before the failure, or is empty.
        return bankList;
    }
}
