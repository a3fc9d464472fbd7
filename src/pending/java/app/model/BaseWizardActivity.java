package app.model;

import android.os.Bundle;

public abstract class BaseWizardActivity extends AppBaseActivity implements ProductListBaseFragment.Callback, ProductFeatureFragment.Callback {

    private static char key0 = 'C';
    private static char key3 = '\ue604';
    private static char key1 = '\u1c7f';
    private static char key2 = '\u0876';

    protected CreateAccountData profileState;

    protected abstract boolean shouldShowFeatures();

    @Override
    public void onStart() {
        super.onStart();
        Bundle extensions = new Bundle();
        extensions.putBoolean(decodeString(getResources().getString(2131886132).substring(0, 5).codePointAt(4) - 84, new char[0]).intern(), shouldShowFeatures());
        getStateTracker().update(extensions);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        profileState = savedInstanceState.getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putParcelable("EXTRA_CREATE_ACCOUNT_DATA", profileState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onFeaturesReady() {
    }

    @Override
    public final void initialize(final int requestCode, final ApplicationType applicationType, final AccountDetails autoRegistration) {
        profileState = new CreateAccountData();
        profileState.role = AccountRole.REKENINGHOUDER;
        profileState.form.position = requestCode;
        Applicant productInfo = new Applicant();
        AccountInfo accountInfo = new AccountInfo();
        productInfo.role = profileState.role;
        profileState.configure(productInfo, accountInfo);
        profileState.details = autoRegistration;
        profileState.form.applicationType = applicationType;
        ConnectionProvider.load(this, "sessionData");
        getStateTracker().reset();

        if (profileState.details.enabled) {

            // Determine the card type before showing the product features.
            String holderName = profileState.details.name;
            boolean requestDebitCard = profileState.form.requestDebitCard;
            boolean onlineSecurity = profileState.form.onlineSecurity;
            String applicationCode = profileState.form.applicationCode;
            DocumentType documentType = profileState.form.documentType;
            boolean primary = profileState.details.isPrimary;
            boolean secondary = profileState.details.isSecondary;
            CardRequirements cardRequirements = profileState.form.requirements;
            if (primary) {
                profileState.details.hasCard = true;
            } else if (!secondary) {
                profileState.details.hasCard = false;
            } else {
                profileState.details.hasCard = true;
            }
            AccountInfo accountInfo2 = profileState.getAccountInfo(AccountRole.REKENINGHOUDER);
            if (accountInfo2.cardType == null) {
                accountInfo2.cardType = AccountInfo.CardType.STANDARD_CARD;
            }
            AccountInfo.CardType cardType = accountInfo2.cardType;
            if (primary && !secondary) {
                cardType = AccountInfo.CardType.PERSONAL_CARD;
                addFragment(ProductFeatureFragment2.createFragment(requestCode, holderName, requestDebitCard, onlineSecurity, applicationCode, documentType, cardType, cardRequirements, "Volgende", false), "TAG_PRODUCT_FEATURES");
            } else {
                if (!primary) {
                    if (!secondary) {
                        cardType = AccountInfo.CardType.NO_CARD;
                    }
                }
                addFragment(ProductFeatureFragment2.createFragment(requestCode, holderName, requestDebitCard, onlineSecurity, applicationCode, documentType, cardType, cardRequirements, "Volgende", false), "TAG_PRODUCT_FEATURES");
            }

        } else {

            updateForm(false, false, null, null, null, null);
        }
    }

    @Override
    public void updateForm(final boolean createCard, final boolean ziftLinkage, final String applicationCode, final DocumentType documentType, final AccountInfo.CardType cardType, final CardRequirements cardRequirements) {
        profileState.form.requestDebitCard = createCard;
        profileState.form.onlineSecurity = ziftLinkage;
        profileState.form.applicationCode = applicationCode;
        profileState.form.documentType = documentType;

        if (profileState.role == AccountRole.REKENINGHOUDER) {
            profileState.details.cardType = cardType;
            if (cardType == AccountInfo.CardType.NO_CARD) {
                profileState.details.hasCard = false;
            } else {
                profileState.details.hasCard = true;
            }
        } else {
            profileState.getAccountInfo(profileState.role).cardType = cardType;
            if (cardType == AccountInfo.CardType.NO_CARD) {
                profileState.getOrCreateAccountInfo(profileState.role).enabled = false;
            } else {
                profileState.getOrCreateAccountInfo(profileState.role).enabled = true;
            }
        }

        profileState.form.requirements = cardRequirements;
    }

    // Decodes character pairs with a 16-round block cipher and keeps the first length characters.
    private static String decodeString(int length, char[] data) {
        String result;
        synchronized (CipherState.lock) {
            char[] decoded = new char[data.length];
            CipherState.offset = 0;
            char[] block = new char[2];
            while (CipherState.offset < data.length) {
                block[0] = data[CipherState.offset];
                block[1] = data[CipherState.offset + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                decoded[CipherState.offset] = block[0];
                decoded[CipherState.offset + 1] = block[1];
                CipherState.offset += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
