/*
 * A BinderMapper whose two lookups always return null. They first check that a view has a tag, but
 * only for layout ids listed in requiredTagLayouts.
 */
package app.model;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public final class TaggedViewDataBinderMapper extends BinderMapper {
    private static final SparseIntArray requiredTagLayouts;
    static {
        // The map is created empty and nothing in this class adds to it. get therefore returns 0
        // for every id, and the tag checks below are never reached.
        requiredTagLayouts = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinding(BindingRequest bindingRequest, View view, int i) {
        final int expectedLayoutId = requiredTagLayouts.get(i);
        if (expectedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBindingForViews(BindingRequest bindingRequest, View[] views, int i) {
        // A null or empty array returns before views[0] is indexed.
        if (views == null || views.length == 0) {
            return null;
        }
        final int expectedLayoutId = requiredTagLayouts.get(i);
        if (expectedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<BinderMapper> getMappers() {
        // No dependent mappers are listed, so registering this mapper adds nothing further.
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(0);
        return result;
    }
}
