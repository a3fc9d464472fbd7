/*
 * Click handler that forwards a tap to the view holder's adapter callback, passing the holder's
 * current binding adapter position as the clicked item.
 */
package app.model;

import android.view.View;

public final class ToggleClickListener2 implements View.OnClickListener {

    private TransactionAdapter3.TransactionViewHolder animator;

    public ToggleClickListener2(TransactionAdapter3.TransactionViewHolder animator) {
        this.animator = animator;
    }

    @Override
    public void onClick(View v) {
        animator.adapter.callback.onItemClick(animator.getBindingAdapterPosition());
    }
}
