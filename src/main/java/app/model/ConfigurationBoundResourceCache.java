/*
 * Declares a single lookup from a string key to an object.
 */
package app.model;

interface ConfigurationBoundResourceCache {
    java.lang.Object lookup(String str);
}
