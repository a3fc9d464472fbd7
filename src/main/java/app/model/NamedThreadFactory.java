/*
 * Builds threads through the platform default factory, wrapping each runnable in a
 * DistroFormatVersion and naming each thread from a fixed prefix and a per-factory counter. It
 * also bundles the comparators that order ItemRecord2 lists. ItemRecordComparator ranks by
 * feature, then owner role, then name, then the last ten digits of the number.
 * AccountRecordComparator looks up LinkedAccount ids through an AccountCursor before ranking them.
 * PreferencesOrderComparator ranks by integers stored in SharedPreferences, and
 * ListOrderComparator ranks by the number of a linked item and then by order, with featureRank and
 * compareNumbers shared among them.
 */
package app.model;

import android.content.SharedPreferences;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.model.DistroFormatVersion;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared across all threads of this factory, so concurrent newThread calls still get distinct
     * suffixes.
     */
    private AtomicInteger threadCounter;
    private ThreadFactory delegate;
    private String namePrefix;
    private int threadPriority;

    public NamedThreadFactory() {}

    public static final class AccountRecordComparator implements Comparator {
        private AccountCursor accounts;

        public AccountRecordComparator(AccountCursor accountCursor) {
            this.accounts = accountCursor;
        }

        @Override
        public final int compare(Object lhs, Object rhs) {
            LinkedAccount first = (LinkedAccount) lhs;
            LinkedAccount second = (LinkedAccount) rhs;
            AccountCursor accountCursor = this.accounts;
            // Either lookup may return null, which the else branch handles.
            ItemRecord2 firstItem = accountCursor.findAccount(first.id);
            ItemRecord2 secondItem = accountCursor.findAccount(second.id);
            int result = 1;
            if (firstItem != null && secondItem != null) {
                result = new ItemRecordComparator().compare(firstItem, secondItem);
            } else {
                // A missing account ranks 1, the same as BETALEN_LENEN. On equal ranks, two missing
                // accounts are equal, a missing first account sorts before a found second;
                // otherwise the first sorts after.
                int firstRank = firstItem != null ? NamedThreadFactory.featureRank(firstItem) : 1;
                int secondRank = secondItem != null ? NamedThreadFactory.featureRank(secondItem) : 1;
                if (firstRank == secondRank) {
                    if (firstItem == null) {
                        result = secondItem == null ? 0 : -1;
                    }
                } else {
                    // Example: a missing first account (rank 1) against a found SPAREN account
                    // (rank 3) gives -2, so the missing one sorts first.
                    result = firstRank - secondRank;
                }
            }
            return result;
        }
    }

    public static final class ItemRecordComparator implements Comparator {
        @Override
        public final int compare(Object lhs, Object rhs) {
            return compare((ItemRecord2) lhs, (ItemRecord2) rhs);
        }

        /**
         * Each criterion is consulted only when all earlier ones tie, so number digits decide only
         * between items with equal feature, role and name.
         */
        public static int compare(ItemRecord2 first, ItemRecord2 second) {
            int featureRank = NamedThreadFactory.featureRank(first) - NamedThreadFactory.featureRank(second);
            if (featureRank != 0) {
                return featureRank;
            }
            featureRank = ownerRank(first) - ownerRank(second);
            if (featureRank != 0) {
                return featureRank;
            }
            // A null name compares as the empty string, placing it before any non-empty name.
            featureRank = (first == null || first.getName() == null ? "" : first.getName()).compareTo(second == null || second.getName() == null ? "" : second.getName());
            if (featureRank != 0) {
                return featureRank;
            }
            return NamedThreadFactory.compareNumbers(first.getNumber(), second.getNumber());
        }

        private static int ownerRank(ItemRecord2 item) {
            // Roles not listed keep 6, sorting after AUTHORIZED_PERSON.
            int rank = 6;
            switch (item.getOwnerRole()) {
                case NONE:
                    rank = 1;
                    break;
                case FIRST_OWNER:
                    rank = 2;
                    break;
                case SECOND_OWNER:
                    rank = 3;
                    break;
                case LEGAL_REPRESENTATIVE:
                    rank = 4;
                    break;
                case AUTHORIZED_PERSON:
                    rank = 5;
                    break;
                default:
                    break;
            }
            return rank;
        }
    }

    public static final class PreferencesOrderComparator implements Comparator {
        private SharedPreferences preferences;

        public PreferencesOrderComparator(SharedPreferences sharedPreferences) {
            this.preferences = sharedPreferences;
        }

        @Override
        public final int compare(Object lhs, Object rhs) {
            ItemRecord2 first = (ItemRecord2) lhs;
            ItemRecord2 second = (ItemRecord2) rhs;
            SharedPreferences sharedPreferences = this.preferences;
            // Ids with no stored position read as -1 and so sort ahead of stored positions of zero
            // or more; for example, stored 2 against 5 gives -3.
            return sharedPreferences.getInt(Integer.toString(first.getId()), -1) - sharedPreferences.getInt(Integer.toString(second.getId()), -1);
        }
    }

    public static final class ListOrderComparator implements Comparator {
        private List<ItemRecord2> items;

        public ListOrderComparator(List<ItemRecord2> list) {
            this.items = list;
        }

        @Override
        public final int compare(Object lhs, Object rhs) {
            ItemRecord2 first = (ItemRecord2) lhs;
            ItemRecord2 second = (ItemRecord2) rhs;
            int byNumber = NamedThreadFactory.compareNumbers(lookupValue(first), lookupValue(second));
            // On equal numbers the arguments are swapped, so the item with the higher order sorts
            // first.
            return byNumber == 0 ? second.getOrder() - first.getOrder() : byNumber;
        }

        // Number of the listed item whose id matches the linked id, or "1" if none does.
        private String lookupValue(ItemRecord2 item) {
            ItemRecord2 match = null;
            // Linear scan over the whole list for every comparison; the first id match wins.
            for (ItemRecord2 candidate : this.items) {
                if (candidate.getId() == item.linkedId) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                return match.getNumber();
            }
            // compareNumbers parses this as 1, so an unmatched item sorts before a matched item
            // whose number is larger.
            return "1";
        }
    }

    /**
     * The byte argument is ignored; construction goes through the private constructor.
     */
    public NamedThreadFactory(String name, byte b) {
        this(name);
    }

    private NamedThreadFactory(String name) {
        this.threadCounter = new AtomicInteger();
        this.delegate = Executors.defaultThreadFactory();
        // The name is checked after the counter and delegate are set, so a null name still aborts
        // construction with this message.
        if (name == null) {
            throw new NullPointerException("Name must not be null");
        }
        this.namePrefix = name;
        this.threadPriority = 0;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The delegate receives the wrapper, not the caller's runnable, so the wrapper runs around
        // every task on this thread.
        Thread thread = this.delegate.newThread(new DistroFormatVersion(runnable, 0));
        String name = this.namePrefix;
        // getAndIncrement makes the first thread of a factory take index 0.
        int index = this.threadCounter.getAndIncrement();
        // Thirteen extra chars cover the two brackets plus the longest int text of eleven chars;
        // for prefix "io" the threads are named io[0], io[1] and so on.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(name).length() + 13);
        stringBuilder.append(name);
        stringBuilder.append("[");
        stringBuilder.append(index);
        stringBuilder.append("]");
        thread.setName(stringBuilder.toString());
        return thread;
    }

    static int featureRank(ItemRecord2 item) {
        // Features not listed rank -1, ahead of BETALEN_LENEN.
        int rank = -1;
        switch (item.getFeature()) {
            case BETALEN_LENEN:
                rank = 1;
                break;
            case HYPOTHEKEN:
                rank = 2;
                break;
            case SPAREN:
                rank = 3;
                break;
            case BEDRIJFSSPAREN:
                rank = 4;
                break;
            case BELEGGEN:
                rank = 5;
                break;
            default:
                break;
        }
        return rank;
    }

    // Compares the last ten digits of two numbers, ignoring dots.
    static int compareNumbers(String first, String second) {
        // Dots are removed before trimming, so only digits count toward the ten kept.
        String firstDigits = first.replace(".", "");
        int start = firstDigits.length() - 10;
        int result = 0;
        // Example: "1.234.567.890.12" becomes "123456789012", start is 2, and "3456789012" is
        // parsed; a short number keeps its whole text since the start is clamped at 0.
        long firstValue = Long.valueOf(firstDigits.substring(Math.max(start, 0))).longValue();
        String secondDigits = second.replace(".", "");
        // Ten digits can exceed the int range, so the long difference is reduced to its sign
        // instead of being cast.
        long difference = firstValue - Long.valueOf(secondDigits.substring(Math.max(secondDigits.length() - 10, 0))).longValue();
        if (difference < 0L) {
            result = -1;
        } else if (difference > 0L) {
            result = 1;
        }
        return result;
    }
}
