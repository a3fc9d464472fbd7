/*
 * A settings list row. It inflates a fixed layout into itself and exposes an icon, a main text,
 * two sub texts, a right text, a switch, a radio button and two dividers. Each constructor runs
 * initViews before readAttributes, because the attribute pass writes through the view fields that
 * initViews looks up. Clicks, tags, selection and performClick go to the inner custom row rather
 * than to this layout, and the row gets a click listener when the switch or radio button is shown.
 * Saved state keeps each row's child states inside its own SavedState instead of the shared
 * container.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import nl.snsbank.snsbankieren.R;

/**
 * The text and icon setters check their child view for null. The visibility, enable and multiline
 * setters assume initViews found every child.
 */
public class SettingRowView extends LinearLayout {

    /**
     * Receives the click listener, selection, tag and performClick that the overrides below
     * forward. It is protected so subclasses can reach it.
     */
    protected ViewGroup customRow;

    private View topDivider;
    private ViewGroup buttonContainer;
    protected ImageView icon;
    public TextView mainText;
    private TextView subText;
    private TextView subText2;
    private TextView rightText;
    private View bottomDivider;
    public SettingSwitch switchView;
    SettingRadioButton radioButtonHolder;
    // Other names under which callers reach the switch and the radio button.
    public SettingSwitch toggle;
    public SettingSwitch toggleSwitch;
    public SettingSwitch checkBox;
    public SettingSwitch switchButton;
    public SettingSwitch Keep;
    public SettingRadioButton radioButton;
    /**
     * Kept so setChecked can reattach it after changing the switch silently. Only the switch gets
     * this listener, not the radio button.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    SingleChoiceGroup.OnRadioButtonChangeListener radioListener;

    public SettingRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(context, attrs, 0);
    }

    /**
     * With null attrs every attribute takes its default. Outside edit mode that hides the icon,
     * the texts, the switch, the radio button and the top divider. The bottom divider stays
     * visible because its default, 0, equals VISIBLE.
     */
    public SettingRowView(Context context) {
        this(context, null);
    }

    public SettingRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * The layout is inflated with this view as parent, so its contents become children of this
     * row. Every later method uses the cached fields, so this must run first.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(2131558778, this);

