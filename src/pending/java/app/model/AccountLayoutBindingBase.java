/*
 * Shared base for the two account layout bindings, holding the included account details binding
 * and an optional action bar layout that is null when the layout has none. The constructor
 * registers the child so that it is linked to this binding as its container. inflate builds an
 * instance using the default binding components.
 */
package app.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AccountLayoutBindingBase extends ViewDataBinding {
    public final AccountDetailsBindingBase accountDetails;

    private android.widget.LinearLayout actionBarLayout;

    protected AccountLayoutBindingBase(final Object bindingComponent, final View root, final LinearLayout actionBarLayout, final AccountDetailsBindingBase accountDetails) {
        // One observable local field is declared, unlike the details base, which declares none.
        super(bindingComponent, root, 1);
        this.actionBarLayout = actionBarLayout;
        this.accountDetails = accountDetails;
        setContainedBinding(this.accountDetails);
    }

    public static AccountLayoutBindingBase inflate(final LayoutInflater inflater, final ViewGroup root) {
        // The result is cast to this type, so a binding of any other type would throw
        // ClassCastException here.
        return (AccountLayoutBindingBase) ViewDataBinding.ComponentActivity$2(inflater, root, false, BindingComponents.getDefault());
    }

}
