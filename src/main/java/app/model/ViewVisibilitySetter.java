/*
 * Passes a transition visibility straight to the view's own setTransitionVisibility method.
 */
package app.model;

import android.view.View;

class ViewVisibilitySetter {

    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
