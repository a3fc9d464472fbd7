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

/**
 * Thin wrapper over the held Context and its PackageManager. The no-argument constructor leaves
 * context null until it is assigned.
 */
public final class PackageHelper {
    public Context context;

    public PackageHelper() {
    }

    public PackageHelper(Context context) {
        this.context = context;
    }

    public final int checkPermission(String str) {
        return this.context.checkCallingOrSelfPermission(str);
    }

    public final ApplicationInfo getApplicationInfo(String str, int i) throws NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo(String str, int i) throws NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public final CharSequence getApplicationLabel(String str) throws NameNotFoundException {
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(str, 0));
    }

    /**
     * A call from this same process checks this app itself. Another caller is looked up by its
     * uid, which needs API 26 for isInstantApp, so older devices report false.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == Process.myUid()) {
            return ContextUtils.isInstantApp(this.context);
        }
        if (VERSION.SDK_INT >= VERSION_CODES.O) {

            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // An unknown uid has no name and counts as not instant.
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Tells whether package str belongs to uid i.
     */
    public final boolean isPackageForUid(int i, String str) {
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            try {
                // "appops" is Context.APP_OPS_SERVICE. checkPackage throws SecurityException when
                // the package does not belong to the uid, and that becomes false.
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
                if (appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOpsManager.checkPackage(i, str);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Before API 19, scan the uid's package names instead; a null name or a uid with no
            // packages gives false.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(i);
            if (str != null && packagesForUid != null) {
                for (String packageName : packagesForUid) {
                    if (str.equals(packageName)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Orders bundles by where the term first occurs in the lowercased name, earlier first, then by
     * that lowercased name.
     */
    public static final class NameSearchComparator implements Comparator<SavedAccountRecord> {
        private String term;

        public NameSearchComparator(String str) {
            this.term = str;
        }

        @Override
        public final int compare(SavedAccountRecord recordBundle, SavedAccountRecord recordBundle2) {
            String replace;
            String replace2;
            SavedAccountRecord recordBundle3 = recordBundle;
            SavedAccountRecord recordBundle4 = recordBundle2;
            int i = 0;
            if (!(recordBundle3 == null || recordBundle4 == null)) {
                String str = recordBundle3.name;
                if (str != null) {
                    replace = str.toLowerCase(DutchTextFormatter.getLocale()).replace("[\\s|\\.]", "");
                } else {
                    replace = "";
                }
                String str2 = recordBundle4.name;
                if (str2 != null) {
                    replace2 = str2.toLowerCase(DutchTextFormatter.getLocale()).replace("[\\s|\\.]", "");
                } else {
                    replace2 = "";
                }
                // Example with term "an": "anna" (index 0) sorts before "jan" (index 1).
                i = replace.indexOf(this.term) - replace2.indexOf(this.term);
                if (i == 0) {
                    i = replace.compareTo(replace2);
                }
            }
            return i;
        }
    }

    /**
     * Ranks names by how near the term's match is to the start of the full name, counted in words.
     * Names without a match go last, and ties are ordered alphabetically.
     */
    public static final class SearchRankComparator implements Comparator<CustomerRecord> {
        private String searchTerm;

        public SearchRankComparator(String str) {
            this.searchTerm = str;
        }

        @Override
        public final int compare(CustomerRecord recordBundle, CustomerRecord recordBundle2) {
            String str;
            String str2;
            CustomerRecord recordBundle3 = recordBundle;
            CustomerRecord recordBundle4 = recordBundle2;
            int i = 0;
            if (!(recordBundle3 == null || recordBundle4 == null)) {
                String name = DutchTextFormatter.formatName(recordBundle3.firstName, recordBundle3.lastName);
                String name2 = DutchTextFormatter.formatName(recordBundle4.firstName, recordBundle4.lastName);
                if (name != null) {
                    str = name.toLowerCase(DutchTextFormatter.getLocale());
                } else {
                    str = null;
                }
                if (name2 != null) {
                    str2 = name2.toLowerCase(DutchTextFormatter.getLocale());
                } else {
                    str2 = null;
                }
                int indexOf = str.indexOf(this.searchTerm);
                int indexOf2 = str2.indexOf(this.searchTerm);
                int rank = rank(str, indexOf);
                int rank2 = rank(str2, indexOf2);
                if (rank < rank2) {
                    i = -1;
                } else if (rank > rank2) {
                    i = 1;
                } else {
                    i = str.compareTo(str2);
                }
            }
            return i;
        }

        /**
         * Each word before the match adds 100, plus the distance from the preceding space.
         * Example: in "jan de vries" with "vr", index 7, last space at 6 and two spaces before it
         * give 2*100 + 1 = 201. A match at index 0 gives 0.
         */
        private static int rank(String str, int i) {
            if (i >= 0) {
                String substring = str.substring(0, i);
                int lastIndexOf = substring.lastIndexOf(" ");
                if (lastIndexOf >= 0) {
                    i -= lastIndexOf;
                }
                return (substring.length() - substring.replaceAll(" ", "").length()) * 100 + i;
            }
            return Integer.MAX_VALUE;
        }
    }
}
