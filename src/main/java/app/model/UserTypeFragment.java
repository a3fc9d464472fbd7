/*
 * Footer fragment that asks the user to pick a private or business account type. getFooterViews
 * builds one button per type; each button's click handler reads the fragment's Listener, set from
 * the host context in onAttach, and reports its own type. Views are looked up by id through a
 * lazily created cache that both onDestroy and clearViewCache empty.
 */
package app.model;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;

public final class UserTypeFragment extends BaseFooterFragment {
    public static final Marker DEFAULT_MARKER = new Marker((byte) 0);
    private HashMap viewCache;
    private Listener listener;

    public static final Listener getListener(UserTypeFragment fragment) {
        Listener listener = fragment.listener;
        return listener;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements Listener; the footer buttons rely
        // on this field being set before they are clicked.
        this.listener = (Listener) context;
    }

    @Override
    public final List<View> getFooterViews() {
        return ListUtils.listOf(new Button[]{this.createButton(nl.snsbank.snsbankieren.R.id.user_type_private_button, 2131887494, AccountType.PRIVATE), this.createButton(nl.snsbank.snsbankieren.R.id.user_type_business_button, 2131887492, AccountType.BUSINESS)});
    }

    /**
     * Creates a Condition view with the given id and text, registers a click handler bound to
     * accountType, and returns it cast to Button, so the cast requires Condition to be a Button.
     */
    private final Button createButton(int id, int textResId, AccountType accountType) {
        Condition condition = new Condition(this.getViewContext());
        condition.setId(id);
        condition.setText(textResId);

        final class UserTypeClickHandler extends MenuItemHoverListener implements ImageButton {
            private UserTypeFragment fragment;
            private AccountType type;

            @Override
            public Object ComponentActivity$2(Object view) {
                // Reads the listener through the fragment at click time rather than capturing it
                // when the button is built.
                getListener(this.fragment).onUserTypeSelected(this.type);
                return DigitalClock.write;
            }

            UserTypeClickHandler(UserTypeFragment fragment, AccountType accountType) {
                super(1);
                this.fragment = fragment;
                this.type = accountType;
            }
        }

        PlayServicesHelper.setSafeClickListener((View) condition, (ImageButton) new UserTypeClickHandler(this, accountType));

        return (Button) condition;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AbstractMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public final void clearViewCache() {
        AbstractMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public final int getContentLayoutId() {
        return 2131558796;
    }

    @Override
    public final int getTitleResId() {
        return 2131888156;
    }

    @Override
    public final View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Without a root view nothing is cached, so a later call once the view exists performs
            // the lookup again.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // A null result from findViewById is stored as well, but the null check above still
            // triggers a fresh lookup on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public interface Listener {
        void onUserTypeSelected(AccountType accountType);
    }

}
