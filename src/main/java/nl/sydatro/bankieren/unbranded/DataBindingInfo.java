/*
 * Empty public class with no fields or methods; the annotation only silences a static-analysis
 * rule.
 */
package nl.sydatro.bankieren.unbranded;

@SuppressWarnings("squid:S1118")
public class DataBindingInfo {

}
