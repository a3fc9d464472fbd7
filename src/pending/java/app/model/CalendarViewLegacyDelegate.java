/*
 * Groups a flat list of segments into rows, links each row's segments into a ring, and measures
 * how every segment connects to the one after it. The constructor does all the work in order: it
 * splits the input on null entries and keeps the groups that pass CheckBox.isValid against the
 * layout bounds. It then rotates the first row to a chosen start and reclassifies OUTER and INNER
 * kinds by distance from the bounds edges. Finally it attaches a link with source and target
 * points and along and cross gaps to each segment. format and toString join the rows with ':'.
 */
package app.model;

import java.util.ArrayList;

public final class CalendarViewLegacyDelegate {
  private int emptyRows = 0;
  
  public AbsoluteLayout layout;
  
  /**
   * Groups that passed isValid, in input order, each keeping its segments in insertion order.
   */
  public ArrayList<CheckBox> rows = new ArrayList<CheckBox>();
  
  public CalendarViewLegacyDelegate(AbsoluteLayout layout, final ArrayList<Checkable> input) {
    this.layout = layout;
    CheckBox checkBox = new CheckBox();
    // A null entry closes the current row; the segments of a row form a circular linked list.
    for (Checkable segment : input) {
      // Each null closes the current group, so consecutive nulls yield empty groups that are still
      // tested by isValid.
      if (segment == null) {
        if (checkBox.isValid(this.layout.getBounds())) {
          this.rows.add(checkBox);
        } else {
          checkBox.clear();
          this.emptyRows++;
        } 
        checkBox = new CheckBox();
      } else {
        if (checkBox.segments.isEmpty()) {
          segment.next = segment;
          segment.previous = segment;
        } else {
          // The new segment is spliced between the last one and the first (last.next), so the ring
          // stays closed: with A and B linked, adding C gives A→B→C→A.
          Checkable last = checkBox.segments.get(checkBox.segments.size() - 1);
          last.next.previous = segment;
          segment.previous = last;
          segment.next = last.next;
          last.next = segment;
        } 
        checkBox.segments.add(segment);
      } 
    } 
    // The trailing group is closed the same way, so the input need not end with null.
    if (checkBox.isValid(this.layout.getBounds())) {
      this.rows.add(checkBox);
    } else {
      checkBox.clear();
      this.emptyRows++;
    } 
    if (this.rows.size() != 0) {
      CheckBox firstRow = this.rows.get(0);
      Checkable first = null;
      // Among segments with directionCode 68, a later one replaces the pick only when its end.y is
      // smaller by more than twice the x offset; e.g. current end (10,50) and candidate end
      // (14,40) give 50-40=10 > 8, so the candidate wins.
      for (Checkable segment : firstRow.segments) {
        if (segment.directionCode() == 68 && (first == null || first.end.y - segment.end.y > (Math.abs(segment.end.x - first.end.x) << 1)))
          first = segment; 
      } 
      // Rotates the first row so that it starts with the chosen segment.
      while (first != null && firstRow.segments.get(0) != first) {
        // Only the list order changes; the next/previous ring links stay as built. A null pick
        // leaves the row unrotated.
        ArrayList<Checkable> arrayList = firstRow.segments;
        arrayList.add(arrayList.remove(0));
      } 
    } 
    for (CheckBox row : this.rows) {
      AbsoluteLayout absoluteLayout = this.layout;
      for (Checkable segment : row.segments) {
        AbsSeekBar bounds = absoluteLayout.getBounds();
        // These reduce to bounds.right and bounds.bottom; widths and heights are inclusive,
        // right-left+1.
        int maxX = bounds.left + bounds.right - bounds.left + 1 - 1;
        int maxY = bounds.top + bounds.bottom - bounds.top + 1 - 1;
        // OUTER becomes OUTER_IN when the start lies far enough in from the edge tied to its
        // direction: 15% of the width for RIGHT and UP, 30% of the height for LEFT and DOWN. For
        // example, left 0 and right 99 (width 100) with a RIGHT segment at start.x 80 give
        // 99-80=19 > 15, so the segment becomes OUTER_IN.
        if (segment.kind == CalendarViewMaterialDelegate.OUTER) {
          switch (segment.direction) {
            case RIGHT:
              if (maxX - segment.start.x > (bounds.right - bounds.left + 1) * 0.15F)
                segment.kind = CalendarViewMaterialDelegate.OUTER_IN; 
              break;
            case UP:
              if (segment.start.x - bounds.left > (bounds.right - bounds.left + 1) * 0.15F)
                segment.kind = CalendarViewMaterialDelegate.OUTER_IN; 
              break;
            case LEFT:
              if (maxY - segment.start.y > (bounds.bottom - bounds.top + 1) * 0.3F)
                segment.kind = CalendarViewMaterialDelegate.OUTER_IN; 
              break;
            case DOWN:
              if (segment.start.y - bounds.top > (bounds.bottom - bounds.top + 1) * 0.3F)
                segment.kind = CalendarViewMaterialDelegate.OUTER_IN; 
              break;
          } 
        } else if (segment.kind == CalendarViewMaterialDelegate.INNER) {
          switch (segment.direction) {
            case RIGHT:
              if (segment.start.x - bounds.left > (bounds.right - bounds.left + 1) * 0.3F)
                segment.kind = CalendarViewMaterialDelegate.INNER_OUT; 
              break;
            case UP:
              if (maxX - segment.start.x > (bounds.right - bounds.left + 1) * 0.3F)
                segment.kind = CalendarViewMaterialDelegate.INNER_OUT; 
              break;
            case LEFT:
              if (segment.start.y - bounds.top > (bounds.bottom - bounds.top + 1) * 0.7F)
                segment.kind = CalendarViewMaterialDelegate.INNER_OUT; 
              break;
            case DOWN:
              if (maxY - segment.start.y > (bounds.bottom - bounds.top + 1) * 0.7F)
                segment.kind = CalendarViewMaterialDelegate.INNER_OUT; 
              break;
          } 
        } 
        // Links the segment to the next one and measures the gap between them.
        AutoCompleteTextView link = segment.link = new AutoCompleteTextView();
        // Every row segment was linked into a ring, so next is set; in a one-segment row it is the
        // segment itself, which yields zero gaps.
        Checkable next = segment.next;
        link.source = segment;
        link.target = next;
        // Points are built as (y, x): the first AbsSpinner argument is always a y coordinate.
        if (segment.direction == CalendarView.DOWN || segment.direction == CalendarView.UP) {
          int min = Math.min(segment.start.y, segment.end.y);
          int max = Math.max(segment.start.y, segment.end.y);
          // For two vertical segments, crossDistance is their x offset and alongDistance is the
          // gap between their y ranges, with the points at the facing ends; e.g. y ranges 10..40
          // and 50..80 give points at y 40 and 50 and an along gap of 10.
          if (next.direction == CalendarView.DOWN || next.direction == CalendarView.UP) {
            link.crossDistance = Math.abs(segment.start.x - next.start.x);
            int otherMin = Math.min(next.start.y, next.end.y);
            int otherMax = Math.max(next.start.y, next.end.y);
            if (min > otherMax) {
              link.sourcePoint = new AbsSpinner(min, segment.start.x);
              link.targetPoint = new AbsSpinner(otherMax, next.start.x);
              link.alongDistance = (min - otherMax);
              continue;
            } 
            if (otherMin > max) {
              link.sourcePoint = new AbsSpinner(max, segment.start.x);
              link.targetPoint = new AbsSpinner(otherMin, next.start.x);
              link.alongDistance = (otherMin - max);
              continue;
            } 
            // When the ranges overlap, both points sit at the larger of the two minimum y values,
            // with no along gap.
            int overlap = Math.max(min, otherMin);
            link.sourcePoint = new AbsSpinner(overlap, segment.start.x);
            link.targetPoint = new AbsSpinner(overlap, next.start.x);
            link.alongDistance = 0.0F;
            continue;
          } 
          // When next is horizontal, the target sits on next's row with x clamped into next's x
          // range, and crossDistance is how far segment.start.x lies outside that range.
          int otherMin = Math.min(next.start.x, next.end.x);
          int otherMax = Math.max(next.start.x, next.end.x);
          if (segment.start.x < otherMin) {
            link.targetPoint = new AbsSpinner(next.start.y, otherMin);
            link.crossDistance = (otherMin - segment.start.x);
          } else if (segment.start.x > otherMax) {
            link.targetPoint = new AbsSpinner(next.start.y, otherMax);
            link.crossDistance = (segment.start.x - otherMax);
          } else {
            link.targetPoint = new AbsSpinner(next.start.y, segment.start.x);
            link.crossDistance = 0.0F;
          } 
          // The source keeps segment.start.x with next.start.y clamped into the segment's y range;
          // e.g. range 10..40 and next.start.y 55 give source y 40 and an along gap of 15.
          if (next.start.y < min) {
            link.sourcePoint = new AbsSpinner(min, segment.start.x);
            link.alongDistance = (min - next.start.y);
            continue;
          } 
          if (next.start.y > max) {
            link.sourcePoint = new AbsSpinner(max, segment.start.x);
            link.alongDistance = (next.start.y - max);
            continue;
          } 
          link.sourcePoint = new AbsSpinner(next.start.y, segment.start.x);
          link.alongDistance = 0.0F;
          continue;
        } 
        // Horizontal segments mirror the vertical case with x and y swapped.
        int min = Math.min(segment.start.x, segment.end.x);
        int max = Math.max(segment.start.x, segment.end.x);
        if (next.direction == CalendarView.LEFT || next.direction == CalendarView.RIGHT) {
          link.crossDistance = Math.abs(segment.start.y - next.start.y);
          int otherMin = Math.min(next.start.x, next.end.x);
          int otherMax = Math.max(next.start.x, next.end.x);
          if (min > otherMax) {
            link.sourcePoint = new AbsSpinner(segment.start.y, min);
            link.targetPoint = new AbsSpinner(next.start.y, otherMax);
            link.alongDistance = (min - otherMax);
            continue;
          } 
          if (otherMin > max) {
            link.sourcePoint = new AbsSpinner(segment.start.y, max);
            link.targetPoint = new AbsSpinner(next.start.y, otherMin);
            link.alongDistance = (otherMin - max);
            continue;
          } 
          int overlap = Math.max(min, otherMin);
          link.sourcePoint = new AbsSpinner(segment.start.y, overlap);
          link.targetPoint = new AbsSpinner(next.start.y, overlap);
          link.alongDistance = 0.0F;
          continue;
        } 
        int otherMin = Math.min(next.start.y, next.end.y);
        int otherMax = Math.max(next.start.y, next.end.y);
        if (segment.start.y < otherMin) {
          link.targetPoint = new AbsSpinner(otherMin, next.start.x);
          link.crossDistance = (otherMin - segment.start.y);
        } else if (segment.start.y > otherMax) {
          link.targetPoint = new AbsSpinner(otherMax, next.start.x);
          link.crossDistance = (segment.start.y - otherMax);
        } else {
          link.targetPoint = new AbsSpinner(segment.start.y, next.start.x);
          link.crossDistance = 0.0F;
        } 
        if (next.start.x < min) {
          link.sourcePoint = new AbsSpinner(segment.start.y, min);
          link.alongDistance = (min - next.start.x);
          continue;
        } 
        if (next.start.x > max) {
          link.sourcePoint = new AbsSpinner(segment.start.y, max);
          link.alongDistance = (next.start.x - max);
          continue;
        } 
        link.sourcePoint = new AbsSpinner(segment.start.y, next.start.x);
        link.alongDistance = 0.0F;
      } 
    } 
  }
  
  /**
   * Each row appends itself through appendTo with the given mode; with no rows the result is
   * empty.
   */
  public final String format(int mode) {
    StringBuilder stringBuilder = new StringBuilder();
    for (CheckBox checkBox : this.rows) {
      if (stringBuilder.length() != 0)
        stringBuilder.append(':'); 
      checkBox.appendTo(stringBuilder, mode);
    } 
    return stringBuilder.toString();
  }
  
  /**
   * Same output as format(0).
   */
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    for (CheckBox checkBox : this.rows) {
      if (stringBuilder.length() != 0)
        stringBuilder.append(':'); 
      checkBox.appendTo(stringBuilder, 0);
    } 
    return stringBuilder.toString();
  }
}
