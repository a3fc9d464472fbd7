/*
 * A request that carries an account key and an untyped list of names.
 */
package app.model;

import java.util.List;

public class LoadSessionRequest {
    public AccountKey accountKey;
    public List names;
}
