/*
 * Confirmation page shown after a card is sent. It supplies its base class with one allowed
 * address, a title, and flags for no header and a back button. onDestroyView empties the cache map
 * when one exists.
 */
package app.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Confirmation page shown after a card is sent, with a back button.
 */
public final class ConfirmationMessageFragment extends BackHandler{

    /**
     * Raw map that is emptied when the view is destroyed and is only touched while non-null.
     */
    private HashMap cache;

    public ConfirmationMessageFragment(){

    }

    @Override
    protected List<String> getDetails(){
        // Allows exactly one address: the details prefix followed by the send-card confirmation
        // path.
        return Collections.singletonList(getDetailsPrefix() + getString(R.string.tr_sendcard_confirmation));
    }

    @Override
    protected String getTitle(){
        // The displayed title comes from resolveString on a numeric id, separately from
        // getTitleRes.
        String title = resolveString(2131887867);
        return title;
    }

    @Override
    public int getTitleRes(){
        return R.string.tr_sendCard_confirmation_title;
    }

    @Override
    protected boolean hasHeader(){
        return false;
    }

    @Override
    protected boolean hasBackButton(){
        return true;
    }

    public static final ConfirmationMessageFragment newInstance(){
        return new ConfirmationMessageFragment();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();

        HashMap hashMap = cache;
        if(hashMap != null){
            hashMap.clear();
        }
    }

    public static final class ConstructorMarker{
        private ConstructorMarker(){
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    static {
        // Class initialization creates one marker instance and discards it.
        new ConstructorMarker((byte) 0);
    }
}
