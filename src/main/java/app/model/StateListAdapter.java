/*
 * Shows a list of transfer-state rows backed by three parallel lists, texts, modes and flags,
 * which addItem keeps at the same length, plus an optional trailing button row. addItem and
 * updateItem change those lists and the shared showFooter and transferType state, then call
 * notifyDataSetChanged. getView reads that state to render each row, and the button row invokes
 * Listener.onAction when clicked.
 */
package app.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

public final class StateListAdapter extends ArrayAdapter<String> {

             Listener                   listener;
    private  Context                    context;
    private  ArrayList<String>          texts;
    private  ArrayList<AgendaMode>      modes;
    private  ArrayList<Boolean>         flags;
    /**
     * True when the most recent non-null mode passed to addItem or updateItem was AGENDED; while
     * true, it adds one row to getCount.
     */
    private  boolean                    showFooter;
    /**
     * Set only by updateItem and applied to every row: a value of 4 shows the state icon instead
     * of the spinner, regardless of mode.
     */
    private  int                        transferType;

    static final class ViewHolder {
        ImageView   stateIcon;
        TextView    text;
        ProgressBar progressBar;
        Button      button;
    }

    public static interface Listener {

        void onAction();
    }

    @Override
    public int getCount() {
        // Example: three texts with showFooter true give a count of 4, and position 3 is the
        // button row.
        int count = texts.size();
        if (showFooter) {
            count++;
        }
        return count;
    }

    public void addItem(final String text, final AgendaMode mode, final boolean saveBeneficiary) {
        texts.add(text);
        modes.add(mode);
        flags.add(saveBeneficiary);
        // A null mode leaves showFooter unchanged. Adding AGENDED and then null keeps the footer,
        // while a later PROCESSED hides it.
        if (mode != null) {
            showFooter = AgendaMode.AGENDED == mode;
        }
        notifyDataSetChanged();
    }

    public void updateItem(final int position, final String text, final AgendaMode mode, final int transferType, final boolean saveBeneficiary) {
        this.transferType = transferType;
        // A null text keeps the existing label, while mode and flag are still replaced. position
        // must be below the current size, or ArrayList.set throws IndexOutOfBoundsException.
        if (text != null) {
            texts.set(position, text);
        }
        modes.set(position, mode);
        flags.set(position, saveBeneficiary);
        if (mode != null) {
            showFooter = AgendaMode.AGENDED == mode;
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, final View view, final ViewGroup parent) {
        View acutalView = view;
        if (acutalView == null) {
            acutalView = LayoutInflater.from(context).inflate(R.layout.view_transfer_state, parent, false);
            final ViewHolder vh = new ViewHolder();   
            vh.text         = acutalView.findViewById(R.id.view_transfer_state_textView);
            vh.progressBar  = acutalView.findViewById(R.id.progressBar1);
            vh.stateIcon    = acutalView.findViewById(R.id.stateIcon);
            vh.button       = acutalView.findViewById(R.id.view_transfer_state_button);
            acutalView.setTag(vh);
        }
        final ViewHolder vh = (ViewHolder) acutalView.getTag();

        // Recycled views may come from either branch, so each branch sets the visibility of every
        // child it relies on.
        if (showFooter && position == getCount() - 1) {
            vh.stateIcon.setVisibility(View.GONE);
            vh.progressBar.setVisibility(View.GONE);
            vh.text.setVisibility(View.GONE);
            vh.button.setVisibility(View.VISIBLE);
            vh.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    listener.onAction();
                }
            });
        }else {
            final String text = texts.get(position);
            vh.text.setText(text);
            vh.text.setVisibility(View.VISIBLE);
            vh.button.setVisibility(View.GONE);
            // The first row is bold and starts with a spinner. Later rows start with both spinner
            // and icon hidden, and stay blank beside the text when their mode is null.
            if (position == 0) {
                vh.text.setTypeface(null, Typeface.BOLD);
                vh.stateIcon.setVisibility(View.INVISIBLE);
                vh.progressBar.setVisibility(View.VISIBLE);
            }
            else {
                vh.text.setTypeface(null, Typeface.NORMAL);
                vh.stateIcon.setVisibility(View.INVISIBLE);
                vh.progressBar.setVisibility(View.INVISIBLE);
            }
            final AgendaMode mode = modes.get(position);
            final boolean isSaved = flags.get(position).booleanValue();
            if (mode != null) {
                // Finished modes, or transferType 4, swap the spinner for the state icon. Any
                // other non-null mode shows the spinner, even on rows after the first.
                if ((transferType == 4) || (mode == AgendaMode.AGENDED) || (mode == AgendaMode.AGENDED_ALL) || (mode == AgendaMode.PROCESSED) 
                        || (mode == AgendaMode.CANCELLED) || (mode == AgendaMode.REJECTED)) {
                    vh.progressBar.setVisibility(View.INVISIBLE);
                    vh.stateIcon.setVisibility(View.VISIBLE);
                } else {
                    vh.progressBar.setVisibility(View.VISIBLE);
                    vh.stateIcon.setVisibility(View.INVISIBLE);
                }
                // The icon depends on both the mode and the saveBeneficiary flag stored for this
                // row.
                vh.stateIcon.setImageResource(AccountIconResolver.getPaymentStateIcon(mode, isSaved));
            }
        }
        return acutalView;
    }

    public StateListAdapter(final Context context, final Listener listener) {
        // getCount and getView read the three lists created below.
        super(context, R.layout.view_transfer_state, R.id.view_transfer_state_textView);
        this.context    = context;
        this.listener   = listener;
        modes           = new ArrayList<AgendaMode>();
        texts           = new ArrayList<String>();
        flags           = new ArrayList<Boolean>();
    }
}
