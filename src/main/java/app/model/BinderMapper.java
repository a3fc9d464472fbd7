package app.model;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Finds the binding for an inflated layout id; null when the layout isn't one it knows.
 */
public abstract class BinderMapper {

    public abstract ViewDataBinding getDataBinding(BindingRequest bindingRequest, View view, int layoutId);

    public abstract ViewDataBinding getDataBindingForViews(BindingRequest bindingRequest, View[] views, int layoutId);

    /**
     * The further mappers that a registry takes in along with this one.
     */
    public List<BinderMapper> getMappers() {
        return Collections.emptyList();
    }
}
