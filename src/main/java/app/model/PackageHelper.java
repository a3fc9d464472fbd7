/*
 * Wraps a Context's permission and package-manager calls, and answers whether the calling app is
 * an instant app or owns a package. Also holds two comparators that rank search hits by where a
 * term occurs in a name. Every instance method reads context, which the no-argument constructor
 * leaves null.
 */
package app.model;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Binder;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Process;

import java.util.Comparator;

public final class PackageHelper {
    public Context context;

    public PackageHelper() {
    }

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Checks the permission for the IPC caller, or for this process when no IPC is being handled,
     * returning PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public final int checkPermission(String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public final ApplicationInfo getApplicationInfo(String packageName, int flags) throws NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final CharSequence getApplicationLabel(String packageName) throws NameNotFoundException {
        // Looks up ApplicationInfo with flags 0 and returns its label; a package that is not
        // installed throws NameNotFoundException.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final boolean isCallerInstantApp() {
        // When the caller is this process, ContextUtils answers for the own context. Otherwise,
        // from Android O on, the caller's uid is resolved to a package name, and an unresolvable
        // uid or an older release gives false.
        if (Binder.getCallingUid() == Process.myUid()) {
            return ContextUtils.isInstantApp(this.context);
        }
        if (VERSION.SDK_INT >= VERSION_CODES.O) {

            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Tells whether the package belongs to the uid.
     */
    public final boolean isPackageForUid(int uid, String packageName) {
        // From KitKat on, AppOpsManager.checkPackage throws SecurityException on a mismatch, which
        // maps to false; the NullPointerException for a missing service is not caught.
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
                if (appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Older releases scan the uid's packages; a null name or an unknown uid gives false.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                for (String candidate : packagesForUid) {
                    if (packageName.equals(candidate)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Ranks names by how early the term appears in the lowercased name, then alphabetically; a
     * null record makes the pair equal, and a null name counts as the empty string.
     */
    public static final class NameSearchComparator implements Comparator<SavedAccountRecord> {
        private String term;

        public NameSearchComparator(String term) {
            this.term = term;
        }

        @Override
        public final int compare(SavedAccountRecord first, SavedAccountRecord second) {
            String firstKey;
            String secondKey;
            int result = 0;
            if (!(first == null || second == null)) {
                String firstName = first.name;
                if (firstName != null) {
                    firstKey = firstName.toLowerCase(DutchTextFormatter.getLocale()).replace("[\\s|\\.]", "");
                } else {
                    firstKey = "";
                }
                String secondName = second.name;
                if (secondName != null) {
                    secondKey = secondName.toLowerCase(DutchTextFormatter.getLocale()).replace("[\\s|\\.]", "");
                } else {
                    secondKey = "";
                }
                // The difference of the match indexes decides: with term "n", "anna" (index 1)
                // against "jan" (index 2) gives -1, so "anna" sorts first.
                result = firstKey.indexOf(this.term) - secondKey.indexOf(this.term);
                if (result == 0) {
                    result = firstKey.compareTo(secondKey);
                }
            }
            return result;
        }
    }

    /**
     * Orders customers by the rank of the search term in their lowercased full name from
     * DutchTextFormatter.formatName, lower rank first, falling back to alphabetical order on equal
     * ranks; null records compare as equal.
     */
    public static final class SearchRankComparator implements Comparator<CustomerRecord> {
        private String searchTerm;

        public SearchRankComparator(String searchTerm) {
            this.searchTerm = searchTerm;
        }

        @Override
        public final int compare(CustomerRecord first, CustomerRecord second) {
            String firstName;
            String secondName;
            int result = 0;
            if (!(first == null || second == null)) {
                String firstFull = DutchTextFormatter.formatName(first.firstName, first.lastName);
                String secondFull = DutchTextFormatter.formatName(second.firstName, second.lastName);
                if (firstFull != null) {
                    firstName = firstFull.toLowerCase(DutchTextFormatter.getLocale());
                } else {
                    firstName = null;
                }
                if (secondFull != null) {
                    secondName = secondFull.toLowerCase(DutchTextFormatter.getLocale());
                } else {
                    secondName = null;
                }
                int firstIndex = firstName.indexOf(this.searchTerm);
                int secondIndex = secondName.indexOf(this.searchTerm);
                int firstRank = rank(firstName, firstIndex);
                int secondRank = rank(secondName, secondIndex);
                if (firstRank < secondRank) {
                    result = -1;
                } else if (firstRank > secondRank) {
                    result = 1;
                } else {
                    result = firstName.compareTo(secondName);
                }
            }
            return result;
        }

        /**
         * Weights a match by the number of spaces before it times 100, plus its offset within its
         * word (counted from 1 after a space, from 0 in the first word). No match gives
         * Integer.MAX_VALUE, so it sorts last. In "jan de vries", "ja" ranks 0, "de" 101 and "vr"
         * 201.
         */
        private static int rank(String name, int index) {
            if (index >= 0) {
                String before = name.substring(0, index);
                int lastSpace = before.lastIndexOf(" ");
                if (lastSpace >= 0) {
                    index -= lastSpace;
                }
                return (before.length() - before.replaceAll(" ", "").length()) * 100 + index;
            }
            return Integer.MAX_VALUE;
        }
    }
}
