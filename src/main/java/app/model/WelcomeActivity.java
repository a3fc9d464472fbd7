package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import nl.snsbank.snsbankieren.R;

public final class WelcomeActivity extends AlertDialogActivity implements WelcomeFragment.Listener, UserTypeFragment.Listener {
    private static char decodeWidth;
    private static char[] decodeTable;

    static {
        initDecodeTable();
    }

    public static final void startRegistration(WelcomeActivity welcome, AccountType accountType) {
        welcome.startRegistration(accountType);
    }

    @Override
    public final int getLayoutId() {
        return 2131558429;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            WelcomeFragment.Companion companion = WelcomeFragment.Companion;
            replaceFragment(new WelcomeFragment());
        }
    }

    public final boolean shouldShowBackButton() {
        return getIntent().getBooleanExtra("SHOW_BACK_BUTTON_EXTRA", false);
    }

    @Override
    public final boolean isBackEnabled() {
        return false;
    }

    @Override
    public final void onAnswer(boolean answer) {
        if (!answer) {
            Context context = this;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://www.appvendor.example/download-nieuwe-app"));
            intent.putExtra("com.android.browser.application_id", "com.example.wallet.app");
            context.startActivity(intent);
            return;
        }
        showUserTypeSelection();
    }

    @Override
    public final void onUserTypeSelected(final AccountType accountType) {
        performServiceCall(new MarketingApplication.ServiceCall() {
            @Override
            public final void call(ToolbarCallbacks toolbarCallbacks) {
                if (accountType == AccountType.BUSINESS) {
                    toolbarCallbacks.save(CustomerType.ZAKELIJK);
                }
                WelcomeActivity.startRegistration(WelcomeActivity.this, accountType);
            }
        });
    }

    private final void showUserTypeSelection() {
        UserTypeFragment.Marker companion = UserTypeFragment.DEFAULT_MARKER;
        pushFragment(new UserTypeFragment());
    }

    private final void saveAccountType(AccountType accountType) {
        AccountTypeStore.save(this, accountType);
    }

    private final void startRegistration(AccountType accountType) {
        saveAccountType(accountType);
        PaymentDetails paymentDetails = new PaymentDetails();
        paymentDetails.accountType = accountType;
        Intent intent = new Intent(this, RegistrationActivity.class);
        intent.putExtra("EXTRA_REGISTRATION_DATA", (Parcelable) paymentDetails);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // Decodes an obfuscated string from character pairs looked up in the decode table.
    private static void decode(byte key, char[] input, int length, Object[] out) {
        String result;
        synchronized (CipherState.lock) {
            char[] table = WelcomeActivity.decodeTable;
            char width = WelcomeActivity.decodeWidth;
            char[] output = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - key);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                CipherState.index = 0;
                while (CipherState.index < pairedLength) {
                    CipherState.first = input[CipherState.index];
                    CipherState.second = input[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - key);
                        output[CipherState.index + 1] = (char) (CipherState.second - key);
                    } else {
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                            CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                            int firstIndex = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondIndex = CipherState.secondRow * width + CipherState.secondColumn;
                            output[CipherState.index] = table[firstIndex];
                            output[CipherState.index + 1] = table[secondIndex];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
                            CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
                            int firstIndex = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondIndex = CipherState.secondRow * width + CipherState.secondColumn;
                            output[CipherState.index] = table[firstIndex];
                            output[CipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondIndex = CipherState.secondRow * width + CipherState.firstColumn;
                            output[CipherState.index] = table[firstIndex];
                            output[CipherState.index + 1] = table[secondIndex];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            result = new String(output);
        }
        out[0] = result;
    }

    static void initDecodeTable() {
        decodeWidth = '\u0003';
        decodeTable = new char[]{};
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
