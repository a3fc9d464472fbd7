/*
 * On a click, reports a row to the adapter listener's onRemove through the holder it was given.
 */
package app.model;

public final class TransferRemoveClickListener implements android.view.View.OnClickListener {
    private UsernameAdapter adapter;
    private UsernameAdapter.ViewHolder holder;
    private int position;

    public TransferRemoveClickListener(UsernameAdapter usernameAdapter, int i, UsernameAdapter.ViewHolder viewHolder) {
        this.adapter = usernameAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(android.view.View v) {
        // holder.position is read at click time, so a recycled holder reports whatever position it
        // holds then, not the index given to the constructor.
        this.adapter.listener.onRemove(this.holder.position);
    }
}
