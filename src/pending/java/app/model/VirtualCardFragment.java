package app.model;

import java.util.Arrays;

public class VirtualCardFragment extends SigningActivity {
    private Listener listener;

    public interface Listener {
        void onCardCreated();
    }

    public static VirtualCardFragment write(ParcelableWrapper<TransactionRequest> wrapper, String s) {
        VirtualCardFragment fragment = new VirtualCardFragment();
        fragment.setCheckable(RemoteActionCompatParcelizer(wrapper, s));
        return fragment;
    }

    @Override
    public void RemoteActionCompatParcelizer(android.content.Context context) {
        super.RemoteActionCompatParcelizer(context);
        listener = (Listener) context;
    }

    @Override
    public final ActionType setAdapter() {
        return ActionType.CREATE_VIRTUAL_CARD;
    }

    @Override
    public final void write(ToolbarCallbacks listItemInteractionListener) {}

    @Override
    public final void write(ToolbarCallbacks listItemInteractionListener, AccountKey accountKey) {}

    @Override
    public final int setDropDownWidth() {
        return 2131887918;
    }

    @Override
    public final boolean setTextFuture() {
        return true;
    }

    @Override
    public final String setPrompt() {
        return null;
    }

    @Override
    public final String setCompoundDrawablesRelativeWithIntrinsicBounds() {
        return null;
    }

    @Override
    public final String setCompoundDrawables() {
        return null;
    }

    @Override
    public final String setDropDownHorizontalOffset() {
        return null;
    }

    @Override
    public final SigningActivity.ActionBar setDropDownVerticalOffset() {
        String accountNumber = IconCompatParcelizer(TransactionField.ACCOUNT_NUMBER);
        String obfuscateNumber = DutchTextFormatter.formatAccountNumber(accountNumber);
        String accountNumberSuffix = RemoteActionCompatParcelizer(accountNumber);
        String deviceBrand = IconCompatParcelizer(TransactionField.DEVICE_BRAND);
        String deviceModel = IconCompatParcelizer(TransactionField.DEVICE_MODEL);
        char[] chars = new char[]{};
        StringBuilder device = new StringBuilder();
        device.append(DutchTextFormatter.capitalize(deviceBrand, chars));
        device.append(' ');
        device.append(deviceModel);
        String deviceStr = device.toString();

        SigningActivity.ActionBar actionBar = new SigningActivity.ActionBar(2131886321);
        String[] cardNumberValues = new String[]{accountNumberSuffix, obfuscateNumber};
        actionBar.ComponentActivity$2.put(RemoteActionCompatParcelizer(2131887622), Arrays.asList(cardNumberValues));
        String[] deviceValues = new String[]{deviceStr};
        actionBar.ComponentActivity$2.put(RemoteActionCompatParcelizer(2131887677), Arrays.asList(deviceValues));
        return actionBar;
    }

    @Override
    public final void setPopupBackgroundResource() {
        listener.onCardCreated();
    }

    @Override
    public void Keep() {
        listener = null;
        super.Keep();
    }
}
