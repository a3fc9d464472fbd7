/*
 * The goal travels in the fragment arguments and, after recreation, in the saved-state bundle. The
 * unallocated amount is read from the arguments as a string every time. bind() puts the name and
 * icon on screen; the name dialog and setIcon call it after they change goal. Saving takes two
 * steps: confirm() parses the typed amount and hands a confirmation dialog to the host. Only that
 * dialog's OK reaches onTransaction, which updates the content resolver and reports the result to
 * the Callback.
 */
package app.model;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

/**
 * One savings goal: its name, picture and the part of the account's unallocated balance put
 * into it. An existing goal's new amount is written to the store after the user confirms it.
 */
public final class SavingsGoalFragment extends BaseFragment {

    /**
     * Set by casting the context in onAttach, so a host that does not implement Callback fails
     * there with ClassCastException.
     */
    private Callback callback;
    /**
     * The working goal. It is replaced by the confirmed copy only after a successful store update.
     */
    private Transaction goal;
    /**
     * Never null after onCreate, because a missing argument becomes zero.
     */
    private BigDecimal unallocatedAmount;

    public interface Callback {
        void onCloseClicked();

        void setAnimator(ActivityCallbacks.Request request);

        void openIconPicker();

        boolean shouldHandle(int type);

        void onResult(String message, boolean success);

        void onSaveComplete();
    }

    public interface InputCallback {
        void onInputSubmitted(EditText input);
    }

    public interface TransactionCallback {
        void onTransaction(Transaction goal);
    }

    /**
     * goal must not be null, because onViewCreated and bind read its fields.
     */
    public static SavingsGoalFragment newInstance(Transaction goal, BigDecimal unallocatedAmount) {
        return create(goal, unallocatedAmount);
    }

    /**
     * A goal not made yet, for the account it will belong to.
     */
    public static SavingsGoalFragment newInstance(int accountRef, BigDecimal unallocatedAmount) {
        Transaction goal = new Transaction();
        // The holiday icon gives bind() an icon to resolve, and the zero amount fills the amount
        // field with 0.
        goal.icon = GoalIcon.HOLIDAY;
        goal.currentAmount = BigDecimal.ZERO;
        return create(goal, unallocatedAmount);
    }

