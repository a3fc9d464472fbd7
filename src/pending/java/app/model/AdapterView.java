/*
 * A region made of several layouts, which AdapterViewAnimator groups take one at a time through
 * layoutIndex; instances compare by bounds.top.
 */
package app.model;

import java.lang.Comparable;

import java.util.ArrayList;

/**
 * 由若干布局组成的区域, 按边界上边排序
 */
public final class AdapterView implements Comparable{
    public ArrayList<AbsoluteLayout> layouts = new ArrayList<>();
    public ArrayList<AdapterViewAnimator> animators = new ArrayList<>();
    public Adapter adapter;
    public AbsSeekBar bounds = null;
    public AbsSpinner[] startSpinners = null, endSpinners = null;
    public int minIndex = -1, maxIndex = -1;
    /**
     * Index of the next layout an AdapterViewAnimator will take; each new group advances it by
     * one.
     */
    public int layoutIndex = 0;

    public AdapterView(Adapter adapter) {
        this.adapter = adapter;
    }

    // 取边界的水平中点和下边之下的一行
    public static AbsSpinner toSpinner(AbsSeekBar bounds) {
        // With left 10, right 19, top 4 and bottom 7, the width is 10 and the height 4, giving
        // (15, 8).
        return new AbsSpinner(bounds.left + (bounds.right
                - bounds.left + 1) / 2, bounds.top
                + (bounds.bottom - bounds.top + 1));
    }

    @Override
    public int compareTo(Object o) {
        // bounds must be set and o must be an AdapterView, or this throws.
        return bounds.top - ((AdapterView) o).bounds.top;
    }
}
