package app.model;

/**
 * Content of a TabHostView tab. The tabs only switch pages of a pager beside them, so the tab's
 * own fragment shows nothing.
 */
public class TabContentFragment extends androidx.fragment.app.Fragment {
}
