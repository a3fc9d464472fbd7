/*
 * Shows a spinner of accounts fed by a CursorLoader whose query is chosen from a styled list-type
 * attribute; without that attribute no loader is created. The loader is registered and started
 * when the view is attached to a window, and unregistered and reset when it is detached. Each
 * finished load swaps the cursor into the adapter, sets a selection from a restored position or
 * from the Listener, and then tells the Listener about the current row. The selected position is
 * kept through instance-state saving in SavedState and is applied on the next load.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

public class AccountSpinner extends androidx.appcompat.widget.AppCompatSpinner implements Loader.OnLoadCompleteListener<Cursor> {
    public AccountSpinnerAdapter adapter;
    private Listener selectionListener;
    private Loader<Cursor> loader;
    /**
     * True between registering on attach and unregistering on detach. It prevents registering
     * twice and prevents resetting a loader that was never started.
     */
    private boolean loaderAttached;
    private boolean preserveSelection;
    /**
     * Position restored from saved state; -1 when no position is waiting to be applied.
     */
    private int pendingSelection = -1;

    public AccountSpinner(Context context) {
        this(context, null);
    }

    public AccountSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init(context, attributeSet, 0);
    }

    public AccountSpinner(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.init(context, attributeSet, defStyle);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyle) {
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setMinimumHeight(context.getResources().getDimensionPixelSize(2131165442));
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                AppResources.Styleable.ACCOUNT_SPINNER, defStyle, 0);
        // Index 0 holds the list type, with -1 when it is absent. Indices 1 and 3 are passed to
        // the adapter, and index 2 sets preserveSelection.
        int listType = typedArray.getInt(0, -1);
        boolean adapterFlag = typedArray.getBoolean(1, false);
        boolean adapterDefaultFlag = typedArray.getBoolean(3, true);
        this.preserveSelection = typedArray.getBoolean(2, false);
        typedArray.recycle();
        // The adapter is created and set before any loader exists, so onLoadComplete always has an
        // adapter to swap the cursor into.
        this.setAdapter(this.adapter = new AccountSpinnerAdapter(context, adapterDefaultFlag, adapterFlag));
        if (listType != -1) {
            this.loader = createLoader(context, AccountListType.fromId(listType));
        }
    }

    // Builds the cursor loader whose uri and selection depend on the kind of account list.
    private static CursorLoader createLoader(Context context, AccountListType listType) {
        Uri uri = UriFactory.Accounts.uri();
        String selection = null;
        // BALANCE_ACCOUNTS takes the default branch, which uses the accounts uri with no
        // selection. CROSS_SELL_ACCOUNTS changes only the uri and also leaves the selection null.
        switch (listType) {
            case PAYMENT_ACCOUNTS:
                selection = "internalPayment=true";
                break;
            case PAYMENT_REQUEST_ACCOUNTS: {
                String productGroup = new StringBuilder().append("productGroup=")
                        .append(AccountFeature.BETALEN_LENEN).toString();
                // The conditions are joined with commas, giving productGroup=<value of
                // AccountFeature.BETALEN_LENEN>,externalPayment=true,isAllowedIdealAccount=true.
                selection = new StringBuilder().append(productGroup).append(",").append("externalPayment=true")
                        .append(",").append("isAllowedIdealAccount=true").toString();
                break;
            }
            case CROSS_SELL_ACCOUNTS:
                uri = UriFactory.Accounts.summaryUri();
                break;
            case IDEAL_ACCOUNTS:
                selection = new StringBuilder().append("externalPayment=true").append(",")
                        .append("isAllowedIdealAccount=true").toString();
                break;
            default:
                break;
        }
        // Selection arguments and sort order are null, so the provider receives the selection
        // string exactly as built.
        return new CursorLoader(context, uri, null, selection, null, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag stops a second attach from registering the listener again; 0 is the loader id
        // handed back to the listener with each result.
        if (!this.loaderAttached && this.loader != null) {
            this.loader.registerListener(0, this);
            this.loader.startLoading();
            this.loaderAttached = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.loaderAttached) {
            this.loader.unregisterListener(this);
            // Resetting after unregistering stops the loader and drops its data, so the next
            // attach starts a fresh load.
            this.loader.reset();
            this.loaderAttached = false;
        }
    }

    @Override
    public final void onLoadComplete(Loader<Cursor> loader, Cursor data) {
        // The restored position wins unless preserveSelection is set; otherwise the listener picks
        // the index. pendingSelection is cleared once applied, so only the next cursor uses it.
        this.adapter.swapCursor(data);
        int selection;
        if (!this.preserveSelection && (selection = this.pendingSelection) != -1) {
            this.setSelection(selection);
            this.pendingSelection = -1;
        } else {
            Listener listener = this.selectionListener;
            if (listener != null) {
                this.setSelection(listener.getSelectionIndex(this.getCurrentCursor()));
            }
        }
        // This callback runs after the selection is set, so getCurrentCursor already points at the
        // newly chosen row.
        Listener listener = this.selectionListener;
        if (listener != null) {
            listener.onCursorChanged(this.getCurrentCursor());
        }
    }

    /**
     * Wraps the adapter's cursor and moves it to the selected row. With nothing selected the
     * position is -1, which leaves the cursor before the first row.
     */
    private CursorWrapper getCurrentCursor() {
        CursorWrapper accountCursor = new CursorWrapper(this.adapter.getCursor());
        int position = this.getSelectedItemPosition();
        accountCursor.cursor.moveToPosition(position);
        return accountCursor;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        // Only the selected position is added on top of the superclass state.
        savedState.selectedPosition = this.getSelectedItemPosition();
        return savedState;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> sparseArray) {
        // Freezing only this view saves the spinner's own state and skips its children; the thaw
        // in dispatchRestoreInstanceState mirrors this.
        this.dispatchFreezeSelfOnly(sparseArray);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The position is stored rather than applied, because the cursor may not be loaded yet.
        // onLoadComplete applies it unless preserveSelection is set.
        this.pendingSelection = savedState.selectedPosition;
        this.requestLayout();
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> sparseArray) {
        this.dispatchThawSelfOnly(sparseArray);
    }

    public void setListener(Listener accountSelectionListener) {
        this.selectionListener = accountSelectionListener;
    }

    public interface Listener {
        int getSelectionIndex(CursorWrapper cursor);

        void onCursorChanged(CursorWrapper cursor);
    }

    enum AccountListType {
        PAYMENT_ACCOUNTS(0),
        PAYMENT_REQUEST_ACCOUNTS(1),
        CROSS_SELL_ACCOUNTS(2),
        BALANCE_ACCOUNTS(3),
        IDEAL_ACCOUNTS(4);

        private final int id;

        AccountListType(int id) {
            this.id = id;
        }

        // Falls back to PAYMENT_ACCOUNTS for unknown ids.
        public static AccountListType fromId(int id) {
            AccountListType accountListType = PAYMENT_ACCOUNTS;
            // Linear search over the constants; for example, id 3 gives BALANCE_ACCOUNTS and id 7
            // gives PAYMENT_ACCOUNTS.
            for (AccountListType candidate : values()) {
                if (candidate.id == id) {
                    accountListType = candidate;
                    break;
                }
            }
            return accountListType;
        }
    }

    static final class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR;
        private int selectedPosition;

        static {
            CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
                @Override
                public final SavedState createFromParcel(Parcel parcel) {
                    // From Android N onward, the class-loader constructor is used with a null
                    // loader; older versions use the plain parcel constructor.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SavedState(parcel, null) : new SavedState(parcel);
                }

                @Override
                public final SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SavedState(parcel, classLoader)
                            : new SavedState(parcel);
                }

                @Override
                public final SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            };
        }

        SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        SavedState(Parcel parcel) {
            super(parcel);
            // The int is read after the superclass fields, in the same order that writeToParcel
            // writes them.
            this.selectedPosition = parcel.readInt();
        }

        SavedState(Parcel parcel, ClassLoader classLoader) {
            super(parcel, classLoader);
            this.selectedPosition = parcel.readInt();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.selectedPosition);
        }
    }
}