        topDivider = findViewById(R.id.view_top_divider);
        customRow = (ViewGroup) findViewById(R.id.customSettingRow);
        buttonContainer = (ViewGroup) findViewById(R.id.view_buttonContainer);
        icon = (ImageView) findViewById(R.id.view_icon);
        mainText = (TextView) findViewById(R.id.view_mainText);
        subText = (TextView) findViewById(R.id.view_subText);
        subText2 = (TextView) findViewById(R.id.view_subText2);
        rightText = (TextView) findViewById(R.id.view_rightText);
        switchView = (SettingSwitch) findViewById(R.id.view_switch);
        radioButtonHolder = (SettingRadioButton) findViewById(R.id.view_radioButton);
        // Every alias field holds the same switch instance. A listener or state set through any of
        // them affects that one switch.
        toggle = toggleSwitch = checkBox = switchButton = Keep = switchView;
        radioButton = radioButtonHolder;
        bottomDivider = findViewById(R.id.view_bottom_divider);

    }

    /**
     * Reads everything into locals and recycles the TypedArray before applying anything. Resource
     * ids use -1 for "not given", and the dimensions use -1 for "keep the layout's value".
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingRowView, defStyle, 0);

        int defaultDividerVisibility = readDefaultVisibility(typedArray);
        int icon = readIconRes(typedArray);
        int mainText = readMainTextRes(typedArray);
        int subText = readSubTextRes(typedArray);
        int subText2 = typedArray.getResourceId(14, -1);
        int rightText = typedArray.getResourceId(12, -1);
        // These are raw View visibility ints defaulting to GONE. The value 0 is VISIBLE, which is
        // what the checks below test.
        int switchView = typedArray.getInt(15, GONE);
        int radioButton = typedArray.getInt(11, GONE);
        float paddingLeft = typedArray.getDimension(8, -1);
        float paddingRight = typedArray.getDimension(9, -1);
        float paddingTop = typedArray.getDimension(10, -1);
        float paddingBottom = typedArray.getDimension(7, -1);
        // Defaults to 0, which is VISIBLE, unlike the top divider, which defaults to GONE.
        int bottomDividerVisibility = typedArray.getInt(0, 0);
        float mainTextSize = typedArray.getDimension(5, -1);
        boolean checked = typedArray.getBoolean(1, false);
        boolean clickable = readClickable(typedArray);
        boolean multiline = typedArray.getBoolean(6, false);
        typedArray.recycle();

        // Texts, icon and size are applied even in the layout editor; only the block further down
        // is skipped there.
        if (icon != -1) setIcon(icon);
        if (mainText != -1) setMainText(mainText);
        if (subText != -1) setSubText(subText);
        if (subText2 != -1) setSubText2(subText2);
        if (rightText != -1) setRightText(rightText);
        if (mainTextSize != -1) setMainTextViewTextSize(mainTextSize);

        // If both switch and radio button are visible, the second call replaces the first
        // listener, because both go to the custom row, which holds a single listener.
        if (switchView == 0) setOnClickListener(new ToggleClickListener(this));
        if (radioButton == 0) setOnClickListener(new CheckedClickListener(this));

        if (!isInEditMode()) {
            // The initial checked value is pushed only when a switch or radio button is shown.
            // setChecked sets both widgets to it.
            if (switchView == 0 || radioButton == 0) {
                setChecked(checked);
            }
            setClickable(clickable);
            setMultiLine(multiline);
            topDivider.setVisibility(defaultDividerVisibility);
            // Each optional part is shown only if its resource id was given, so a row with no
            // subtext attribute collapses that line.
            this.icon.setVisibility(icon == -1 ? GONE : VISIBLE);
            this.mainText.setVisibility(mainText == -1 ? GONE : VISIBLE);
            this.subText.setVisibility(subText == -1 ? GONE : VISIBLE);
            this.subText2.setVisibility(subText2 == -1 ? GONE : VISIBLE);
            this.rightText.setVisibility(rightText == -1 ? GONE : VISIBLE);
            this.switchView.setVisibility(switchView);
            this.radioButtonHolder.setVisibility(radioButton);
            bottomDivider.setVisibility(bottomDividerVisibility);
            applyButtonPadding(paddingLeft, paddingRight, paddingTop, paddingBottom);
        }
    }

    /**
     * These read hooks let a subclass take the values from other indices or with other defaults.
     * Each returns -1, or the stated default, when the attribute is absent.
     */
    protected int readIconRes(TypedArray typedArray) {
        return typedArray.getResourceId(3, -1);
    }

    protected int readMainTextRes(TypedArray typedArray) {
        return typedArray.getResourceId(4, -1);
    }

    protected int readSubTextRes(TypedArray typedArray) {
        return typedArray.getResourceId(13, -1);
    }

    protected boolean readClickable(TypedArray typedArray) {
        return typedArray.getBoolean(2, true);
    }

    protected int readDefaultVisibility(TypedArray typedArray) {
        return typedArray.getInt(16, GONE);
    }

    /**
     * Forwarded to the inner row, so this LinearLayout itself never holds the listener. The click
     * listeners installed by readAttributes also end up on the row.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        customRow.setOnClickListener(onClickListener);
    }

    @Override
    public void setSelected(boolean selected) {
        customRow.setSelected(selected);
    }

    /**
     * The tag is copied to the row, the switch and the radio button, so a listener given any of
     * them can read it. getTag reads only the row's copy.
     */
    @Override
    public void setTag(Object tag) {
        customRow.setTag(tag);
        switchView.setTag(tag);
        radioButtonHolder.setTag(tag);
    }

    @Override
    public Object getTag() {
        return customRow.getTag();
    }

    @Override
    public boolean performClick() {
        return customRow.performClick();
    }

    /**
     * Stored first, so setChecked can restore this same listener after its silent change.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.checkedChangeListener = onCheckedChangeListener;
        switchView.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setOnRadioButtonChangeListener(SingleChoiceGroup.OnRadioButtonChangeListener onRadioButtonClickListener) {
        this.radioListener = onRadioButtonClickListener;
    }

    /**
     * Each side uses the attribute value truncated to int, or the container's current padding when
     * the value was -1. For example, a left of 24.7px becomes 24, while an absent top keeps an
     * existing 16.
     */
    private void applyButtonPadding(float paddingLeft, float paddingRight, float paddingTop, float paddingBottom) {
        final int defaultLeft = buttonContainer.getPaddingLeft();
        final int left = paddingLeft != -1 ? (int) paddingLeft : defaultLeft;
        final int defaultRight = buttonContainer.getPaddingRight();
        final int right = paddingRight != -1 ? (int) paddingRight : defaultRight;
        final int defaultTop = buttonContainer.getPaddingTop();
        final int top = paddingTop != -1 ? (int) paddingTop : defaultTop;
        final int defaultBottom = buttonContainer.getPaddingBottom();
        final int bottom = paddingBottom != -1 ? (int) paddingBottom : defaultBottom;
        buttonContainer.setPadding(left, top, right, bottom);
    }

    public void setIcon(@DrawableRes int icon) {
        setIcon(icon, false);
    }

    /**
     * The drawable comes from DrawableLoader with the desaturate flag and is then shown through
     * setIcon(Drawable).
     */
    public void setIcon(@DrawableRes int icon, boolean desaturate) {
        setIcon(DrawableLoader.load(getContext(), icon, desaturate));
    }

    /**
     * Setting any drawable, null included, makes the icon visible.
     */
    public void setIcon(Drawable drawable) {
        if (this.icon != null) {
            this.icon.setVisibility(VISIBLE);
            this.icon.setImageDrawable(drawable);
        }
    }

    public void setMainText(String mainText) {
        if (this.mainText != null)
            this.mainText.setText(mainText);
    }

    public void setMainText(@StringRes int mainText) {
        if (this.mainText != null)
            this.mainText.setText(mainText);
    }

    /**
     * The size is in raw pixels, which matches the value readAttributes gets from getDimension,
     * already converted to pixels.
     */
    public void setMainTextViewTextSize(float textSize) {
        if (this.mainText != null)
            this.mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setSubText(String subText) {
        if (this.subText != null)
            this.subText.setText(subText);
    }

    public void setSubText(@StringRes int subText) {
        if (this.subText != null)
            this.subText.setText(subText);
    }

    public void setSubText2(String subText2) {
        if (this.subText2 != null)
            this.subText2.setText(subText2);
    }

    public void setSubText2(@StringRes int subText2) {
        if (this.subText2 != null)
            this.subText2.setText(subText2);
    }

    public void setRightText(String rightText) {
        if (this.rightText != null)
            this.rightText.setText(rightText);
    }

    public void setRightText(@StringRes int rightText) {
        if (this.rightText != null)
            this.rightText.setText(rightText);
    }

    /**
     * Sets the switch and the radio button to the same value, whichever of them is shown.
     */
    public void setChecked(boolean checked) {
        // Detach the listener so a programmatic change does not notify it
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(checked);
        radioButtonHolder.setChecked(checked);
        // Reattaches the stored listener, which is null if none was ever set.
        switchView.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Each call adds one more child to the placeholder, and earlier views stay, stacked by the
     * FrameLayout. The placeholder is looked up on each call rather than cached.
     */
    public void setCustomRightView(View view) {
        FrameLayout rightViewPlaceholder = (FrameLayout) findViewById(R.id.view_rightViewPlaceholder);
        rightViewPlaceholder.addView(view);
        rightViewPlaceholder.setVisibility(VISIBLE);
    }

    /**
     * Clickability is pushed to the row and both dividers as well as to this layout, so a row made
     * non-clickable gives no click feedback from any of them.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        customRow.setClickable(clickable);
        topDivider.setClickable(clickable);
        bottomDivider.setClickable(clickable);
    }

    /**
     * Only true changes anything: the three texts get unlimited lines and no ellipsis. Passing
     * false leaves the current settings, so it does not undo an earlier true.
     */
    public void setMultiLine(boolean multiLine) {
        if (multiLine) {
            mainText.setSingleLine(false);
            mainText.setEllipsize(null);
            subText.setSingleLine(false);
            subText.setEllipsize(null);
            subText2.setSingleLine(false);
            subText2.setEllipsize(null);
        }
    }

    /**
     * Enabled state is pushed to every cached child, so the disabled styling of each text, icon
     * and widget follows the row.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        customRow.setEnabled(enabled);
        topDivider.setEnabled(enabled);
        icon.setEnabled(enabled);
        mainText.setEnabled(enabled);
        subText.setEnabled(enabled);
        subText2.setEnabled(enabled);
        rightText.setEnabled(enabled);
        switchView.setEnabled(enabled);
        radioButtonHolder.setEnabled(enabled);
        bottomDivider.setEnabled(enabled);
    }

    /**
     * Each child saves its whole hierarchy into a fresh SparseArray owned by this row's
     * SavedState. Two rows whose children share ids therefore keep separate entries.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superclassState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superclassState);
        ss.childStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(ss.childStates);
        }
        return ss;
    }

    // Child states are kept per row in SavedState, so rows sharing view ids don't overwrite each other
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState above; any other Parcelable type
        // throws ClassCastException at this cast.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(ss.childStates);
        }
    }

    /**
     * Restores only this view from the shared container. The children are restored from
     * ss.childStates in onRestoreInstanceState instead.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * writeToParcel writes the super state and then the child array. Both parcel constructors read
     * them back in that same order.
     */
    public static final class SavedState extends BaseSavedState {
        private SparseArray childStates;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel parcel, ClassLoader loader) {
            super(parcel, loader);
            childStates = parcel.readSparseArray(SparseArray.class.getClassLoader());
        }

        private SavedState(Parcel parcel) {
            super(parcel);
            childStates = parcel.readSparseArray(SparseArray.class.getClassLoader());
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSparseArray(childStates);
        }


        /**
         * A Creator that restores SavedState from a parcel. The one-argument createFromParcel
         * passes a null loader. The helper uses the loader-aware constructor only on Android N and
         * later; otherwise the loader is dropped.
         */
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator() {
            @Override
            public final Object createFromParcel(Parcel source) {
                return createFromParcelHelper(source, null);
            }

            @Override
            public final Object createFromParcel(Parcel source, ClassLoader loader) {
                return createFromParcelHelper(source, loader);
            }

            @Override
            public final Object[] newArray(int size) {
                return new SavedState[size];
            }

            private SavedState createFromParcelHelper(Parcel source, ClassLoader loader) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return new SavedState(source, loader);
                } else {
                    return new SavedState(source);
                }
            }
        };
    }

    /**
     * Each visibility setter below uses GONE for false, so a hidden part takes no space in the
     * row.
     */
    public void setBottomDividerVisibility(boolean visible) {
        final int visibility = visible ? VISIBLE : GONE;
        bottomDivider.setVisibility(visibility);
    }

    public void setIconVisibility(boolean visible) {
        final int visibility = visible ? VISIBLE : GONE;
        icon.setVisibility(visibility);
    }

    public void setMainTextVisibility(boolean visible) {
        final int visibility = visible ? VISIBLE : GONE;
        mainText.setVisibility(visibility);
    }

    public void setRightTextVisibility(boolean visible) {
        final int visibility = visible ? VISIBLE : GONE;
        rightText.setVisibility(visibility);
    }

    public void setSubText2Visibility(boolean visible) {
        final int visibility = visible ? VISIBLE : GONE;
        subText2.setVisibility(visibility);
    }

    public void setSubTextVisibility(boolean visible) {
        final int visibility = visible ? VISIBLE : GONE;
        subText.setVisibility(visibility);
    }

    public void setSwitchVisibility(boolean visible) {
        final int visibility = visible ? VISIBLE : GONE;
        switchView.setVisibility(visibility);
    }

    public void setTopDividerVisibility(boolean visible) {
        final int visibility = visible ? VISIBLE : GONE;
        topDivider.setVisibility(visibility);
    }
}
