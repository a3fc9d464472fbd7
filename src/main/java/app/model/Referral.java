/*
 * Mutable holder of a single attachment string.
 */
package app.model;

public class Referral {
    public String attachment;
}
