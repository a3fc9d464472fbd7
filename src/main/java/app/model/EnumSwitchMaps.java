/*
 * Builds lookup tables that turn an enum constant's ordinal into a small, fixed case number. Each
 * table is an int array sized to its enum's constant count when the class is initialized, and the
 * static block fills it once. Because the number is looked up by ordinal, the number a constant
 * gets does not change when the enum's constants are reordered. Six enums are covered: goal
 * categories, acceptance statuses, agenda modes, product categories, transaction types and account
 * features. Numbers start at 1 in each table, so a slot left at the default 0 marks a constant
 * with no mapping.
 */
package app.model;

/**
 * Ordinal lookup tables used by switch statements over enums.
 * Constants that no longer exist at runtime are skipped.
 */
final class EnumSwitchMaps { // NOPMD
    /**
     * Indexed by GoalCategory ordinal and filled with case numbers 1 through 45. This field
     * initializer runs before the static block because it comes first in the source, so the array
     * already exists when the first assignment below writes to it.
     */
    static final int[] SWITCH_MAP_GOAL_CATEGORY = new int[GoalCategory.values().length];
    /**
     * Indexed by AcceptanceStatus ordinal. It is a blank final, so the static block must assign it
     * exactly once, and it cannot be read before that assignment.
     */
    static final int[] SWITCH_MAP_ACCEPTANCE_STATUS;
    /**
     * Indexed by AgendaMode ordinal rather than by anything named for requests, and filled with
     * case numbers 1 to 8.
     */
    static final int[] SWITCH_MAP_REQUEST_STATUS;
    /**
     * Indexed by ProductCategory ordinal and filled with case numbers 1 to 10.
     */
    static final int[] SWITCH_MAP_MESSAGE_CATEGORY;
    /**
     * Indexed by TransactionType ordinal and filled with case numbers 1 to 8.
     */
    static final int[] SWITCH_MAP_TRANSACTION_TYPE;
    /**
     * Indexed by AccountFeature ordinal and filled with case numbers 1 to 3.
     */
    static final int[] SWITCH_MAP_SAVINGS_PRODUCT_TYPE;

