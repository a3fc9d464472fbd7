/*
 * Holds a fixed two-element table, with an EventStats entry first and a StorageStatsManager entry
 * second.
 */
package app.model;

final class ConfigurationStats {
    static final Utils[] ENTRIES = new Utils[]{
            new EventStats(Utils.forName("")),
            new StorageStatsManager(Utils.forName(""))
    };
}
