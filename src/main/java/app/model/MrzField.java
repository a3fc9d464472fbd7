/*
 * Ten constant field identifiers with no state or behavior of their own.
 */
package app.model;

public enum MrzField {
    DOCUMENTTYPE,
    FIRSTNAMES,
    NAME,
    SEX,
    BIRTHDAY,
    DOCUMENTNUMBER,
    EXPIRATIONDATE,
    ISSUINGSTATE,
    NATIONALITY,
    OPTIONALDATA;

}
