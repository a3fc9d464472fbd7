/*
 * Icon picker for savings goals. It fills a grid through IconGridAdapter and, on a tap, reports
 * the GoalIcon at the tapped index to the host, which must implement IconSelectListener. An
 * optional up button gets a PaddingClickListener3, and the title is set only when no parent
 * fragment hosts this one.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import nl.snsbank.snsbankieren.R;

public final class SavingsGoalIconFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    IconSelectListener listener;

    public static SavingsGoalIconFragment newInstance() {
        return new SavingsGoalIconFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement IconSelectListener.
        this.listener = (IconSelectListener) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GridView iconGridView = (GridView) view.findViewById(R.id.savings_goal_icon_grid);
        iconGridView.setAdapter(new IconGridAdapter(this.getActivity()));
        iconGridView.setOnItemClickListener(this);

        ImageButton backButton = (ImageButton) view.findViewById(R.id.up);
        // Layouts without an up button are allowed; the null check skips the listener.
        if (backButton != null) {
            backButton.setOnClickListener(new PaddingClickListener3(this));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (getParentFragment() == null) {
            this.setTitle(R.string.core_title_savings_goal);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        IconGridAdapter adapter = (IconGridAdapter) adapterView.getAdapter();
        // The grid position is used directly as the enum index, so the adapter's order must match
        // GoalIcon.values(); for example, position 2 gives the third constant.
        GoalIcon icon = GoalIcon.values()[position];
        listener.onIconSelected(icon);
    }

    @Override
    public final int getScreenNameRes() {
        return R.string.analytics_savings_goal_section_icon_slide;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.savings_goal_icon_fragment;
    }

    public interface IconSelectListener {

        void onIconSelected(GoalIcon icon);

        void onIconPickerClosed();
    }
}
