/*
 * Splits an int at 10000: it tags the value "(3202)" or "(3203)" and maps it back into the lower
 * range.
 */
package app.model;

public final class AutofillPopupWindow extends InputContentInfo {
    public AutofillPopupWindow(SurfaceView surfaceView) {
        super(surfaceView);
    }

    @Override
    protected final void IconCompatParcelizer(java.lang.StringBuilder sb, int i) {
        if (i < 10000) {
            sb.append("(3202)");
        } else {
            sb.append("(3203)");
        }
    }

    /**
     * Values below 10000, negatives included, pass through unchanged, so 42 gives 42 while 10005
     * gives 5.
     */
    @Override
    protected final int RemoteActionCompatParcelizer(int i) {
        if (i < 10000) {
            return i;
        }
        return i - 10000;
    }
}
