package app.model;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A column of SettingRowViews of which one at most is checked: choosing a row's radio button
 * unchecks the others and tells the listener the row's id.
 */
public class SingleChoiceGroup extends LinearLayout {
    public interface Listener {
        void onSelected(int checkedId);
    }

    public interface SelectionListener extends Listener {
    }

    public interface OnRadioButtonChangeListener {
        void onChosen(SettingRowView row);
    }

    public int checkedId = View.NO_ID;
    // Index of the checked row among the children, -1 while none is checked.
    public int selectedIndex = -1;
    private Listener listener;

    public SingleChoiceGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SingleChoiceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SettingRowView) {
            ((SettingRowView) child).setOnRadioButtonChangeListener(new OnRadioButtonChangeListener() {
                @Override
                public void onChosen(SettingRowView row) {
                    select(row.getId());
                }
            });
        }
    }

    public void setOnCheckedChangeListener(Listener listener) {
        this.listener = listener;
    }

    // Checks the row with this id, unchecks the others and tells the listener.
    public void select(int id) {
        checkedId = id;
        selectedIndex = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SettingRowView) {
                boolean checked = child.getId() == id;
                ((SettingRowView) child).radioButton.setChecked(checked);
                if (checked) {
                    selectedIndex = i;
                }
            }
        }
        if (listener != null) {
            listener.onSelected(id);
        }
    }

    // The rows bring back their own checked state after a recreation; the choice is taken from them.
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchRestoreInstanceState(container);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SettingRowView && ((SettingRowView) child).radioButton.isChecked()) {
                checkedId = child.getId();
                selectedIndex = i;
            }
        }
    }

    public void check(int id) {
        select(id);
    }

    public void setCheckedId(int id) {
        select(id);
    }
}
