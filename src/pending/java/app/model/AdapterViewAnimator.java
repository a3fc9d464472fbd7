/*
 * Builds a group from its view's next layout, then finds slot breakpoints in it and numbers them
 * in pairs. The constructor takes at most one layout at view.layoutIndex, advances that index and
 * marks itself as that layout's owner. Breakpoints whose span is a single cell or whose distance
 * is tiny are labelled -1 or 0 and dropped, and the rest are paired nearest first. getBounds and
 * evaluate compute the group's bounding box and occupancy grid once and cache them.
 */
package app.model;

import java.util.ArrayList;

public final class AdapterViewAnimator {
    public AdapterView view;
    public final ArrayList<AbsoluteLayout> layouts = new ArrayList<>();
    private char marker = '\0';
    private int index = -1;
    private byte[][] cache = null;
    public AbsSeekBar bounds = null;
    public int count = 0;

    public AdapterViewAnimator(AdapterView view) {
        this.view = view;
        // A layout is taken only while one is left, so a group built from an exhausted view stays
        // empty and skips all breakpoint work.
        int index = view.layoutIndex < view.layouts.size() ? view.layoutIndex : -1;
        if(index != -1) {
            // The post-increment makes the next group receive the following layout.
            AbsoluteLayout unit = view.layouts.size() > view.layoutIndex ? view.layouts.get(view.layoutIndex++) : null;
            unit.owner = this;
            layouts.add(unit);
        }
        if (!layouts.isEmpty()) {
            writeNumbers(0);

            //槽断点
            ArrayList<Checkable> breakpointList = new ArrayList<>();
            for (AbsoluteLayout unit : layouts) {
                CalendarViewLegacyDelegate calendarTextViewAdapter = unit.getDelegate();
                ArrayList<Checkable> options = new ArrayList<>();// 该布局中满足条件的断点
                AbsSeekBar unitBounds = calendarTextViewAdapter.layout.getBounds();
                // The height counts both edges: top 20 and bottom 59 give 40, so a span must be
                // under 4.0 to qualify.
                double length = unitBounds.bottom - unitBounds.top + 1;
                for (CheckBox pairList : calendarTextViewAdapter.pairLists) {
                    for (Checkable opt : pairList.items) {//断点集合
                        // A breakpoint is a candidate only if it is on the same line as its
                        // partner and its span is under a tenth of the layout height.
                        if (opt.line == opt.next.line) {
                            if (opt.span.length < 0.1 * length)
                                options.add(opt);
                        }
                    }
                }
                breakpointList.addAll(options);
            }
            //废弃非法断点与合并
            AbsSeekBar rect1 = getBounds();
            // The thresholds below use the height of the whole group, not of a single layout.
            float length = rect1.bottom - rect1.top + 1;
            // Each rejected breakpoint leaves the list together with its partner, and i steps back
            // once more when the partner sat before i. With [A, B, C], where B is rejected and A
            // is its partner, both go, i falls from 1 to -1 and the next pass reads C at 0.
            for (int i = 0; i < breakpointList.size(); i++) {
                Checkable option = breakpointList.get(i);
                // Label -1 marks a one-cell span and 0 a pair closer than 3% of the group height;
                // neither takes part in numbering.
                if (option.span.length == 1) {
                    option.label = -1;
                    breakpointList.remove(i);
                    option.next.label = -1;
                    if (breakpointList.indexOf(option.next) >= i) breakpointList.remove(option.next);
                    else if (breakpointList.remove(option.next)) i--;
                    i--;
                } else if (option.distance() < 0.03f * length) {
                    option.label = 0;
                    breakpointList.remove(i);
                    option.next.label = 0;
                    if (breakpointList.indexOf(option.next) >= i) breakpointList.remove(option.next);
                    else if (breakpointList.remove(option.next)) i--;
                    i--;
                }
            }
            int action = 1; // 断点序号计数,action=0 表示非槽断点
            // Each pass takes the remaining breakpoint with the smallest distance, so closer pairs
            // get lower numbers, and the strict comparison lets ties go to the earliest entry.
            while (!breakpointList.isEmpty()) {
                Checkable option = null;
                float dist = Float.MAX_VALUE;
                for (Checkable adc : breakpointList) {
                    float test = adc.distance();
                    if (test < dist) {
                        dist = test;
                        option = adc;
                    }
                }
                breakpointList.remove(option);
                Checkable testNearest = option.next;
                // The walk follows next links while the label is below the current number and the
                // line matches. A pair is numbered only if the walk stops on the option's line,
                // and the partner then leaves the list too.
                while (testNearest.label < action && option.line == testNearest.line)
                    testNearest = testNearest.next;
                if (option.line == testNearest.line) {
                    option.label = action;
                    breakpointList.remove(testNearest);
                    testNearest.label = action;
                    action++;
                }
            }
        }
    }

    //以空格连接各布局的描述
    public String writeNumbers(int coordinate) {
        // Descriptions "a" and "b" yield "a b", with no space at either end.
        StringBuilder builder = new StringBuilder();
        for (AbsoluteLayout layout : layouts) {
            if (builder.length() != 0) {
                builder.append(' ');
            }
            builder.append(layout.getDelegate().describe(coordinate));
        }
        return builder.toString();
    }

    //生成并缓存占用网格, 下标相对于边界左上角
    public byte[][] evaluate() {
        // The grid is built only once, so layouts added afterwards do not show in it.
        if (cache == null) {
            AbsSeekBar rect1 = getBounds();
            int rect2 = rect1.right - rect1.left + 1;
            int rect3 = rect1.bottom - rect1.top + 1;
            cache = new byte[rect2][rect3];
            for (AbsoluteLayout svgLayout : layouts) {
                for (ArrayList<ActivityChooserModel> golConnUnitList1 : svgLayout.lines) {
                    for (ActivityChooserModel unit : golConnUnitList1) {
                        // Each unit marks a horizontal run on row start.y. With bounds left 10 and
                        // top 20, a unit from (12,25) to (14,25) sets cells [2..4][5].
                        for (int i = unit.start.x; i <= unit.end.x; i++) {
                            cache[i - rect1.left][unit.start.y
                                    - rect1.top] = 1;
                        }
                    }
                }
            }
        }
        return cache;
    }

    public AbsSeekBar getBounds() {
        // The box is the union of all layout bounds and is kept after the first computation; with
        // no layouts it stays null, so toString needs at least one layout.
        if (bounds == null && !layouts.isEmpty()) {
            AbsSeekBar rect = layouts.get(0).getBounds();
            for (int i = 1; i < layouts.size(); i++) {
                rect.union(layouts.get(i).getBounds());
            }
            bounds = rect;
        }
        return bounds;
    }

    @Override
    public String toString() {
        return getBounds().toString();
    }
}