    static {
        // Each assignment has its own try. A constant missing from the enum class loaded at
        // runtime raises NoSuchFieldError when it is referenced. Separate tries mean that error
        // skips only that one slot, while every later assignment still runs and the skipped slot
        // keeps 0.
        try {
            // For example, if CAR's ordinal were 4, slot 4 would receive 1. A later lookup
            // SWITCH_MAP_GOAL_CATEGORY[GoalCategory.CAR.ordinal()] then yields 1, wherever CAR
            // sits in the enum.
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.CAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.BARBECUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.MOPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.WEDDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.GIFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.CAMERA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.CARAVAN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.PARTY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.BIKE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.FIREPLACE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.DOG.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.WATCH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.HOUSE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.TABLET.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.MUSIC_INSTRUMENT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.CHRISTMAS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.CLOTHING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.REFRIGERATOR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.COFFEE_MACHINE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.LAPTOP.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.FURNITURE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.PHONE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.SOUND_EQUIPEMENT.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Case numbers follow the order of these statements, not the enum's declaration order.
            // UNFORSEEN gets 24 because it is the twenty-fourth assignment in this table.
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.UNFORSEEN.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.HORSE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.COOKWARE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.TRAVEL.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.DRIVING_LICENSE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.JEWELLERY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.SAINT_NICHOLAS.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.SKATES.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.SAVINGS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.SPORTS_EQUIPEMENT.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.EDUCATION.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.DENTIST.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.HANDBAG.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.TV.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.GARDEN_FURNITURE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.DISHWASHER.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.RENOVATION.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.WASHING_MACHINE.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.WINTER_SPORTS.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.SUMMER_HOLIDAY.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.SUNGLASSES.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            // This is the last goal entry. Any GoalCategory constant not named above keeps 0, and
            // no statement here assigns 0, so a 0 read from this table always means no mapping
            // exists.
            SWITCH_MAP_GOAL_CATEGORY[GoalCategory.SUNSHADE.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }

        // This allocation must come before the tries that write into this array. Its length equals
        // the number of AcceptanceStatus constants present at load time, so every ordinal used
        // below is in range.
        SWITCH_MAP_ACCEPTANCE_STATUS = new int[AcceptanceStatus.values().length];
        try {
            SWITCH_MAP_ACCEPTANCE_STATUS[AcceptanceStatus.ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_ACCEPTANCE_STATUS[AcceptanceStatus.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // UNKNOWN gets its own number, 3, like any other constant, not the unmapped value 0.
            SWITCH_MAP_ACCEPTANCE_STATUS[AcceptanceStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        // Although the field is named for request status, it is sized by AgendaMode.values() and
        // indexed by AgendaMode ordinals. Its length therefore matches that enum, and each ordinal
        // written below is within bounds.
        SWITCH_MAP_REQUEST_STATUS = new int[AgendaMode.values().length];
        try {
            // AGENDED maps to 1. The remaining AgendaMode constants follow in statement order up
            // to REJECTED at 8.
            SWITCH_MAP_REQUEST_STATUS[AgendaMode.AGENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_REQUEST_STATUS[AgendaMode.AGENDED_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_REQUEST_STATUS[AgendaMode.ACKNOWLEDGED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_REQUEST_STATUS[AgendaMode.TO_BE_FORWARDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_REQUEST_STATUS[AgendaMode.FORWARDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_REQUEST_STATUS[AgendaMode.PROCESSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_REQUEST_STATUS[AgendaMode.CANCELLED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_REQUEST_STATUS[AgendaMode.REJECTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        // Although the field is named for message categories, it is sized and indexed by
        // ProductCategory. Its ten entries run from the INFORMATION_ constants at 1 to 3, through
        // NEWS and PERSONAL_HINT, to the PRODUCT_ constants at 6 to 10.
        SWITCH_MAP_MESSAGE_CATEGORY = new int[ProductCategory.values().length];
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.INFORMATION_INTEREST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.INFORMATION_BANK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.INFORMATION_MOBILE_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.NEWS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.PERSONAL_HINT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.PRODUCT_INVESTMENST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.PRODUCT_PAYMENTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.PRODUCT_SAVINGS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.PRODUCT_MORTGAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_MESSAGE_CATEGORY[ProductCategory.PRODUCT_INSURANCE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }

        // Sized by TransactionType.values() and filled in the order listed below.
        SWITCH_MAP_TRANSACTION_TYPE = new int[TransactionType.values().length];
        try {
            SWITCH_MAP_TRANSACTION_TYPE[TransactionType.DEBIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_TRANSACTION_TYPE[TransactionType.ATM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_TRANSACTION_TYPE[TransactionType.TRANSFER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_TRANSACTION_TYPE[TransactionType.CARDPAYMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_TRANSACTION_TYPE[TransactionType.INCASSO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_TRANSACTION_TYPE[TransactionType.ANNOUNCEMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // NOT_SUPPORTED_BY_APP and UNKNOWN each get a distinct nonzero number, 7 and 8. They
            // stay distinguishable from each other and from constants that have no entry.
            SWITCH_MAP_TRANSACTION_TYPE[TransactionType.NOT_SUPPORTED_BY_APP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_TRANSACTION_TYPE[TransactionType.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        // Although the field is named for savings product types, it is sized and indexed by
        // AccountFeature. It holds three mapped constants, numbered 1 to 3 in statement order.
        SWITCH_MAP_SAVINGS_PRODUCT_TYPE = new int[AccountFeature.values().length];
        try {
            SWITCH_MAP_SAVINGS_PRODUCT_TYPE[AccountFeature.BEDRIJFSSPAREN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_SAVINGS_PRODUCT_TYPE[AccountFeature.SPAREN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // This is the final entry before the static block ends, after which no code shown here
            // writes to any table. An AccountFeature constant beyond the three listed would keep
            // 0, because nothing assigns its slot.
            SWITCH_MAP_SAVINGS_PRODUCT_TYPE[AccountFeature.BELEGGEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
