/*
 * Builds an AccountListAdapter2 from the given accounts, listener and showUCM flag, and hands it
 * to HeaderFooterAdapter together with an AccountLabelConverter that shares the same flag.
 */
package app.model;

import android.content.Context;

import java.util.ArrayList;

/**
 * Wraps an account list adapter with a label converter.
 */
public final class WrappedListAdapter extends HeaderFooterAdapter<ActionInfo>
{
    public WrappedListAdapter(final Context context,
            final ArrayList<ActionInfo> accounts,
            final AccountListAdapter2.ActionListener clickable,
            final boolean showUCM)
    {
        super(context, new AccountListAdapter2(context, accounts, clickable, showUCM),
                new AccountLabelConverter(showUCM, context));
    }
}
