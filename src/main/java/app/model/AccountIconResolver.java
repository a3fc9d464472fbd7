package app.model;

import java.util.Locale;

import nl.snsbank.snsbankieren.R;

/**
 * The icon of an account row, a message category or a savings goal.
 */
public final class AccountIconResolver {

    private AccountIconResolver() {
    }

    /**
     * The row kind decides first (another bank's PSD2 account, card, mortgage, insurance,
     * portfolio), then the product group. No bank logos ship with the app, so every BIC gets the
     * same bank icon.
     */
    public static int resolveIcon(AccountFeature feature, UriFactory.Accounts.ViewMode mode, String bic) {
        switch (mode) {
            case PSD2_ACCOUNT:
                return R.drawable.ic_bank;
            case CREDIT_CARD:
                return R.drawable.pil_5_creditcard_48dp;
            case MORTGAGE:
                return R.drawable.ic_product_mortgage;
            case INSURANCE:
                return R.drawable.ic_product_insurance;
            case PORTFOLIO:
                return R.drawable.ic_product_investments;
            default:
                break;
        }
        if (feature == null) {
            return R.drawable.pil_fallback_48dp;
        }
        switch (feature) {
            case SPAREN:
            case BEDRIJFSSPAREN:
                return R.drawable.pil_8_savings_48dp;
            case BETALEN_LENEN:
                return R.drawable.pil_1_basic_48dp;
            case HYPOTHEKEN:
                return R.drawable.ic_product_mortgage;
            case BELEGGEN:
            case FONDS_BELEGGEN:
            case BEURS_BELEGGEN:
                return R.drawable.ic_product_investments;
            default:
                return R.drawable.pil_fallback_48dp;
        }
    }

    /**
     * The icon of a message by the product or subject it is about.
     */
    public static int getIconResource(ProductCategory category) {
        switch (category) {
            case PRODUCT_PAYMENTS:
                return R.drawable.pil_1_basic_48dp;
            case PRODUCT_SAVINGS:
                return R.drawable.pil_8_savings_48dp;
            case PRODUCT_INVESTMENST:
                return R.drawable.ic_product_investments;
            case PRODUCT_MORTGAGE:
                return R.drawable.ic_product_mortgage;
            case PRODUCT_INSURANCE:
                return R.drawable.ic_product_insurance;
            case INFORMATION_BANK:
            case INFORMATION_MOBILE_APP:
            case INFORMATION_INTEREST:
                return R.drawable.ic_message_information;
            case PERSONAL_HINT:
                return R.drawable.ic_message_hint;
            case NEWS:
                return R.drawable.ic_message_news;
            default:
                return R.drawable.nav_icon_messages;
        }
    }

    /**
     * The picture of a savings goal, small for the goal rows, large for the picker; -1 for an
     * icon this app doesn't know.
     */
    public static int resolveIconRes(GoalIcon icon, boolean small) {
        switch (icon) {
            case HOLIDAY:
                return small ? R.drawable.ic_goal_holiday_24dp : R.drawable.ic_goal_holiday_48dp;
            case HOUSE:
                return small ? R.drawable.ic_goal_house_24dp : R.drawable.ic_goal_house_48dp;
            case CAR:
                return small ? R.drawable.ic_goal_car_24dp : R.drawable.ic_goal_car_48dp;
            case STUDY:
                return small ? R.drawable.ic_goal_study_24dp : R.drawable.ic_goal_study_48dp;
            case FAMILY:
                return small ? R.drawable.ic_goal_family_24dp : R.drawable.ic_goal_family_48dp;
            case GIFT:
                return small ? R.drawable.ic_goal_gift_24dp : R.drawable.ic_goal_gift_48dp;
            default:
                return -1;
        }
    }

    /**
     * A spending category's icon is the drawable named after its short name
     * (ic_category_&lt;short name&gt;), else the general category icon.
     */
    public static int getCategoryIcon(String shortName) {
        if (shortName != null) {
            try {
                return R.drawable.class.getField("ic_category_" + shortName.toLowerCase(Locale.ROOT)).getInt(null);
            } catch (ReflectiveOperationException e) {
                // No icon of its own.
            }
        }
        return R.drawable.ic_category;
    }

    // A transaction type's icon: the category icon named after the type, else the general one.
    public static int iconFor(TransactionType type) {
        return getCategoryIcon(type != null ? type.name() : null);
    }

    /**
     * The icon of a sent payment by its state: the scheduled icon while it is agended, else the
     * done icon (the same icons as PaymentListAdapter's scheduled rows).
     */
    public static int getPaymentStateIcon(AgendaMode state, boolean hasStatement) {
        switch (state) {
            case AGENDED:
            case AGENDED_ALL:
                return 2131231253;
            default:
                return 2131231255;
        }
    }

    /**
     * The icon of an instant payment: done once the receiving bank accepted it, else scheduled.
     */
    public static int getConfirmationIcon(ConsentStatus status) {
        return status == ConsentStatus.ACCEPTED ? 2131231255 : 2131231253;
    }
}
