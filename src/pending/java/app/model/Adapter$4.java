package app.model;

import java.util.Comparator;

public final class Adapter$4 implements Comparator<AbsoluteLayout> {
    private Adapter adapter;

    public Adapter$4(Adapter splitLocation) {
        this.adapter = splitLocation;
    }
    @Override
    public int compare(AbsoluteLayout layout1, AbsoluteLayout layout2) {
        // 按左边从小到大排序
        return layout1.getBounds().left
                - layout2.getBounds().left;
    }
}
