/*
 * Holds accounts in a SparseArray keyed by id, plus a list of names. put, get and update are
 * synchronized, so threads see each other's writes; findAccount, getAccount and findById simply
 * delegate to get.
 */
package app.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's accounts by id, and the account names the server last sent.
 */
public final class AccountDirectory {
    private final SparseArray<AccountInfo> accounts = new SparseArray<>();
    private final List<String> names = new ArrayList<>();

    public synchronized void put(int id, AccountInfo account) {
        accounts.put(id, account);
    }

    public synchronized AccountInfo get(int id) {
        return accounts.get(id);
    }

    public AccountInfo findAccount(int id) {
        return get(id);
    }

    public AccountInfo getAccount(int id) {
        return get(id);
    }

    public AccountInfo findById(int id) {
        return get(id);
    }

    /**
     * Replaces the whole list instead of merging into it, so an empty list clears it.
     */
    public synchronized void update(List<String> names) {
        this.names.clear();
        this.names.addAll(names);
    }
}
