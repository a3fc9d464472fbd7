/*
 * Tells RecyclerView's DiffUtil how two CardItem lists differ: rows are matched by their
 * appointment's seriesId and counted as unchanged when their state values are equal.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;
import java.util.List;

public final class EventDiffCallback extends DiffUtil.Callback {
    private List<CardItem> newList;
    private List<CardItem> oldList;

    /**
     * The first argument is the old list and the second the new one; both are kept by reference.
     */
    public EventDiffCallback(List<CardItem> list, List<CardItem> list2) {
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The same appointment series at both positions means DiffUtil treats the rows as one item
        // that moved or changed.
        return this.oldList.get(oldItemPosition).message.appointment.seriesId.equals(this.newList.get(newItemPosition).message.appointment.seriesId);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // With ==, only the state field decides whether a matched row is redrawn.
        return this.oldList.get(oldItemPosition).state == this.newList.get(newItemPosition).state;
    }
}
