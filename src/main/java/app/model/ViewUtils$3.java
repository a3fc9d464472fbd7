package app.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

public final class ViewUtils$3 implements Runnable {
  public ViewUtils$3(int i, View view, ScrollView scrollView) {
    this.gravity = i;
    this.view = view;
    this.scrollView = scrollView;
  }

  private int gravity;
  private View view;
  private ScrollView scrollView;

  /**
   * The view must lie inside a ScrollView, since the loop climbs parents until it reaches one.
   * Ancestor tops are summed into an offset. BOTTOM aligns the view's bottom with the scroll
   * view's bottom, TOP scrolls to its top, and other gravities do nothing.
   */
  @Override
  public final void run() {
    if (this.gravity == Gravity.BOTTOM) {
      ViewParent parent = this.view.getParent();
      int bottom = this.view.getBottom();
      while (!(parent instanceof ScrollView)) {
        if (parent instanceof View) {
          bottom += ((View) parent).getTop();
        }
        parent = parent.getParent();
      }
      this.scrollView.smoothScrollTo(0, bottom - this.scrollView.getHeight());
    } else if (this.gravity == Gravity.TOP) {
      ViewParent parent = this.view.getParent();
      int top = this.view.getTop();
      while (!(parent instanceof ScrollView)) {
        if (parent instanceof View) {
          top += ((View) parent).getTop();
        }
        parent = parent.getParent();
      }
      this.scrollView.smoothScrollTo(0, top);
    }
  }
}
