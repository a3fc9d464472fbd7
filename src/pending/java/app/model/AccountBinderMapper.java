/*
 * Maps layout resource ids to generated data-binding classes for two account layouts.
 * createBinding looks up the id's index in layoutIds and checks the root view's tag to pick the
 * implementation, with a landscape variant for index 1. createBindingFromViews handles only index
 * 2, the view_account layout. Unknown ids give null, a missing tag throws RuntimeException and an
 * unexpected tag throws IllegalArgumentException.
 */
package app.model;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public final class AccountBinderMapper extends BinderMapper {
    // Layout resource id -> index of the binding that handles it
    private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(2);

    static {
        layoutIds.put(2131558458, 1);
        layoutIds.put(2131558714, 2);
    }

    @Override
    public final ViewDataBinding createBinding(BindingRequest component, android.view.View view, int i) {
        // SparseIntArray.get returns 0 for an absent key, which the next check treats as not
        // handled.
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            if (i2 != 1) {
                if (i2 == 2) {
                    if ("layout/view_account_0".equals(tag)) {
                        // The single root is wrapped in an array because this binding takes an
                        // array of root views.
                        return new ViewAccountBindingImpl(component, new android.view.View[]{view});
                    }
                    StringBuilder sb = new StringBuilder("The tag for view_account is invalid. Received: ");
                    sb.append(tag);
                    throw new IllegalArgumentException(sb.toString());
                }
            } else if ("layout/fragment_account_0".equals(tag)) {
                return new FragmentAccountBindingImpl(component, view);
            } else {
                // Index 1 picks the portrait or landscape binding by the tag's layout folder
                // prefix.
                if ("layout-land/fragment_account_0".equals(tag)) {
                    return new FragmentAccountBindingLandImpl(component, view);
                }
                StringBuilder sb2 = new StringBuilder("The tag for fragment_account is invalid. Received: ");
                sb2.append(tag);
                throw new IllegalArgumentException(sb2.toString());
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        // Reached only for a positive index other than 1 or 2, which the table never stores.
        return null;
    }

    @Override
    public final ViewDataBinding createBindingFromViews(BindingRequest component, android.view.View[] viewArr, int i) {
        // A null or empty array returns null before any lookup.
        if (viewArr != null) {
            if (viewArr.length != 0) {
                int i2 = layoutIds.get(i);
                if (i2 <= 0) {
                    return null;
                }
                Object tag = viewArr[0].getTag();
                if (tag != null) {
                    // Index 1 has no case here, so fragment_account falls through to null on this
                    // path.
                    if (i2 == 2) {
                        if ("layout/view_account_0".equals(tag)) {
                            return new ViewAccountBindingImpl(component, viewArr);
                        }
                        StringBuilder sb = new StringBuilder("The tag for view_account is invalid. Received: ");
                        sb.append(tag);
                        throw new IllegalArgumentException(sb.toString());
                    }
                } else {
                    throw new RuntimeException("view must have a tag");
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public final List<BinderMapper> getDependencies() {
        ArrayList arrayList = new ArrayList(1);
        // One LibraryBinderMapper is named as this mapper's only dependency.
        arrayList.add(new LibraryBinderMapper());
        return arrayList;
    }
}
