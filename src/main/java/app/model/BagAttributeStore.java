/*
 * Gets, lists and sets Asn1Encodable2 attribute values, each kept under a BagAttributeKey.
 */
package app.model;

import java.util.Enumeration;

public interface BagAttributeStore
{
    Asn1Encodable2 getBagAttribute(BagAttributeKey oid);

    Enumeration getBagAttributeKeys();

    void setBagAttribute(BagAttributeKey oid, Asn1Encodable2 attribute);
}
