/*
 * Lets the user choose how a daily pincode limit applies, through three radio options: always by
 * pincode, pincode up to an entered amount, or the DIGIPASS_ALWAYS option. onViewCreated looks up
 * the views, wires their listeners and preselects the option from the limit saved in the session
 * settings. onResume calls refresh, which shows or hides the amount field and sets the footer text
 * for the checked option. Confirm, the keyboard's done action and back all run resolveLimit. A
 * valid result goes to the host through PinCodeDayLimitListener; an invalid one shows a dialog and
 * returns null instead.
 */
package app.model;

public final class PinCodeDayLimitFragment extends BaseFragment implements InputHelper.Application.ActionBar {
    /**
     * Package-private; refresh enables it once any option is checked.
     */
    android.widget.Button confirmButton;

    /**
     * Set in onAttach from the host context, so it is only usable after attach.
     */
    private PinCodeDayLimitListener listener;
    /**
     * Found through DIGIPASS_ALWAYS's view id; setLimitVisible toggles its top divider together
     * with the amount container.
     */
    private SettingRowView pincodeRow;
    private SingleChoiceGroup settingGroup;
    private android.widget.LinearLayout limitContainer;
    private AmountInputView amountView;
    private android.widget.TextView footer;


    public static PinCodeDayLimitFragment newInstance() {
        return new PinCodeDayLimitFragment();
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingGroup = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_pincode_setting_row_group);
        pincodeRow   = view.findViewById(PinCodeDayLimitFragment.DayLimitOption.DIGIPASS_ALWAYS.viewId);
        limitContainer = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_pincode_limit_container);
        amountView = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_amountview);
        confirmButton = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_confirm_button);
        footer = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_footer);

        // The hint shows the maximum limit, so an empty field tells the user the cap.
        java.lang.String hint = DutchTextFormatter.formatAmount(getSession().getSettings().getLimit(), false, false);
        amountView.setHint(hint);
        amountView.setOnEditorActionListener(new InputHelper.Application(this));
        settingGroup.setOnCheckedChangeListener(new ToggleStateListener(this));
        confirmButton.setOnClickListener(new ClickPopupHandler(this));
        // getBalance is given ZERO as its argument; the result picks the preselected option below.
        java.math.BigDecimal savedLimit = getSession().getSettings().getBalance(java.math.BigDecimal.ZERO);
        // Zero maps to DIGIPASS_ALWAYS, a value equal to the maximum maps to PINCODE_ALWAYS, and
        // anything else maps to PINCODE_LIMITED. For example, with a maximum of 500 and a saved
        // 200, PINCODE_LIMITED is checked and 200 is filled in.
        PinCodeDayLimitFragment.DayLimitOption option = savedLimit.equals(java.math.BigDecimal.ZERO) ? PinCodeDayLimitFragment.DayLimitOption.DIGIPASS_ALWAYS
                : savedLimit.equals(getSession().getSettings().getLimit()) ? PinCodeDayLimitFragment.DayLimitOption.PINCODE_ALWAYS
                : PinCodeDayLimitFragment.DayLimitOption.PINCODE_LIMITED;
        settingGroup.check(option.viewId);
        if (option == PinCodeDayLimitFragment.DayLimitOption.PINCODE_LIMITED) {
            amountView.setValue(savedLimit);
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements PinCodeDayLimitListener.
        listener = (PinCodeDayLimitListener) context;
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131886334);
        // Runs on every resume so the amount field, footer and button match the checked option.
        refresh();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the keyboard of whichever view holds focus before the screen is left.
        android.app.Activity activity = getHostActivity();
        if (activity != null) {
            android.view.View focused = activity.getCurrentFocus();
            if (focused != null) {
                InputHelper.hideKeyboard(activity, focused);
            }
        }
    }

    public final void refresh() {
        // fromViewId gives null when the checked id matches no option. The amount field is then
        // hidden, while the footer and button are left as they were.
        PinCodeDayLimitFragment.DayLimitOption option = PinCodeDayLimitFragment.DayLimitOption.fromViewId(settingGroup.checkedId);
        setLimitVisible(option == PinCodeDayLimitFragment.DayLimitOption.PINCODE_LIMITED);
        if (option != null) {
            updateHint(option);
            confirmButton.setEnabled(true);
        }
    }

    void setLimitVisible(boolean visible) {
        // Hiding always animates, but showing only animates when the container is not already
        // visible. This stops a repeat refresh from replaying the show animation.
        if (!visible || limitContainer.getVisibility() != android.view.View.VISIBLE) {
            ViewAnimations.animate(limitContainer, visible);
        }
        pincodeRow.setTopDividerVisibility(visible);
        if (visible) {
            // Focusing the amount field lets the user type a limit right after picking the limited
            // option.
            amountView.setFocus();
        } else {
            amountView.clearFocus();
        }
    }

    // The confirm button and the keyboard's done action submit the limit as back does.
    @Override
    public final boolean performAction() {
        return onBackPressed();
    }

    @Override
    public final boolean onBackPressed() {
        amountView.clearFocus();
        // Returns true only when a limit was resolved and handed to the listener. It returns false
        // when resolveLimit showed a dialog or found no option.
        java.math.BigDecimal chosenLimit = resolveLimit();
        if (chosenLimit != null) {
            listener.onLimitChosen(chosenLimit);
            return true;
        }
        return false;
    }

    /**
     * Maps the checked option to a limit: zero for DIGIPASS_ALWAYS, the session maximum for
     * PINCODE_ALWAYS, or the entered amount for PINCODE_LIMITED. The entered amount passes only
     * when it is present and not above the maximum. With a maximum of 500, an entry of 500 passes,
     * but 600 shows the too-high dialog and yields null.
     */
    private java.math.BigDecimal resolveLimit() {
        PinCodeDayLimitFragment.DayLimitOption option = PinCodeDayLimitFragment.DayLimitOption.fromViewId(settingGroup.checkedId);
        switch (option) {
            case DIGIPASS_ALWAYS:
                return java.math.BigDecimal.ZERO;
            case PINCODE_ALWAYS:
                return getSession().getSettings().getLimit();
            case PINCODE_LIMITED:
                java.math.BigDecimal enteredLimit = amountView.getAmount(true);
                // With no amount read from the field, an error dialog with a single positive
                // button is shown, and null keeps the user on this screen.
                if (enteredLimit == null) {
                    HostActivity activity = getHostActivity();
                    DialogHostClickHandler retryHandler = new DialogHostClickHandler(this);
                    DialogHelper.DialogBuilder dialog = DialogHelper.create(
                            activity,
                            2131886329,
                            2131886330,
                            false);
                    // The DialogBuilder holds one of two builders, and the button is added to
                    // whichever is non-null.
                    if (dialog.alertBuilder != null) {
                        dialog.alertBuilder.setPositiveButton(2131887726, retryHandler);
                    } else {
                        dialog.fallbackBuilder.setPositiveButton(2131887726, retryHandler);
                    }
                    DialogHelper.show(activity, dialog);
                    return null;
                } else if (enteredLimit.compareTo(getSession().getSettings().getLimit()) > 0) {
                    getSafeContext();
                    // The formatted maximum is inserted into the message so the user sees the
                    // allowed cap.
                    java.lang.String formattedMax = DutchTextFormatter.formatAmount(getSession().getSettings().getLimit(), false, true);
                    java.lang.String message = getSafeContext().getString(2131886332, formattedMax);
                    HostActivity activity = getHostActivity();
                    DialogDecorClickHandler retryHandler = new DialogDecorClickHandler(this);
                    DialogHelper.DialogBuilder dialog = DialogHelper.create(
                            activity,
                            "Te hoog bedrag",
                            message,
                            true);
                    if (dialog.alertBuilder != null) {
                        dialog.alertBuilder.setPositiveButton(2131887726, retryHandler);
                    } else {
                        dialog.fallbackBuilder.setPositiveButton(2131887726, retryHandler);
                    }
                    DialogHelper.show(activity, dialog);
                    return null;
                } else {
                    return enteredLimit;
                }
            default:
                return null;
        }
    }

    void updateHint(PinCodeDayLimitFragment.DayLimitOption option) {
        // Both pincode texts include the formatted maximum, while the DIGIPASS_ALWAYS text has no
        // argument.
        java.lang.String formattedMax = DutchTextFormatter.formatAmount(getSession().getSettings().getLimit(), false, true);
        footer.setVisibility(android.view.View.VISIBLE);
        java.lang.String hintText;
        switch (option) {
            case DIGIPASS_ALWAYS:
                hintText = getSafeContext().getString(2131886647);
                break;
            case PINCODE_ALWAYS:
                hintText = getSafeContext().getString(2131886649, formattedMax);
                break;
            case PINCODE_LIMITED:
                hintText = getSafeContext().getString(2131886648, formattedMax);
                break;
            default:
                // Any other option leaves the footer visible but empty.
                hintText = "";
                break;
        }
        footer.setText(hintText);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Posting the scroll runs it after pending layout, so the view scrolls to its true
            // bottom when the fragment becomes visible.
            android.widget.ScrollView scroll = getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_scrollview);
            if (scroll != null) {
                scroll.post(() -> scroll.fullScroll(android.view.View.FOCUS_DOWN));
            }
        }
    }

    @Override
    public final ActivityCallbacks.Screen getScreen() {
        return ActivityCallbacks.Screen.PINCODE_DAY_LIMIT;
    }

    /**
     * Delegates navigation to the host through the listener.
     */
    public final void navigate(ActivityCallbacks.Screen screen) {
        listener.goTo(screen);
    }

    @Override
    public final int getTitleRes() {
        return 2131887949;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558512;
    }

    /**
     * Contract the host context must meet; onBackPressed and navigate call it.
     */
    public interface PinCodeDayLimitListener {
        void onLimitChosen(java.math.BigDecimal limit);

        void goTo(ActivityCallbacks.Screen screen);
    }

    /**
     * Each option pairs the id of its radio view with a message resource; viewId is how checked
     * views map back to options.
     */
    public enum DayLimitOption {
        PINCODE_ALWAYS(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_pincode_always, 2131886547),
        PINCODE_LIMITED(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_pincode_limited, 2131886555),
        DIGIPASS_ALWAYS(nl.snsbank.snsbankieren.R.id.fragment_pincode_daylimit_digipass_always, 2131886642);

        int viewId;
        int messageRes;

        DayLimitOption(int vId, int mRes) {
            viewId = vId;
            messageRes = mRes;
        }

        /**
         * Linear scan over the three options; an id matching none returns null, which callers must
         * handle.
         */
        public static PinCodeDayLimitFragment.DayLimitOption fromViewId(int id) {
            PinCodeDayLimitFragment.DayLimitOption[] values;
            int length = (values = values()).length;
            for (int i = 0; i < length; ++i) {
                PinCodeDayLimitFragment.DayLimitOption option;
                if ((option = values[i]).viewId == id) {
                    return option;
                }
            }
            return null;
        }

        // A limit equal to the maximum means always by pincode; zero or less means always by Digipass.
        public static PinCodeDayLimitFragment.DayLimitOption of(java.math.BigDecimal maxAmount, java.math.BigDecimal amount) {
            // The maximum is tested first, so with a maximum of 500: 500 or 500.00 gives
            // PINCODE_ALWAYS, 0 or -5 gives DIGIPASS_ALWAYS, and 200 gives PINCODE_LIMITED. If the
            // maximum is itself zero, an amount of zero gives PINCODE_ALWAYS.
            return amount.compareTo(maxAmount) == 0 ? PINCODE_ALWAYS : (amount.compareTo(java.math.BigDecimal.ZERO) <= 0 ? DIGIPASS_ALWAYS : PINCODE_LIMITED);
        }
    }
}