    private static SavingsGoalFragment create(Transaction goal, BigDecimal unallocatedAmount) {
        SavingsGoalFragment fragment = new SavingsGoalFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_SAVINGS_GOAL", goal);
        if (unallocatedAmount != null) {
            // Stored as a string; BigDecimal's string constructor in onCreate reads it back with
            // the same value and scale.
            args.putString("EXTRA_UNALLOCATED_AMOUNT", unallocatedAmount.toString());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (Callback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the goal comes from onSaveInstanceState, which keeps name and icon
        // edits; otherwise it comes from the original arguments.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        goal = args.getParcelable("EXTRA_SAVINGS_GOAL");
        // Always read from the arguments, because onSaveInstanceState does not save it.
        String unallocated = getArguments().getString("EXTRA_UNALLOCATED_AMOUNT");
        unallocatedAmount = unallocated != null ? new BigDecimal(unallocated) : BigDecimal.ZERO;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.savings_goal_close).setOnClickListener(new DismissClickListener8(this));
        view.findViewById(R.id.savings_goal_name).setOnClickListener(new ShowDialogClickListener(this));
        view.findViewById(R.id.savings_goal_icon).setOnClickListener(v -> callback.openIconPicker());
        view.findViewById(R.id.savings_goal_save).setOnClickListener(v -> confirm());
        ((TextView) view.findViewById(R.id.savings_goal_unallocated)).setText(
                getString(R.string.savings_goal_unallocated, DutchTextFormatter.formatAmount(unallocatedAmount, true, true)));
        // Only this step fills the amount field; bind() refreshes name and icon but never the
        // amount, so it does not overwrite typed text.
        if (goal.currentAmount != null) {
            ((EditText) view.findViewById(R.id.savings_goal_amount)).setText(goal.currentAmount.toPlainString());
        }
        bind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("EXTRA_SAVINGS_GOAL", goal);
    }

    private void bind() {
        View view = getView();
        // setIcon and the name dialog may run while no view exists; then there is nothing to
        // update yet.
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.savings_goal_name)).setText(goal.name);
        ((ImageView) view.findViewById(R.id.savings_goal_icon)).setImageResource(AccountIconResolver.resolveIconRes(goal.icon, false));
    }

    /**
     * The new icon shows at once and survives recreation through the saved goal.
     */
    public void setIcon(GoalIcon icon) {
        goal.icon = icon;
        bind();
    }

    public void close() {
        callback.onCloseClicked();
    }

    /**
     * Asks for the goal's name.
     */
    public void showDialog() {
        // The field starts with the current name, so the user edits it rather than retyping it.
        EditText input = new EditText(getActivity());
        input.setText(goal.name);
        callback.setAnimator(new ActivityCallbacks.Request(new AlertDialog.Builder(getActivity())
                .setTitle(R.string.savings_goal_name_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new SubmitClickListener4(this::onInputSubmitted, input))
                .setNegativeButton(R.string.cancel, null)));
    }

    private void onInputSubmitted(EditText input) {
        // Trimmed, so a name of only spaces becomes empty and confirm() asks for it again.
        goal.name = input.getText().toString().trim();
        bind();
    }

    // The amount is what the goal holds after saving; the confirmation names it and the goal, so a
    // new goal gets its name first. A lone separator counts as no amount.
    private void confirm() {
        if (TextUtils.isEmpty(goal.name)) {
            showDialog();
            return;
        }
        // Commas become points first, so Dutch input such as 1.234,50 turns into 1.234.50.
        String text = ((EditText) getView().findViewById(R.id.savings_goal_amount)).getText().toString().replace(',', '.');
        int decimalPoint = text.lastIndexOf('.');
        if (decimalPoint >= 0) {
            // Only the last point is kept as the decimal separator; earlier points count as
            // thousands separators and are dropped. Example: 1.234.50 becomes 1234 + .50 =
            // 1234.50.
            text = text.substring(0, decimalPoint).replace(".", "") + text.substring(decimalPoint);
        }
        // A separate copy, so cancelling the dialog leaves goal untouched; goalAmount is carried
        // over unchanged.
        Transaction changed = new Transaction();
        changed.id = goal.id;
        changed.name = goal.name;
        changed.icon = goal.icon;
        changed.goalAmount = goal.goalAmount;
        // Other text that is not a number, such as "1a", reaches new BigDecimal and throws
        // NumberFormatException.
        changed.currentAmount = text.replace(".", "").isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        callback.setAnimator(new ActivityCallbacks.Request(new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.savings_goal_confirm, DutchTextFormatter.formatAmount(changed.currentAmount, true, true), goal.name))
                .setPositiveButton(android.R.string.ok, new WriteClickListener4(this::onTransaction, changed))
                .setNegativeButton(R.string.cancel, null)));
    }

    /**
     * Writes the confirmed amount. The store keeps only the goals the bank sent; a goal not made
     * yet is not among them, so nothing is written for it.
     */
    private void onTransaction(Transaction changed) {
        ContentValues values = new ContentValues();
        // The amount is sent as plain text with no exponent, keyed by the goal id as a string.
        values.put(Integer.toString(changed.id), changed.currentAmount.toPlainString());
        // Success means the resolver reported at least one updated row.
        boolean saved = getActivity().getContentResolver().update(UriFactory.SavingsGoals.uri(changed.id), values, null, null) > 0;
        callback.onResult(getString(saved ? R.string.savings_goal_saved : R.string.savings_goal_not_saved), saved);
        if (saved) {
            // Replaced only on success, so after a failed write the previous goal stays in place.
            goal = changed;
            callback.onSaveComplete();
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.core_title_savings_goal;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_savings_goal;
    }
}
