/*
 * Footer screen that shows a stored username when the app settings hold one, and offers
 * forgot-password and next buttons. onAttach casts the host to Callbacks. onViewCreated reads the
 * settings record and either fills the username or hides its views. getButtons wires the two
 * buttons to onForgotPassword and to onResult with a NextStep(false). Views are cached by id in
 * findView and released when the view is destroyed.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import java.util.HashMap;
import nl.snsbank.snsbankieren.R;

public final class DigicodeFragment extends BaseFooterFragment {
  /**
   * Host listener set in onAttach; the click handlers read it through getCallbacks.
   */
  private Callbacks callbacks;
  private HashMap viewCache;

  static {
    new Companion((byte)0);
  }

  /**
   * Public interface for DigicodeFragment.
   */
  public interface Callbacks {
    void onResult(final NavigationResult result);
    void onForgotPassword();
  }

  public static final DigicodeFragment.Callbacks getCallbacks(DigicodeFragment digicodeFragment) {
    DigicodeFragment.Callbacks callbacks = digicodeFragment.callbacks;
    return callbacks;
  }

  /**
   * Attaches information to the fragment.
   *
   * @param context The context to attach.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException unless the host implements Callbacks.
    this.callbacks = (Callbacks)context;
  }

  /**
   * Called when the view is created.
   *
   * @param view               The view for this fragment.
   * @param savedInstanceState Optional data bundle.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Settings come from the object returned by getActionEvent. A null keyValue record means no
    // username is stored.
    ToolbarCallbacks appComponent = getActionEvent();
    ChatSettings settings = appComponent.getSettings();
    KeyValueRecord2 record = settings.keyValue;
    // With a non-null record, its value fills the username view and the label is left as the
    // layout defines it.
    if (record != null) {
      TextView truncatedUsernameView = (TextView)findView(R.id.digicodeUsername);
      truncatedUsernameView.setText(record.value);
    } else {
      // Without a stored username, hide both the label and the value.
      TextView usernameLabelView = (TextView)findView(R.id.digicodeUsernameLabel);
      // GONE rather than INVISIBLE also removes the space these views would take in the layout.
      usernameLabelView.setVisibility(View.GONE);
      TextView truncatedUsernameView = (TextView)findView(R.id.digicodeUsername);
      truncatedUsernameView.setVisibility(View.GONE);
    }
  }

  @Override
  public java.util.List<android.view.View> getButtons() {
    // The forgot-password button is built first, so it comes before next in the returned list.
    FooterButton forgotPasswordButton = new FooterButton(getThemedContext());
    forgotPasswordButton.setId(R.id.app_transfer_forgot_password_button);
    forgotPasswordButton.setText(2131886184);
    PlayServicesHelper.setSafeClickListener(forgotPasswordButton, new DigicodeFragment.ForgotPasswordClick(this));
    FooterButton nextButton = new FooterButton(getThemedContext());
    nextButton.setId(R.id.app_transfer_digicode_next_button);
    nextButton.setText(2131887718);
    PlayServicesHelper.setSafeClickListener(nextButton, new DigicodeFragment.NextClick(this));
    return ListUtils.listOf(new FooterButton[] { forgotPasswordButton, nextButton });
  }

  public static final DigicodeFragment newInstance() {
    return new DigicodeFragment();
  }

  /**
   * Release cached references.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops views of the destroyed hierarchy, so findView searches the recreated one.
    if (viewCache != null) {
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
    return 2131558740;
  }

  @Override
  public int getTitleId() {
    return 2131887581;
  }

  /**
   * Handlers ignore the clicked view and always return DigitalClock.write.
   */
  public static final class ForgotPasswordClick extends MenuItemHoverListener implements ClickHandler {
    private DigicodeFragment fragment;

    public ForgotPasswordClick(DigicodeFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

    @Override
    public final java.lang.Object onClick(java.lang.Object clickedView) {
      // Calls the static accessor through the instance, which is the same as calling
      // DigicodeFragment.getCallbacks.
      this.fragment.getCallbacks(this.fragment).onForgotPassword();
      return DigitalClock.write;
    }
  }

  public static final class NextClick extends MenuItemHoverListener implements ClickHandler {
    private DigicodeFragment fragment;

    public NextClick(DigicodeFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

    @Override
    public final java.lang.Object onClick(java.lang.Object clickedView) {
      // Always reports a NextStep carrying false. NextStep writes that flag to a parcel as 0 and
      // reads any nonzero int back as true.
      DigicodeFragment.getCallbacks(this.fragment).onResult(new NavigationResult.NextStep(false));
      return DigitalClock.write;
    }
  }

  @Override
  public View findView(int id) {
    // The first call creates the map. A miss searches the root view and caches the result, and a
    // missing root view returns null uncached.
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

  public static final class Companion {
    private Companion() {}

    // The byte argument only selects this constructor.
    public Companion(byte marker) {
      this();
    }
  }
}
