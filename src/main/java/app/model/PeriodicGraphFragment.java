/*
 * Shows a bar chart of monthly amounts for one account and either a whole category or one
 * subcategory, and lets the user move a selection over thirteen chart positions (0 to 12). The
 * factory methods pack six ints into the arguments, onCreate copies them into fields, and onStart
 * registers a ChangeReceiver for local broadcasts. When the reload action arrives, the receiver
 * stores a free loader id and starts a cursor loader, and onLoadFinished hands the cursor to
 * bindData, which builds or refreshes the BarChartAdapter. The selected month lives in monthOffset
 * (-12 to 0), which maps to chart position monthOffset + 12. The arrow buttons, chart taps and
 * selectPosition all rewrite it together with the buttons' enabled state.
 */
package app.model;

import androidx.loader.content.CursorLoader;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

/**
 * Acts as its own loader callbacks, chart selection listener and chart label source, so
 * LoaderManager and ChartView call straight back into the methods below.
 */
public final class PeriodicGraphFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks,
        ChartView.SelectionListener,
        ChartView.LabelSource {

    // Counters that only steer the opaque branches in this class.
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] encodedChars = {};
    /**
     * Multiplier that decode mixes into each output character, scaled by that character's index.
     */
    private static long decodeKey = 8056365735132600242L;
    /**
     * Created by the first loader result and reused for every later one, so the range set on it at
     * creation stays in place across reloads.
     */
    private BarChartAdapter chartAdapter;
    private int accountRef;
    private int categoryRef;
    private RangeCallback rangeCallback;
    /**
     * Ids are chosen when the reload broadcast arrives; onCreateLoader and bindData compare a
     * loader's id against these two fields to tell the category query from the subcategory query.
     */
    private int categoryLoaderId;
    /**
     * -1 means the whole category is shown; any other value makes ChangeReceiver start the
     * subcategory loader instead of the category loader.
     */
    private int subcategoryRef;
    /**
     * -1 in endMonth or startMonth tells bindData to derive that bound from the layout and
     * monthOffset.
     */
    private int endMonth;
    /**
     * Months back from the newest one, kept between -12 and 0 by the arrow buttons; chart position
     * is always monthOffset + 12, so -3 is position 9.
     */
    private int monthOffset;
    private int startMonth;
    private int subcategoryLoaderId;
    private BroadcastReceiver changeReceiver;

    /**
     * Implemented by the host context (cast in onAttach) and told the chart position and matching
     * month offset after each selection that goes through onItemSelected.
     */
    public interface RangeCallback {
        void onRangeChanged(int position, int monthOffset);
    }

    /**
     * This method and the similar static setters and getters below give the inner ChangeReceiver
     * access to the loader ids and subcategory; each setter returns the id it stored.
     */
    static int storeCategoryLoaderId(PeriodicGraphFragment fragment, int loaderId) {
        flowState = (flowCounter + 83) % 128;
        fragment.categoryLoaderId = loaderId;
        flowState = (flowCounter + 107) % 128;
        return loaderId;
    }

    static int subcategoryRefOf(PeriodicGraphFragment fragment) {
        int step = flowCounter + 99;
        flowState = step % 128;
        int subcategoryRef = fragment.subcategoryRef;
        if (step % 2 == 0) {
            int quotient = 29 / 0;
        }
        flowState = (flowCounter + 51) % 128;
        return subcategoryRef;
    }

    static int categoryLoaderIdOf(PeriodicGraphFragment fragment) {
        flowCounter = (flowState + 69) % 128;
        int loaderId = fragment.categoryLoaderId;
        flowCounter = (flowState + 77) % 128;
        return loaderId;
    }

    static int subcategoryLoaderIdOf(PeriodicGraphFragment fragment) {
        int step = flowState + 71;
        flowCounter = step % 128;
        int loaderId = fragment.subcategoryLoaderId;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        flowState = (flowCounter + 91) % 128;
        return loaderId;
    }

    /**
     * Hands the receiver's second action to handleIntent with the fragment as receiver.
     */
    static void handleBroadcast(PeriodicGraphFragment fragment, Intent intent) {
        flowCounter = (flowState + 65) % 128;
        fragment.handleIntent(intent);
        int step = flowCounter + 71;
        flowState = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int quotient = 55 / 0;
    }

    static int storeSubcategoryLoaderId(PeriodicGraphFragment fragment, int loaderId) {
        flowCounter = (flowState + 79) % 128;
        fragment.subcategoryLoaderId = loaderId;
        flowCounter = (flowState + 107) % 128;
        return loaderId;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        flowCounter = (flowState + 69) % 128;
        // Results arrive from loaders made in onCreateLoader; bindData uses the loader's id to
        // decide whether this is the category or the subcategory series.
        bindData(loader, (Cursor) data);
        int step = flowState + 61;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Passes -1 for start and end, so bindData later derives the visible months from monthOffset
     * and the layout.
     */
    public static PeriodicGraphFragment newSubcategoryInstance(int accountRef, int categoryRef, int subcategoryRef, int monthOffset) {
        flowCounter = (flowState + 35) % 128;
        PeriodicGraphFragment fragment = newInstance(accountRef, categoryRef, subcategoryRef, monthOffset, -1, -1);
        flowState = (flowCounter + 83) % 128;
        return fragment;
    }

    /**
     * Each value goes into the Bundle under a fixed key so onCreate can read it back, also after
     * the system recreates the fragment; -1 for startMonth or endMonth is the marker that bindData
     * replaces.
     */
    public static PeriodicGraphFragment newInstance(int accountRef, int categoryRef, int subcategoryRef, int monthOffset, int startMonth, int endMonth) {
        PeriodicGraphFragment fragment = new PeriodicGraphFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        args.putInt("EXTRA_CATEGORY_REF", categoryRef);
        args.putInt("EXTRA_SUBCATEGORY_REF", subcategoryRef);
        args.putInt("EXTRA_DELTA", monthOffset);
        args.putInt("EXTRA_START", startMonth);
        args.putInt("EXTRA_END", endMonth);
        fragment.setArguments(args);
        flowCounter = (flowState + 97) % 128;
        return fragment;
    }

    /**
     * Subcategory -1 makes the receiver load the category series; the month window is left for
     * bindData to derive.
     */
    public static PeriodicGraphFragment newCategoryInstance(int accountRef, int categoryRef, int monthOffset) {
        flowCounter = (flowState + 3) % 128;
        PeriodicGraphFragment fragment = newSubcategoryInstance(accountRef, categoryRef, -1, monthOffset);
        int step = flowState + 3;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        flowState = (flowCounter + 105) % 128;
        super.onCreate(bundle);
        // Copies the factory arguments into fields; the rest of the class reads only the fields,
        // which later calls such as updateSelection and the buttons overwrite.
        this.accountRef = getArgs().getInt("EXTRA_ACCOUNT_REF");
        this.categoryRef = getArgs().getInt("EXTRA_CATEGORY_REF");
        this.subcategoryRef = getArgs().getInt("EXTRA_SUBCATEGORY_REF");
        this.monthOffset = getArgs().getInt("EXTRA_DELTA");
        this.startMonth = getArgs().getInt("EXTRA_START");
        this.endMonth = getArgs().getInt("EXTRA_END");
        flowState = (flowCounter + 57) % 128;
    }

    @Override
    public final void onAttach(Context activity) {
        int step = flowState + 93;
        flowCounter = step % 128;
        super.onAttach(activity);
        // The host must implement RangeCallback; any other context fails this cast with a
        // ClassCastException during attach.
        this.rangeCallback = (RangeCallback) activity;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int step = flowCounter + 47;
        flowState = step % 128;
        super.onViewCreated(view, savedInstanceState);
        // Some layouts may lack the arrow buttons, so both lookups can return null, and the
        // listener is attached only when both exist.
        ImageButton nextButton = (ImageButton) view.findViewById(R.id.fragment_graph_next_month_button);
        ImageButton previousButton = (ImageButton) view.findViewById(R.id.fragment_graph_previous_month_button);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (nextButton != null && previousButton != null) {
            // One listener serves both buttons and branches on the clicked view's id.
            View.OnClickListener listener = clicked -> {
                if (clicked.getId() != R.id.fragment_graph_next_month_button) {
                    if (clicked.getId() == R.id.fragment_graph_previous_month_button) {
                        int offset = this.monthOffset;
                        // Go back at most twelve months.
                        if (offset > -12) {
                            flowCounter = (flowState + 115) % 128;
                            // Example: at offset -3 a press moves to -4 and shifts the adapter's
                            // selection one bar to the left.
                            this.monthOffset = offset - 1;
                            this.chartAdapter.moveSelection(-1);
                            // Position 0 is the oldest bar (offset -12), so there is nothing
                            // further back to step to.
                            if (this.chartAdapter.selectedIndex == 0) {
                                flowCounter = (flowState + 61) % 128;
                                previousButton.setEnabled(false);
                            }
                            // Stepping back always leaves a newer month to return to, so next is
                            // re-enabled.
                            nextButton.setEnabled(true);
                        }
                    }
                } else {
                    int offset = this.monthOffset;
                    // Offset 0 is the newest month, so next works only while the offset is
                    // negative; from -1 it reaches 0 and position 12, which disables the button.
                    if (offset < 0) {
                        this.monthOffset = offset + 1;
                        this.chartAdapter.moveSelection(1);
                        if (this.chartAdapter.selectedIndex == 12) {
                            flowState = (flowCounter + 63) % 128;
                            nextButton.setEnabled(false);
                        }
                        previousButton.setEnabled(true);
                    }
                }
                BarChartAdapter adapter = this.chartAdapter;
                if (adapter != null) {
                    int selectStep = flowState + 15;
                    flowCounter = selectStep % 128;
                    // Re-reports the adapter's position, so monthOffset is recomputed from it, and
                    // the range callback and button states follow the same path as a tap on the
                    // chart.
                    onItemSelected(adapter.selectedIndex);
                    if (selectStep % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                int endStep = flowCounter + 35;
                flowState = endStep % 128;
                if (endStep % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            };
            nextButton.setOnClickListener(listener);
            previousButton.setOnClickListener(listener);
            flowCounter = (flowState + 99) % 128;
        }
        int endStep = flowCounter + 103;
        flowState = endStep % 128;
        if (endStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        int size = View.MeasureSpec.getSize(0) + 53;
        int offset = TextUtils.indexOf("", '0', 0, 0) + 66;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] result = new Object[1];
        decode(size, offset, key, result);
        // The filter's two actions are decoded at run time; only intents carrying one of them
        // reach ChangeReceiver.onReceive.
        IntentFilter filter = new IntentFilter(((String) result[0]).intern());
        int size1 = 50 - (ViewConfiguration.getTouchSlop() >> 8);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset1 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 117;
        float pointLength = PointF.length(0.0F, 0.0F);
        char key1 = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] result1 = new Object[1];
        decode(size1, offset1, key1, result1);
        filter.addAction(((String) result1[0]).intern());
        // Each start creates a new receiver, and onStop unregisters this same instance, so onStart
        // and onStop must stay paired.
        this.changeReceiver = new ChangeReceiver((byte) 0);
        LocalBroadcasts.getInstance(getHostContext()).registerReceiver(this.changeReceiver, filter);
        // Reports the current account and category to the toolbar each time the fragment starts.
        publishSelection();
        int step = flowState + 95;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onStop() {
        flowCounter = (flowState + 3) % 128;
        // Removes the receiver registered in onStart, so a stopped fragment gets no reload
        // broadcasts.
        LocalBroadcasts.getInstance(getHostContext()).unregisterReceiver(this.changeReceiver);
        super.onStop();
        flowState = (flowCounter + 73) % 128;
    }

    @Override
    public final void onResume() {
        flowCounter = (flowState + 19) % 128;
        // Drops any loaders under the stored ids, so the receiver's next reload finds those ids
        // free again and creates new loaders through onCreateLoader.
        getLoaderManager().destroyLoader(this.categoryLoaderId);
        getLoaderManager().destroyLoader(this.subcategoryLoaderId);
        super.onResume();
        flowState = (flowCounter + 121) % 128;
    }

    /**
     * Switches to a whole category (subcategory -1) while keeping the selected month.
     */
    public final void showCategory(int categoryRef) {
        int step = flowCounter + 33;
        flowState = step % 128;
        loadCategory(categoryRef, this.monthOffset);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void loadCategory(int categoryRef, int monthOffset) {
        int step = flowState + 107;
        flowCounter = step % 128;
        updateSelection(categoryRef, -1, monthOffset);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Switches to one subcategory of the given category while keeping the selected month.
     */
    public final void showSubcategory(int categoryRef, int subcategoryRef) {
        flowCounter = (flowState + 63) % 128;
        updateSelection(categoryRef, subcategoryRef, this.monthOffset);
        flowCounter = (flowState + 13) % 128;
    }

    private void updateSelection(int categoryRef, int subcategoryRef, int monthOffset) {
        // Stores the new selection and reports the account and category to the toolbar under two
        // decoded keys; this method starts no loader itself.
        this.categoryRef = categoryRef;
        this.subcategoryRef = subcategoryRef;
        this.monthOffset = monthOffset;
        Bundle args = new Bundle();
        int size = 32 - Color.alpha(0);
        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        decode(size, offset, key, result);
        args.putInt(((String) result[0]).intern(), this.accountRef);
        int size1 = 33 - TextUtils.indexOf("", "", 0, 0);
        int offset1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32;
        char key1 = (char) (TextUtils.getCapsMode("", 0, 0) + 54859);
        Object[] result1 = new Object[1];
        decode(size1, offset1, key1, result1);
        args.putInt(((String) result1[0]).intern(), this.categoryRef);
        getToolbarCallbacks().requestSync(args);
        int step = flowCounter + 27;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void selectPosition(int position) {
        int step = flowState + 71;
        flowCounter = step % 128;
        // Moves the chart to a position from 0 to 12 from code; unlike onItemSelected, it does not
        // call the range callback.
        BarChartAdapter adapter = this.chartAdapter;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (adapter == null) {
            return;
        }
        // Clears any highlighted bar, sets the selection directly on the adapter, and then lets
        // the adapter's listener react to the change.
        adapter.highlightedIndex = -1;
        adapter.selectedIndex = position;
        BarChartAdapter.ChartListener changeListener = adapter.listener;
        if (changeListener != null) {
            flowCounter = (flowState + 95) % 128;
            changeListener.onDataChanged();
        }
        // Example: position 9 gives monthOffset -3.
        this.monthOffset = position - 12;
        // The arrows are updated only when activity.isContentRightVisible() is false, which is the
        // layout in which bindData makes them visible.
        if (!activity.isContentRightVisible()) {
            View view = getView();
            ImageButton nextButton = (ImageButton) view.findViewById(R.id.fragment_graph_next_month_button);
            ImageButton previousButton = (ImageButton) view.findViewById(R.id.fragment_graph_previous_month_button);
            // Position 0 disables previous, position 12 disables next, and any position in between
            // enables both.
            if (this.chartAdapter.selectedIndex != 0) {
                if (this.chartAdapter.selectedIndex == 12) {
                    previousButton.setEnabled(true);
                    nextButton.setEnabled(false);
                    return;
                }
                previousButton.setEnabled(true);
                nextButton.setEnabled(true);
            } else {
                previousButton.setEnabled(false);
                nextButton.setEnabled(true);
            }
        }
    }

    public final int positionOffset() {
        flowState = (flowCounter + 29) % 128;
        // First position of the visible window: the adapter's minIndex once the chart exists,
        // otherwise the same six-bar start that bindData computes. For example, monthOffset -3
        // gives 9 - 6 + 1 = 4.
        int positionOffset = baseOffset() - 6 + 1;
        BarChartAdapter adapter = this.chartAdapter;
        if (adapter != null) {
            positionOffset = adapter.minIndex;
            flowCounter = (flowState + 27) % 128;
        }
        flowCounter = (flowState + 77) % 128;
        return positionOffset;
    }

    public final int baseOffset() {
        int step = flowState + 125;
        flowCounter = step % 128;
        // Last position of the window: monthOffset + 12 (for example, -3 gives 9) until an adapter
        // exists, and then its maxIndex.
        int result = this.monthOffset + 12;
        BarChartAdapter adapter = this.chartAdapter;
        if (adapter != null) {
            int adapterStep = flowState + 75;
            flowCounter = adapterStep % 128;
            result = adapter.maxIndex;
            if (adapterStep % 2 != 0) {
                int quotient = 98 / 0;
            }
        }
        return result;
    }

    private void resetPosition() {
        flowState = (flowCounter + 109) % 128;
        // Brings the chart back to the month in monthOffset after new data is bound; for example,
        // offset -2 selects position 10.
        selectPosition(this.monthOffset + 12);
        int step = flowState + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void publishSelection() {
        // Same report as updateSelection, but with the stored account and category and without
        // changing them.
        Bundle args = new Bundle();
        int size = 31 - TextUtils.lastIndexOf("", '0', 0, 0);
        int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        Object[] result = new Object[1];
        decode(size, offset, key, result);
        args.putInt(((String) result[0]).intern(), this.accountRef);
        int size1 = View.MeasureSpec.getSize(0) + 33;
        float minVolume = AudioTrack.getMinVolume();
        int offset1 = 32 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key1 = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 54859);
        Object[] result1 = new Object[1];
        decode(size1, offset1, key1, result1);
        args.putInt(((String) result1[0]).intern(), this.categoryRef);
        getToolbarCallbacks().requestSync(args);
        int step = flowState + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onItemSelected(int position) {
        flowCounter = (flowState + 35) % 128;
        // Chart taps and the arrow buttons end here: position p becomes monthOffset p - 12 and is
        // passed to the host before the buttons are updated.
        int offset = this.monthOffset = position - 12;
        this.rangeCallback.onRangeChanged(position, offset);
        if (!activity.isContentRightVisible()) {
            int step = flowCounter + 123;
            flowState = step % 128;
            ImageButton nextButton = (ImageButton) getView().findViewById(R.id.fragment_graph_next_month_button);
            ImageButton previousButton = (ImageButton) getView().findViewById(R.id.fragment_graph_previous_month_button);
            if (step % 2 == 0) {
                int selected = this.chartAdapter.selectedIndex;
                int length = ((Object[]) null).length;
            }
            // At either end only the blocked button is changed; the other keeps whatever state the
            // click listener or selectPosition gave it.
            if (this.chartAdapter.selectedIndex == 0) {
                previousButton.setEnabled(false);
                return;
            }
            if (this.chartAdapter.selectedIndex != 12) {
                nextButton.setEnabled(true);
                previousButton.setEnabled(true);
                flowCounter = (flowState + 41) % 128;
                return;
            }
            flowCounter = (flowState + 99) % 128;
            nextButton.setEnabled(false);
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        int step = flowCounter + 35;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Ids are checked in category-then-subcategory order, and each URI is built from the
        // fields as they are when the loader is created.
        if (id == this.categoryLoaderId) {
            Uri uri = ProviderContract2.Graph.categoryUri(this.accountRef, this.categoryRef);
            // A null projection asks for all columns, and null selection and sort order leave
            // filtering and ordering to the provider.
            return new CursorLoader(getHostContext(), uri, null, null, null, null);
        }
        if (id == this.subcategoryLoaderId) {
            Uri uri = ProviderContract2.Graph.subcategoryUri(this.accountRef, this.categoryRef, this.subcategoryRef);
            return new CursorLoader(getHostContext(), uri, null, null, null, null);
        }
        flowState = (flowCounter + 69) % 128;
        return null;
    }

    private void bindData(Loader<Cursor> loader, Cursor data) {
        int loaderId = loader.getId();
        boolean isTablet = activity.isContentRightVisible();
        ChartView chartView = (ChartView) getView().findViewById(R.id.fragment_periodic_financial_graph_view);
        if (isTablet) {
            // This fragment becomes the chart's info window listener only when
            // isContentRightVisible() is true.
            chartView.setOnInfoWindowDrawListener(this);
        }
        // Resolving -1 bounds: with isContentRightVisible() false, the window ends at the selected
        // month and spans six bars. For example, monthOffset -3 gives end 9 and start 4. Otherwise
        // the window runs from 0 to 13.
        int endMonth = this.endMonth;
        if (endMonth == -1) {
            if (!isTablet) {
                endMonth = this.monthOffset + 12;
            } else {
                flowCounter = (flowState + 69) % 128;
                endMonth = 13;
            }
        }
        int startMonth = this.startMonth;
        if (startMonth == -1) {
            if (!isTablet) {
                startMonth = endMonth - 6 + 1;
            } else {
                startMonth = 0;
            }
        }
        // The adapter is created and given its range only on the first result from either loader;
        // later results swap the cursor into the existing adapter, so the range is not recomputed.
        if (loaderId == this.categoryLoaderId) {
            BarChartAdapter adapter = this.chartAdapter;
            if (adapter == null) {
                this.chartAdapter = new BarChartAdapter(getHostContext(), data, "amount", "", "periodName", "maxAmount", isTablet);
                this.chartAdapter.setRange(startMonth, endMonth);
                chartView.setAdapter(this.chartAdapter);
                chartView.setOnItemSelectedListener(this);
            } else {
                chartView.setAdapter(adapter);
                this.chartAdapter.updateCursor(data);
                chartView.setOnItemSelectedListener(this);
            }
        } else if (loaderId == this.subcategoryLoaderId) {
            BarChartAdapter adapter = this.chartAdapter;
            if (adapter == null) {
                this.chartAdapter = new BarChartAdapter(getHostContext(), data, "amount", "", "periodName", "maxAmount", isTablet);
                this.chartAdapter.setRange(startMonth, endMonth);
                chartView.setAdapter(this.chartAdapter);
                chartView.setOnItemSelectedListener(this);
            } else {
                chartView.setAdapter(adapter);
                this.chartAdapter.updateCursor(data);
                chartView.setOnItemSelectedListener(this);
            }
        }
        // Runs after the adapter exists, so selectPosition does not return early and the selection
        // and buttons match monthOffset.
        resetPosition();
        // The title comes from the last row's category name; an empty or null cursor leaves the
        // title, toolbar and buttons as they were.
        if (data != null && data.moveToLast()) {
            TextView categoryNameView = (TextView) getView().findViewById(R.id.fragment_periodic_financial_category_name);
            String categoryName = data.getString(data.getColumnIndex("categoryName"));
            String title = null;
            if (loaderId == this.categoryLoaderId) {
                // Category and subcategory results use different format strings; a subcategory row
                // without a name gets a third string resource as the format argument.
                title = String.format(resolveString(2131886437), categoryName);
            } else if (loaderId == this.subcategoryLoaderId) {
                if (categoryName != null) {
                    flowState = (flowCounter + 107) % 128;
                    title = String.format(resolveString(2131886438), categoryName);
                } else {
                    title = String.format(resolveString(2131886438), resolveString(2131886439));
                }
            }
            categoryNameView.setText(title);
            // When isContentRightVisible() is false, the arrows appear only once data has arrived,
            // and the name moves from the text view to the toolbar.
            if (!isTablet) {
                ImageButton nextButton = (ImageButton) getView().findViewById(R.id.fragment_graph_next_month_button);
                ImageButton previousButton = (ImageButton) getView().findViewById(R.id.fragment_graph_previous_month_button);
                nextButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                if (categoryName != null) {
                    flowCounter = (flowState + 61) % 128;
                    setToolbarTitle(categoryName);
                } else {
                    setToolbarTitle(null);
                }
                categoryNameView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final ArrayList<String> getLabels(int index) {
        ArrayList<String> labels = new ArrayList<>();
        // The chart passes a bar index that is used as a cursor row, so the labels come from the
        // same cursor the adapter draws from.
        Cursor data = this.chartAdapter.getCursor();
        // An index outside the cursor's rows returns an empty list.
        if (data.moveToPosition(index)) {
            CursorRow row = new CursorRow(data);
            // The amount column is read as text and parsed exactly; a null or non-numeric value
            // makes the BigDecimal constructor throw.
            BigDecimal amount = new BigDecimal(row.cursor.getString(row.cursor.getColumnIndex("amount")));
            String periodName = row.cursor.getString(row.cursor.getColumnIndex("longPeriodName"));
            // Three labels in this order: a fixed heading word, the long period name, then the
            // amount formatted by DutchTextFormatter.
            labels.add("Uitgaven");
            labels.add(periodName);
            labels.add(DutchTextFormatter.formatAmount(amount, true, true));
            flowCounter = (flowState + 69) % 128;
        }
        return labels;
    }

    // Returns the lowest loader id that is not in use yet, starting at 1.
    static int firstFreeLoaderId(PeriodicGraphFragment fragment) {
        LoaderManager registry = fragment.getLoaderManager();
        flowCounter = (flowState + 65) % 128;
        int count = 1;
        // Scans ids 1, 2, 3 and so on, and stops at the first id with no loader; with loaders at 1
        // and 2 the result is 3.
        while (registry.getLoader(count) != null) {
            count++;
            flowCounter = (flowState + 105) % 128;
        }
        return count;
    }

    // Returns the lowest loader id that is not in use yet, starting at 1.
    static int nextFreeLoaderId(PeriodicGraphFragment fragment) {
        LoaderManager registry = fragment.getLoaderManager();
        flowCounter = (flowState + 105) % 128;
        int count = 1;
        // Same scan as firstFreeLoaderId; the receiver uses this one for the subcategory loader
        // and the other for the category loader.
        while (registry.getLoader(count) != null) {
            count++;
        }
        int step = flowState + 107;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return count;
    }

    // Builds a string from the encoded character table.
    private static void decode(int size, int offset, char key, Object[] out) {
        String decoded;
        // The loop index is the static StringDecoderState.position, which decodeAction shares, so
        // both hold the same lock for the whole loop.
        synchronized (StringDecoderState.lock) {
            char[] chars = new char[size];
            StringDecoderState.position = 0;
            while (StringDecoderState.position < size) {
                // Character i is table[i + offset] XORed with i * decodeKey and with key, so size
                // sets the length and offset picks the slice of the table.
                chars[StringDecoderState.position] = (char) (encodedChars[StringDecoderState.position + offset]
                        ^ StringDecoderState.position * decodeKey ^ key);
                StringDecoderState.position++;
            }
            decoded = new String(chars);
        }
        // The string is returned through out[0], and callers intern it before use.
        out[0] = decoded;
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        int step = flowCounter + 53;
        flowState = step % 128;
        if (step % 2 == 0) {
            int quotient = 51 / 0;
        }
    }

    @Override
    public final int getTitleRes() {
        flowState = (flowCounter + 67) % 128;
        int step = flowCounter + 5;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return -1;
    }

    @Override
    public final int getLayoutRes() {
        flowState = (flowCounter + 63) % 128;
        int step = flowState + 37;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return 2131558509;
    }

    // Reloads the graph or forwards the intent when a matching broadcast arrives.
    final class ChangeReceiver extends BroadcastReceiver {
        private static int receiverState = 1;
        private static int receiverCounter;
        private static char[] encodedActions = {};
        private static long actionKey = -6054772771529976644L;
        /**
         * Set to the enclosing fragment; the receiver does all its work through that fragment's
         * static accessors.
         */
        private PeriodicGraphFragment fragment;

        private ChangeReceiver() {
            this.fragment = PeriodicGraphFragment.this;
        }

        /**
         * The byte argument is ignored; onStart creates the receiver through this constructor.
         */
        ChangeReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int size = ExpandableListView.getPackedPositionGroup(0L) + 53;
            long uptimeMillis = SystemClock.uptimeMillis();
            char key = (char) (AndroidCharacter.getMirror('0') + 39572);
            Object[] result = new Object[1];
            decodeAction(size, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, key, result);
            // First action means reload. A subcategoryRef other than -1 starts the subcategory
            // loader, otherwise the category loader, each under a free id that is stored before
            // initLoader so onCreateLoader can match it.
            if (((String) result[0]).intern().equals(action)) {
                if (subcategoryRefOf(this.fragment) != -1) {
                    storeSubcategoryLoaderId(this.fragment, nextFreeLoaderId(this.fragment));
                    this.fragment.getLoaderManager()
                            .initLoader(subcategoryLoaderIdOf(this.fragment), null, this.fragment);
                    return;
                }
                receiverCounter = (receiverState + 63) % 128;
                storeCategoryLoaderId(this.fragment, firstFreeLoaderId(this.fragment));
                this.fragment.getLoaderManager()
                        .initLoader(categoryLoaderIdOf(this.fragment), null, this.fragment);
                receiverCounter = (receiverState + 119) % 128;
                return;
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int size1 = 51 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int offset1 = 53 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char key1 = (char) (Color.green(0) + 48982);
            Object[] result1 = new Object[1];
            decodeAction(size1, offset1, key1, result1);
            // Second action: passed on through handleBroadcast. Intents with any other action do
            // nothing here.
            if (((String) result1[0]).intern().equals(action)) {
                handleBroadcast(this.fragment, intent);
                receiverState = (receiverCounter + 13) % 128;
            }
        }

        // Builds a string from this receiver's encoded character table.
        private static void decodeAction(int size, int offset, char key, Object[] out) {
            String decoded;
            synchronized (StringDecoderState.lock) {
                char[] chars = new char[size];
                StringDecoderState.position = 0;
                while (StringDecoderState.position < size) {
                    // Same scheme as decode, but with this receiver's table and actionKey; it
                    // holds the same shared lock because position is the same static counter.
                    chars[StringDecoderState.position] = (char) (encodedActions[StringDecoderState.position + offset]
                            ^ StringDecoderState.position * actionKey ^ key);
                    StringDecoderState.position++;
                }
                decoded = new String(chars);
            }
            out[0] = decoded;
        }
    }
}
