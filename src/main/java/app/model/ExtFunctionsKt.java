package app.model;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * View extensions of the Kotlin screens.
 */
public final class ExtFunctionsKt {
    private ExtFunctionsKt() {
    }

    /** Runs the action with the clicked view on each click. */
    public static final void setClickListener(View view, Function1<Object, Object> action) {
        view.setOnClickListener(clicked -> action.invoke(clicked));
    }
}
