/*
 * A login-required signing screen for the CREATE_VIRTUAL_CARD action that tells its host through
 * Listener once a signing result arrives. The static factory packs the route wrapper and string
 * into the screen arguments. summary builds the confirmation content from transaction fields: an
 * account row with the alias and the formatted number, and a device row made of brand and model.
 * The listener is cast on attach and cleared in Keep before the superclass tears down.
 */
package app.model;

import java.util.Arrays;

public class VirtualCardFragment extends SigningActivity {
    private Listener listener;

    public interface Listener {
        void onCardCreated();
    }

    public static VirtualCardFragment write(ParcelableWrapper<Route> wrapper, String s) {
        VirtualCardFragment fragment = new VirtualCardFragment();
        fragment.setScreenArguments(argumentsWithAction(wrapper, s));
        return fragment;
    }

    @Override
    public void RemoteActionCompatParcelizer(android.content.Context context) {
        super.RemoteActionCompatParcelizer(context);
        // A host that does not implement Listener throws ClassCastException here, after the
        // superclass has already attached.
        listener = (Listener) context;
    }

    @Override
    public final ActionType getActionType() {
        return ActionType.CREATE_VIRTUAL_CARD;
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks listItemInteractionListener) {}

    @Override
    protected final void submitNewSigning(ToolbarCallbacks listItemInteractionListener, AccountKey accountKey) {}

    @Override
    public final int getTitleResId() {
        return 2131887918;
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final String signingErrorAction() {
        return null;
    }

    @Override
    protected final String signingAction() {
        return null;
    }

    @Override
    protected final String resultErrorAction() {
        return null;
    }

    @Override
    protected final String resultAction() {
        return null;
    }

    @Override
    public final SigningActivity.Summary summary() {
        String accountNumber = fieldValue(TransactionField.ACCOUNT_NUMBER);
        String obfuscateNumber = DutchTextFormatter.formatAccountNumber(accountNumber);
        String accountNumberSuffix = accountAlias(accountNumber);
        String deviceBrand = fieldValue(TransactionField.DEVICE_BRAND);
        String deviceModel = fieldValue(TransactionField.DEVICE_MODEL);
        char[] chars = new char[]{};
        StringBuilder device = new StringBuilder();
        // Only the brand passes through capitalize, with an empty char array as its second
        // argument; the model is appended as it was returned, after a single space.
        device.append(DutchTextFormatter.capitalize(deviceBrand, chars));
        device.append(' ');
        device.append(deviceModel);
        String deviceStr = device.toString();

        SigningActivity.Summary actionBar = new SigningActivity.Summary(2131886321);
        // The account row lists the alias first and the formatted number second; each row is keyed
        // by its label string.
        String[] cardNumberValues = new String[]{accountNumberSuffix, obfuscateNumber};
        actionBar.rows.put(getString(2131887622), Arrays.asList(cardNumberValues));
        String[] deviceValues = new String[]{deviceStr};
        actionBar.rows.put(getString(2131887677), Arrays.asList(deviceValues));
        return actionBar;
    }

    @Override
    protected final void onSigningResult() {
        // Calls the host without a null check, so a signing result must not arrive after Keep.
        listener.onCardCreated();
    }

    /**
     * Clears the listener before the superclass teardown, which reverses the order used on attach.
     */
    @Override
    public void Keep() {
        listener = null;
        super.Keep();
    }
}
