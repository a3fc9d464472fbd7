/*
 * Handles a click on a transaction row. It toggles the cancellation-date selection for the
 * captured appointment through a static adapter method, then redraws only this holder's row.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;
import androidx.recyclerview.widget.RecyclerView;

public final class CountClickListener implements OnClickListener {
    private TransactionListAdapter2.TransactionViewHolder application;
    private Appointment appointment;

    @Override
    public final void onClick(View view) {
        TransactionListAdapter2.TransactionViewHolder application = this.application;
        Appointment appointment = this.appointment;
        TransactionListAdapter2 adapter = application.outer;
        // The selection is applied before the position and count 1 go to notifyItemRangeChanged, so that call sees
        // the new selection.
        TransactionListAdapter2.toggleCancellationDate(appointment);
        RecyclerView.Adapter<?> baseAdapter = application.outer;
        // The position is read at click time rather than captured at bind time, because rows can
        // move after binding.
        int position = application.getBindingAdapterPosition();
        // A count of 1 rebinds only the clicked row; for example, position 4 redraws row 4 alone.
        baseAdapter.notifyItemRangeChanged(position, 1);
    }

    public CountClickListener(TransactionListAdapter2.TransactionViewHolder application, Appointment appointment) {
        this.application = application;
        this.appointment = appointment;
    }
}
