/*
 * Marker type that adds nothing to Android's SpinnerAdapter.
 */
package o;

import android.widget.SpinnerAdapter;

public interface SpinnerItemAdapter extends SpinnerAdapter {

}
