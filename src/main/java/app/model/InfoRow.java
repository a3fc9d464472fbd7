/*
 * Shows a main text and up to two sub text lines, choosing one of two layouts from an attribute
 * and filling texts, colours and selectability from the others. The constructors run init first,
 * which inflates the layout and finds the text views, then applyAttributes, whose setters write
 * into those views. Child view state is saved into a SparseArray inside this view's own SavedState
 * instead of the window's shared container, and restored from there.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public class InfoRow extends LinearLayout {

    public InfoRow(Context context) {
        this(context, null);
    }

    public InfoRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must come first: it reads the edit-text flag to pick the layout, and the setters
        // that applyAttributes calls only act on views that init found.
        init(context, attrs, 0);
        applyAttributes(context, attrs, 0);
    }

    public InfoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr);
    }

    private TextView mainText;
    private TextView subText;
    private TextView subText2;

    private void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.Views.INFO_ROW, defStyle, 0);

        final int mainText = a.getResourceId(2, -1);
        final int subText = a.getResourceId(3, -1);
        final int mainTextColor = a.getColor(6, -1);
        final int copyText = a.getResourceId(1, -1);
        final int subText2 = a.getResourceId(4, -1);
        final int subTextColor = a.getColor(5, -1);

        a.recycle();

        if (mainText != -1) {
            setMainText(mainText);
        }

        if (subText != -1) {
            setSubText(subText);
        }

        // A second sub text is only made visible when its attribute is given; otherwise subText2
        // keeps the visibility set in the layout.
        if (subText2 != -1) {
            setSubText2(subText2);
            setSubText2Visibility(true);
        }

        if (mainTextColor != -1) {
            setSubTextColor(mainTextColor);
        }

        if (subTextColor != -1) {
            setSubText2Color(subTextColor);
        }

        // Set the default copyText to the mainText
        if (copyText != -1) {
            // Both branches make the two sub text lines selectable so their text can be copied.
            setCopyText(copyText);
            setCopyText2(copyText);
        } else {
            setCopyText(mainText);
            setCopyText2(mainText);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                Styleables.Views.INFO_ROW, defStyle, 0);

        final boolean isEditText = a.getBoolean(0, false);

        a.recycle();

        // The edit-text flag picks between two layouts; a layout missing one of the ids below
        // leaves that field null, and the null-checking setters then do nothing.
        int layoutId = isEditText ? 2131558738 : 2131558737;

        LayoutInflater.from(context).inflate(layoutId, this);

        mainText = (TextView) findViewById(R.id.view_mainText);
        subText = (TextView) findViewById(R.id.view_subText);
        subText2 = (TextView) findViewById(R.id.view_subText2);
    }

    public void setMainText(String mainText) {
        if (this.mainText != null) {
            this.mainText.setText(mainText);
        }
    }

    public void setMainText(int mainText) {
        if (this.mainText != null) {
            this.mainText.setText(mainText);
        }
    }

    public void setSubText(String subText) {
        if (this.subText != null) {
            this.subText.setText(subText);
        }
    }

    public void setSubText(int subText) {
        if (this.subText != null) {
            this.subText.setText(subText);
        }
    }

    public void setSubText2(String subText) {
        if (this.subText2 != null) {
            this.subText2.setText(subText);
        }
    }

    public void setSubText2(int subText) {
        if (this.subText2 != null) {
            this.subText2.setText(subText);
        }
    }

    public void setSubTextColor(int textColor) {
        if (this.subText != null) {
            this.subText.setTextColor(textColor);
        }
    }

    public void setSubText2Color(int textColor) {
        if (this.subText2 != null) {
            this.subText2.setTextColor(textColor);
        }
    }

    public void setCopyText(int copyText) {
        if (this.subText != null) {
            this.subText.setTextIsSelectable(true);
        }
    }

    public void setCopyText2(int copyText) {
        if (this.subText2 != null) {
            this.subText2.setTextIsSelectable(true);
        }
    }

    public void setSubText2Visibility(boolean visible) {
        int value = visible ? VISIBLE : GONE;

        // The first sub text's bottom margin is 0dp when the second line shows and 8dp when it is
        // hidden, which is 0 or 16 pixels at a density of 2.0. The params object is changed in
        // place, so the margin applies at the next layout pass; a missing subText view throws
        // here.
        MarginLayoutParams int24 = (MarginLayoutParams) subText.getLayoutParams();
        int24.bottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value == VISIBLE ? 0 : 8, getContext().getResources().getDisplayMetrics());

        subText2.setVisibility(value);
    }

    /**
     * Carries the child views' saved states next to the superclass state; childStates is null
     * until onSaveInstanceState fills it.
     */
    static final class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                // BaseSavedState has the constructor taking a ClassLoader only from API level 24
                // (N), so older devices use the Parcel-only one.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        new SavedState(in, loader) : new SavedState(in);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                // Delegates with a null loader, so the version check above applies to this path
                // too.
                return createFromParcel(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private SparseArray childStates;

        SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            childStates = source.readSparseArray(SparseArray.class.getClassLoader());
        }

        private SavedState(Parcel source) {
            super(source);
            childStates = source.readSparseArray(SparseArray.class.getClassLoader());
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            // Written after the superclass state, in the same order the constructors read it back.
            out.writeSparseArray(childStates);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);

        // Save the state of all child views
        savedState.childStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(savedState.childStates);
        }

        return savedState;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezing only this view keeps the children out of the shared container; their state
        // travels in SavedState instead.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above; any other Parcelable
        // throws ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Restore the state of all child views
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(savedState.childStates);
        }
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Matches dispatchSaveInstanceState: only this view reads from the container, and children
        // are restored in onRestoreInstanceState.
        dispatchThawSelfOnly(container);
    }

    public void setSubTextVisibility(boolean visible) {
        int value = visible ? VISIBLE : GONE;
        // Unlike setSubText2Visibility, this leaves the margins unchanged.
        subText.setVisibility(value);
    }
}
