package app.model;

import java.util.List;

public final class EventDiffCallback extends ListDiff.Callback {
    private List<CardItem> newList;
    private List<CardItem> oldList;

    public EventDiffCallback(List<CardItem> list, List<CardItem> list2) {
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public final int getOldSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsSame(int i, int i2) {
        return this.oldList.get(i).info.id.equals(this.newList.get(i2).info.id);
    }

    @Override
    public final boolean areContentsSame(int i, int i2) {
        return this.oldList.get(i).state == this.newList.get(i2).state;
    }
}
