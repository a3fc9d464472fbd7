/*
 * Accumulates per-index records for one key. definedBits and valueBits hold boolean state,
 * timestamps holds the latest second per index, and timestampLists holds the event seconds per
 * index. read(TimerStat) merges one stat into this state, and build(int) turns the accumulated
 * state into a PackageParser through nested builders. The first constructor starts empty with flag
 * true; the second restores saved state with flag false and a ShortcutInfo that build forwards
 * only when it is non-null.
 */
package app.model;

import androidx.collection.ArrayMap;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class DiskInfo {
    private boolean flag;
    private java.lang.String key;
    final VolumeInfo volumeInfo;
    BitSet valueBits;
    private BitSet definedBits;
    private Map<Integer, Long> timestamps;
    private Map<Integer, List<Long>> timestampLists;
    private ShortcutInfo extra;

    DiskInfo(VolumeInfo volumeInfo, java.lang.String str, ServiceHealthStats serviceHealthStats) {
        this.volumeInfo = volumeInfo;
        this.key = str;
        this.flag = true;
        this.valueBits = new BitSet();
        this.definedBits = new BitSet();
        this.timestamps = new ArrayMap();
        this.timestampLists = new ArrayMap();
    }

    DiskInfo(VolumeInfo volumeInfo, java.lang.String str, ShortcutInfo shortcutInfo, BitSet bitSet, BitSet bitSet2, Map map, Map<Integer, Long> map2, ServiceHealthStats serviceHealthStats) {
        this.volumeInfo = volumeInfo;
        this.key = str;
        this.valueBits = bitSet;
        this.definedBits = bitSet2;
        // The map is stored as given, so later updates made through read also show up in the
        // caller's map.
        this.timestamps = map;
        this.timestampLists = new ArrayMap();
        // Each saved single value becomes a one-element list, e.g. {3 → 42} becomes {3 → [42]}.
        for (Integer num : map2.keySet()) {
            List<Long> arrayList = new java.util.ArrayList<>();
            arrayList.add(map2.get(num));
            this.timestampLists.put(num, arrayList);
        }
        this.flag = false;
        this.extra = shortcutInfo;
    }

    final PackageParser build(int i) {
        java.util.ArrayList arrayList;
        PackageInstaller installer = PackageParser.newBuilder();
        installer.setIndex(i);
        // true marks state that started empty, and false marks state restored by the second
        // constructor.
        installer.read(this.flag);
        ShortcutInfo shortcutInfo = this.extra;
        if (shortcutInfo != null) {
            installer.setInfo(shortcutInfo);
        }
        Signature signature = ShortcutInfo.newBuilder();
        signature.setValueBits(WorkSource.write(this.valueBits));
        signature.read(WorkSource.write(this.definedBits));
        Map<Integer, Long> map = this.timestamps;
        // A null map means no timestamp entries are attached at all, unlike the empty list used
        // for timestampLists below.
        if (map == null) {
            arrayList = null;
        } else {
            arrayList = new java.util.ArrayList(map.size());
            for (Integer num : this.timestamps.keySet()) {
                Long l = this.timestamps.get(num);
                // Indices whose value is null are left out of the result.
                if (l != null) {
                    PackageList entry = PackageParserCacheHelper.newBuilder();
                    entry.setIndex(num.intValue());
                    entry.read(l);
                    arrayList.add((PackageParserCacheHelper) entry.setForceShowIcon());
                }
            }
        }
        if (arrayList != null) {
            signature.write(arrayList);
        }
        Map<Integer, List<Long>> map2 = this.timestampLists;
        java.util.List arrayList2;
        if (map2 == null) {
            arrayList2 = Collections.emptyList();
        } else {
            arrayList2 = new java.util.ArrayList(map2.size());
            // Every index gets an entry, even one whose list is null; that entry simply has no
            // timestamps set.
            for (Integer num2 : this.timestampLists.keySet()) {
                ShortcutManager manager = ShortcutServiceInternal.newBuilder();
                manager.read(num2);
                List<Long> list = this.timestampLists.get(num2);
                if (list != null) {
                    // Sorts the stored list in place, so it stays sorted afterwards; values added
                    // later by read can break that order until the next build.
                    Collections.sort(list);
                    manager.setTimestamps(list);
                }
                arrayList2.add((ShortcutServiceInternal) manager.setForceShowIcon());
            }
        }
        signature.setTimestampLists(arrayList2);
        installer.setSignature(signature);
        return (PackageParser) installer.setForceShowIcon();
    }

    final void read(TimerStat timerStat) {
        // Each non-null field of the stat updates only its own part of the state, and null fields
        // leave the current values untouched.
        int index = timerStat.getIndex();
        Boolean bool = timerStat.read;
        if (bool != null) {
            this.definedBits.set(index, bool.booleanValue());
        }
        Boolean bool2 = timerStat.value;
        if (bool2 != null) {
            this.valueBits.set(index, bool2.booleanValue());
        }
        if (timerStat.timestamp != null) {
            java.lang.Long previous = this.timestamps.get(Integer.valueOf(index));
            // Milliseconds are truncated to whole seconds, so 1999 becomes 1, and an older or
            // equal second never replaces the stored one.
            long seconds = timerStat.timestamp.longValue() / 1000;
            // Keep only the latest timestamp per index
            if (previous == null || seconds > previous.longValue()) {
                this.timestamps.put(Integer.valueOf(index), Long.valueOf(seconds));
            }
        }
        if (timerStat.eventTimestamp != null) {
            java.util.List<Long> arrayList = this.timestampLists.get(Integer.valueOf(index));
            // The list for an index is created on first use and kept in the map afterwards.
            if (arrayList == null) {
                arrayList = new java.util.ArrayList<>();
                this.timestampLists.put(Integer.valueOf(index), arrayList);
            }
            // When the stat asks for it, earlier event seconds for this index are dropped before
            // the new one is added.
            if (timerStat.read()) {
                arrayList.clear();
            }
            MarshalQueryableStreamConfigurationDuration.read();
            // A second clear applies only when the check on key passes and the stat's shouldClear
            // also returns true.
            if (this.volumeInfo.setPadding.setExpandedFormat().read(this.key, WakeupStats.setVisibility) && timerStat.shouldClear()) {
                arrayList.clear();
            }
            MarshalQueryableStreamConfigurationDuration.read();
            // When the check on key passes, an event second is added only if it is not already
            // present; otherwise it is appended even when repeated. For example, a list [5] with
            // an event of 5500 ms stays [5] on this path but becomes [5, 5] on the other.
            if (this.volumeInfo.setPadding.setExpandedFormat().read(this.key, WakeupStats.setVisibility)) {
                java.lang.Long eventSeconds = Long.valueOf(timerStat.eventTimestamp.longValue() / 1000);
                if (!arrayList.contains(eventSeconds)) {
                    arrayList.add(eventSeconds);
                    return;
                }
                return;
            }
            arrayList.add(Long.valueOf(timerStat.eventTimestamp.longValue() / 1000));
        }
    }
}
