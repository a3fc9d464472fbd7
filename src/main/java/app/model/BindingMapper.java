/*
 * Base for mappers that build a data binding for a layout id from one view or from an array of
 * views.
 */
package app.model;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class BindingMapper {
    public abstract ViewDataBinding inflate(BindingRequest component, android.view.View view, int layoutId);

    public abstract ViewDataBinding inflateViews(BindingRequest component, android.view.View[] view, int layoutId);

    /**
     * Defaults to no child mappers; subclasses override this to expose more.
     */
    public List<BindingMapper> getChildren() {
        return Collections.emptyList();
    }
}
