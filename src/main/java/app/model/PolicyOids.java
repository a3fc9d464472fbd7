/*
 * Declares one object identifier constant, built from a full dotted string.
 */
package app.model;

public interface PolicyOids {
    public static final BagAttributeKey POLICY_OID = new BagAttributeKey("1.2.250.1.223.101.256.1");
}
