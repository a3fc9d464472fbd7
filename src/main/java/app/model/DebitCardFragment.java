/*
 * Footer screen with one next button whose clicks go to the host's onNext. onAttach must cast the
 * host to Callbacks before the button can act. getButtons builds the one-button list, and findView
 * caches views by id until the view is destroyed.
 */
package app.model;

import android.content.Context;
import android.view.View;
import java.util.Collections;
import java.util.HashMap;
import nl.snsbank.snsbankieren.R;

/**
 * Footer fragment with a single next button.
 */
public final class DebitCardFragment extends BaseFooterFragment {
  /**
   * Set in onAttach; it stays null until then.
   */
  private DebitCardFragment.Callbacks callbacks;
  private java.util.HashMap viewCache;

  static {
    new DebitCardFragment.Init((byte)0);
  }

  /**
   * Interface that this fragment will communicate with.
   */
  public interface Callbacks {
    void onNext();
  }

  public static final DebitCardFragment.Callbacks getCallbacks(DebitCardFragment debitCardFragment) {
    DebitCardFragment.Callbacks callbacks = debitCardFragment.callbacks;
    return callbacks;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException unless the host implements Callbacks.
    this.callbacks = (Callbacks)context;
  }

  /**
   * Called to construct buttons bar.
   */
  @Override
  public java.util.List<android.view.View> getButtons() {
    FooterButton nextButton = new FooterButton(getThemedContext());
    nextButton.setId(R.id.app_transfer_debit_card_next_button);
    nextButton.setText(2131886178);
    PlayServicesHelper.setSafeClickListener(nextButton, new DebitCardFragment.NextClick(this));
    // singletonList returns an immutable one-element list, so callers cannot add buttons to it.
    java.util.List list = Collections.singletonList(nextButton);
    return list;
  }

  public static final DebitCardFragment newInstance() {
    return new DebitCardFragment();
  }

  /**
   * Release cached references.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (viewCache != null) {
      // Drops views from the destroyed hierarchy, so a recreated view is searched afresh.
      this.viewCache.clear();
    }
  }

  /**
   * Release cached references.
   */
  @Override
  public void clearViewCache() {
    if (viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public int getLayoutId() {
    return 2131558735;
  }

  @Override
  public int getTitleId() {
    return 2131887578;
  }

  @Override
  public View findView(int id) {
    // Creates the cache lazily. A miss searches the root view and stores the result, and a missing
    // root view returns null without caching.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    android.view.View rootView = (android.view.View)this.viewCache.get(id);
    if (rootView == null) {
      View foundView = getView();
      if (foundView == null) {
        return null;
      }
      rootView = foundView.findViewById(id);
      this.viewCache.put(id, rootView);
    }
    return rootView;
  }

  public static final class NextClick extends MenuItemHoverListener implements ClickHandler {
    private DebitCardFragment fragment;

    public NextClick(DebitCardFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

    @Override
    public final java.lang.Object onClick(java.lang.Object clickedView) {
      // Reaches the host through the static accessor, so this fails if the fragment was never
      // attached.
      DebitCardFragment.getCallbacks(this.fragment).onNext();
      return DigitalClock.write;
    }
  }

  public static final class Init {
    private Init() {}

    // The byte argument only selects this constructor.
    public Init(byte marker) {
      this();
    }
  }
}
