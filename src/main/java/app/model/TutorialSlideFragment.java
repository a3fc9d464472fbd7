/*
 * Displays one tutorial page whose theme, icon, title and description all come from resource ids
 * in the fragment's arguments. getThemeResId and onViewCreated both read those arguments through
 * requireArguments, so the fragment must be created with them. onViewCreated fills one image view
 * and two text views found through findCachedViewById. That lookup keeps each found view in
 * viewCache, which onDestroyView empties so that a later view hierarchy is searched afresh.
 */
package app.model;

public final class TutorialSlideFragment extends app.model.BaseFragment {
    // Views looked up by id, kept until the view is destroyed.
    private java.util.Map<java.lang.Integer, android.view.View> viewCache;
    /**
     * The Companion holds no state or methods. Its byte constructor only delegates to the private
     * one, so the argument is unused.
     */
    public static final app.model.TutorialSlideFragment.Companion Companion = new app.model.TutorialSlideFragment.Companion((byte) 0);
    
    @java.lang.Override()
    protected final int getThemeResId() {
        android.os.Bundle arguments = requireArguments();
        return app.model.BundleExtras.getInt(arguments, "EXTRA_TUTORIAL_SCREEN_RESOURCE");
    }
    
    @java.lang.Override()
    protected final int getLayoutResId() {
        return 2131558591;
    }
    
    @java.lang.Override()
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A slide is a page of the pager, which adds it without a container: not a dialog.
        setShowsDialog(false);
        setHasOptionsMenu(false);
    }
    
    @java.lang.Override()
    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        android.os.Bundle iconArguments = requireArguments();
        int iconRes = app.model.BundleExtras.getInt(iconArguments, "EXTRA_TUTORIAL_ICON");
        android.os.Bundle titleArguments = requireArguments();
        int titleRes = app.model.BundleExtras.getInt(titleArguments, "EXTRA_TUTORIAL_TITLE");
        android.os.Bundle descriptionArguments = requireArguments();
        int descriptionRes = app.model.BundleExtras.getInt(descriptionArguments, "EXTRA_TUTORIAL_DESCRIPTION");
        ((android.widget.ImageView) findCachedViewById(nl.snsbank.snsbankieren.R.id.imageViewTutorialSlidePageIcon))
                .setImageResource(iconRes);
        android.widget.TextView titleView = (android.widget.TextView) findCachedViewById(nl.snsbank.snsbankieren.R.id.textViewTutorialSlidePageTitle);
        titleView.setText((java.lang.CharSequence) getString(titleRes));
        android.widget.TextView descriptionView = (android.widget.TextView) findCachedViewById(nl.snsbank.snsbankieren.R.id.textViewTutorialSlidePageDescription);
        descriptionView.setText((java.lang.CharSequence) getString(descriptionRes));
    }
    
    @java.lang.Override()
    public final void onDestroyView() {
        super.onDestroyView();
        java.util.Map<java.lang.Integer, android.view.View> viewCache = this.viewCache;
        if (viewCache != null) {
            // Without this, views from the destroyed hierarchy would be returned after a new view
            // is created. The map is kept so it can be reused.
            viewCache.clear();
        }
    }
    
    /**
     * Returns the cached view for the id; otherwise it searches under getView() and stores the
     * result. For example, the first call for the title id searches the hierarchy, and later calls
     * get the stored view. With no root view it returns null and caches nothing. A null search
     * result is stored too, but because get then yields null, the search is retried on each call.
     */
    private android.view.View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new java.util.HashMap<>();
        }
        android.view.View view = viewCache.get(id);
        if (view == null) {
            android.view.View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public TutorialSlideFragment() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(byte marker) {
            this();
        }
    }
}
