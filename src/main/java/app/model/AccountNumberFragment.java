package app.model;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Account number confirmation page with a back button; links under its one allowed path stay inside.
 */
public final class AccountNumberFragment extends BackHandler{

    public AccountNumberFragment(){
    }

    /**
     * The account number is stored in the arguments under ACCOUNT_NUMBER_EXTRA; this class does
     * not read it back.
     */
    public static AccountNumberFragment newInstance(String accountNumber){
        AccountNumberFragment fragment = new AccountNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ACCOUNT_NUMBER_EXTRA", accountNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleRes(){
        return R.string.tr_confirmation_accountNumber_title;
    }

    @Override
    protected List<String> getDetails(){
        // One allowed address: the page's scheme and host followed by the confirmation path.
        return Collections.singletonList(getDetailsPrefix() + getString(R.string.tr_accountnumber_confirmation));
    }

    // Back is always consumed here; the default handling only runs while the right content is hidden.
    @Override
    protected boolean handleBackPressed(boolean automatic){
        if (!confirmationLayout.isContentRightVisible()) {
            super.handleBackPressed(automatic);
        }
        return true;
    }

    @Override
    protected String getTitle(){
        return resolveString(2131887861);
    }

    @Override
    protected boolean hasHeader(){
        return false;
    }

    @Override
    protected boolean hasBackButton(){
        return true;
    }
}
