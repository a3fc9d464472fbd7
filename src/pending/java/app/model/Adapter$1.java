package app.model;

import java.util.Comparator;

public final class Adapter$1 implements Comparator<AdapterView> {
    private Adapter adapter;

    public Adapter$1(Adapter splitLocation) {
        this.adapter = splitLocation;
    }
    @Override
    public int compare(AdapterView unit1, AdapterView unit2) {
        // Sorts ascending by top edge. The stored adapter is never read here.
        return unit1.bounds.top  // 按上边从上到下排序
                - unit2.bounds.top;
    }
}
