/*
 * Base for account-opening wizard screens. openProduct starts a fresh applicant record for one
 * account holder, then either shows the product feature fragment or, when the product has no
 * features, calls write at once with empty choices. write copies the feature choices back into the
 * shared profileState, which is saved and restored across recreation under a single bundle key. On
 * every start, the subclass's shouldShowFeatures answer is pushed into the session. profileState
 * is null until openProduct runs or state is restored, and write dereferences it, so write must
 * not run before either.
 */
package app.model;

import android.os.Bundle;

public abstract class BaseWizardActivity extends BottomNavActivity implements ProductListBaseFragment.ProductOpenListener, ProductFeatureFragment.ActionBar {

    /**
     * Four static characters used as the key in every round of decodeString; changing any of them
     * changes every string it produces.
     */
    private static char key0 = 'C';
    private static char key3 = '\ue604';
    private static char key1 = '\u1c7f';
    private static char key2 = '\u0876';

    /**
     * Replaced as a whole by each openProduct call and read or updated by write.
     */
    protected ApplicantData profileState;

    protected abstract boolean shouldShowFeatures();

    @Override
    public void onStart() {
        super.onStart();
        Bundle extensions = new Bundle();
        // The Bundle key is produced at runtime by decodeString from a character of a string
        // resource, not written as a literal; the flag is sent to the session again on every
        // start.
        extensions.putBoolean(decodeString(getResources().getString(2131886132).substring(0, 5).codePointAt(4) - 84, new char[0]).intern(), shouldShowFeatures());
        getSession().update(extensions);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getParcelable returns null when the key is absent, which leaves profileState null.
        profileState = savedInstanceState.getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Uses the same key as onRestoreInstanceState; if the two differ, the applicant data is
        // lost on recreation.
        outState.putParcelable("EXTRA_CREATE_ACCOUNT_DATA", profileState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onFeaturesReady() {
    }

    @Override
    public final void openProduct(final int requestCode, final ApplicationType applicationType, final AccountDetails autoRegistration) {
        // Each call discards earlier applicant data and starts a record with a single
        // account-holder applicant; requestCode is kept as the form sequence.
        profileState = new ApplicantData();
        profileState.type = ApplicantType.REKENINGHOUDER;
        profileState.form.sequence = requestCode;
        Applicant productInfo = new Applicant();
        AccountInfo accountInfo = new AccountInfo();
        productInfo.type = profileState.type;
        profileState.addApplicant(productInfo, accountInfo);
        profileState.accountDetails = autoRegistration;
        profileState.form.type = applicationType;
        // The stored session data and the in-memory session are both cleared before the new flow
        // builds on them.
        LocalStorage.remove(this, "sessionData");
        getSession().reset();

        if (profileState.accountDetails.hasImplementedFeatures) {

            // Determine the card type before showing the product features.
            String holderName = profileState.accountDetails.productName;
            boolean requestDebitCard = profileState.account.useOwnAddress;
            boolean onlineSecurity = profileState.account.shareExternalAddress;
            String applicationCode = profileState.account.externalAddressRef;
            ContactInfo documentType = profileState.account.contraAccount;
            boolean primary = profileState.accountDetails.personalCardAllowed;
            boolean secondary = profileState.accountDetails.debitCardAllowed;
            DateRecord cardRequirements = profileState.form.cardRequirements;
            // selected is true when either card kind is allowed and false only when neither is:
            // personal allowed gives true, only debit allowed gives true, both disallowed gives
            // false.
            if (primary) {
                profileState.accountDetails.selected = true;
            } else if (!secondary) {
                profileState.accountDetails.selected = false;
            } else {
                profileState.accountDetails.selected = true;
            }
            AccountInfo accountInfo2 = profileState.getMetadata(ApplicantType.REKENINGHOUDER);
            // Falls back to a standard card when no type has been chosen yet.
            if (accountInfo2.cardType == null) {
                accountInfo2.cardType = AccountInfo.CardType.STANDARD_CARD;
            }
            AccountInfo.CardType cardType = accountInfo2.cardType;
            // The card type offered to the fragment depends on what is allowed. Only personal
            // allowed gives PERSONAL_CARD, and neither allowed gives NO_CARD. In every other case
            // the stored or default type is kept, so with personal and debit both allowed and
            // nothing set before, it is STANDARD_CARD.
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

            // With empty choices and the type REKENINGHOUDER, accountDetails.cardType becomes
            // null, and because null is not NO_CARD, selected becomes true.
            write(false, false, null, null, null, null);
        }
    }

    /**
     * Callback from the feature fragment that openProduct also calls directly; it copies the
     * address and contra-account choices into the account section of profileState.
     */
    @Override
    public void write(final boolean createCard, final boolean ziftLinkage, final String applicationCode, final ContactInfo documentType, final AccountInfo.CardType cardType, final DateRecord cardRequirements) {
        profileState.account.useOwnAddress = createCard;
        profileState.account.shareExternalAddress = ziftLinkage;
        profileState.account.externalAddressRef = applicationCode;
        profileState.account.contraAccount = documentType;

        // The account holder's card choice is stored on accountDetails, and any other applicant
        // type stores it on that applicant's metadata. NO_CARD clears the selected or active flag;
        // any other value, null included, sets it.
        if (profileState.type == ApplicantType.REKENINGHOUDER) {
            profileState.accountDetails.cardType = cardType;
            if (cardType == AccountInfo.CardType.NO_CARD) {
                profileState.accountDetails.selected = false;
            } else {
                profileState.accountDetails.selected = true;
            }
        } else {
            profileState.getMetadata(profileState.type).cardType = cardType;
            if (cardType == AccountInfo.CardType.NO_CARD) {
                profileState.getMetadata(profileState.type).active = false;
            } else {
                profileState.getMetadata(profileState.type).active = true;
            }
        }

        profileState.form.cardRequirements = cardRequirements;
    }

    // Decodes character pairs with a 16-round block cipher and keeps the first length characters.
    private static String decodeString(int length, char[] data) {
        String result;
        // The lock guards the shared static CipherState.offset, which this loop uses as its read
        // position; without it, concurrent calls would move each other's position.
        synchronized (CipherState.lock) {
            char[] decoded = new char[data.length];
            CipherState.offset = 0;
            char[] block = new char[2];
            // Characters are read two at a time, so data must have an even length or data[offset +
            // 1] throws ArrayIndexOutOfBoundsException.
            while (CipherState.offset < data.length) {
                block[0] = data[CipherState.offset];
                block[1] = data[CipherState.offset + 1];
                int sum = 58224;
                // Each round mixes one character of the pair with shifted copies of the other plus
                // the key characters and sum, and sum falls by a fixed step per round; the char
                // compound assignments wrap modulo 65536.
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                decoded[CipherState.offset] = block[0];
                decoded[CipherState.offset + 1] = block[1];
                CipherState.offset += 2;
            }
            // length must lie between 0 and data.length, or the String constructor throws
            // StringIndexOutOfBoundsException.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
