package app.model;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * Tab host whose tabs each show a fragment; set up with setup(context, fragmentManager, id).
 */
@SuppressWarnings("deprecation")
public class BaseTabHost extends FragmentTabHost {

    public BaseTabHost(Context context) {
        super(context);
    }

    public BaseTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFragmentTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        addTab(tabSpec, fragmentClass, args);
    }
}
