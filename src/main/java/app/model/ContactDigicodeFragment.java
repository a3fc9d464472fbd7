/*
 * Footer screen whose body text and buttons depend on whether a fixed package has a launch intent
 * on this device. onAttach stores the host as the Callbacks listener. onViewCreated fills the body
 * with parsed HTML, and getButtons builds either an open-app and help pair or a single start
 * button. The help and start handlers reach the host through getCallbacks, while the open-app
 * handler launches another app itself. All view lookups go through findView, which caches views by
 * id until the view is destroyed.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ContactDigicodeFragment extends BaseFooterFragment {
  /**
   * Host context cast to Callbacks in onAttach; it stays null until then.
   */
  private ContactDigicodeFragment.Callbacks callbacks;
  /**
   * Maps boxed view ids to the views found for them; findView creates it lazily and the destroy
   * hooks empty it.
   */
  private HashMap viewCache;

  static {
    new Companion((byte)0);
  }

  /**
   * Interface for the ContactDigicodeFragment.
   */
  public interface Callbacks {
    void onButtonClick();
  }

  /**
   * Static accessor the nested click handlers use to reach the listener; it returns null if the
   * fragment has not been attached yet.
   */
  public static final ContactDigicodeFragment.Callbacks getCallbacks(ContactDigicodeFragment contactDigicodeFragment) {
    ContactDigicodeFragment.Callbacks callbacks = contactDigicodeFragment.callbacks;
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
    // Throws ClassCastException if the host does not implement Callbacks, so any host of this
    // fragment must provide onButtonClick.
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
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // activity. getButtons repeats the same check to choose its buttons.
    boolean hasApp = this.getHostContext().getPackageManager().getLaunchIntentForPackage("com.example.mobileapp") !=
        null;
    // Picks one of two string resources for the body; the chosen text is parsed as HTML below.
    int text = hasApp ? 2131886198 : 2131886197;
    TextView newAppContentView = (TextView)findView(R.id.newAppContent);
    // Flag 0 selects HtmlCompat's legacy parsing mode.
    newAppContentView.setText(androidx.core.text.HtmlCompat.fromHtml(resolveString(text), 0));
    newAppContentView = (TextView)findView(R.id.newAppContent);
    // Without LinkMovementMethod, links in the parsed HTML would be drawn but would not respond to
    // taps.
    newAppContentView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public java.util.List<android.view.View> getButtons() {
    // Insertion order is the order the footer receives, so open-app comes before help.
    List<View> buttonList = new ArrayList<>();
    boolean hasApp = this.getHostContext().getPackageManager().getLaunchIntentForPackage("com.example.mobileapp") !=
        null;
    FooterButton button;
    // The installed case yields two buttons and the other case yields one. For example, with the
    // package absent the list holds only the start button.
    if (hasApp) {
      button = new FooterButton(getThemedContext());
      button.setId(R.id.app_transfer_open_app_button);
      button.setText(2131886200);
      PlayServicesHelper.setSafeClickListener(button, new ContactDigicodeFragment.OpenAppClick(this));
      buttonList.add(button);
      // The help button comes from createButton rather than a direct FooterButton, but its clicks
      // still go to the host's onButtonClick.
      button = createButton(R.id.app_transfer_extra_help_button, 2131886199);
      PlayServicesHelper.setSafeClickListener(button, new ContactDigicodeFragment.HelpClick(this));
      buttonList.add(button);
    } else {
      button = new FooterButton(getThemedContext());
      button.setId(R.id.app_transfer_start_button);
      button.setText(2131886201);
      PlayServicesHelper.setSafeClickListener(button, new ContactDigicodeFragment.StartClick(this));
      buttonList.add(button);
    }
    return buttonList;
  }

  /**
   * OpenAppClick launches the package named by this string resource, not the literal that
   * onViewCreated and getButtons check.
   */
  public static final String getOpenAppPackage(ContactDigicodeFragment
     contactDigicodeFragment) {
    return contactDigicodeFragment.resolveString(2131887913);
  }

  /**
   * Method for creating a new ContactDigicodeFragment.
   *
   * @param forceAppTransfer Whether to force app transfer.
   * @return A ContactDigicodeFragment instance.
   */
  public static final ContactDigicodeFragment newInstance(boolean forceAppTransfer) {
    // Keeps the force flag in the arguments bundle, which Android restores when it recreates the
    // fragment, so isInterceptingBack can still read it.
    ContactDigicodeFragment fragment = new ContactDigicodeFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("EXTRA_FORCE_APP_TRANSFER", forceAppTransfer);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public boolean isInterceptingBack() {
    // True only when the fragment was created with forceAppTransfer true; for example,
    // newInstance(false) yields false.
    return this.getRequiredArguments().getBoolean("EXTRA_FORCE_APP_TRANSFER");
  }

  /**
   * Release cached references.
   */
  @Override
  public void onDestroyView() {
    // Cached views belong to the destroyed hierarchy. Clearing the cache stops findView from
    // returning them once the view is recreated.
    super.onDestroyView();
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
    return 2131558722;
  }

  @Override
  public int getTitleId() {
    return 2131887583;
  }

  @Override
  public boolean isStandalone() {
    return true;
  }

  /**
   * The help and start handlers both call onButtonClick, so the host cannot tell them apart by
   * callback.
   */
  public static final class HelpClick extends MenuItemHoverListener implements ClickHandler {
    private ContactDigicodeFragment fragment;

    public HelpClick(ContactDigicodeFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

    @Override
    public final java.lang.Object onClick(java.lang.Object clickedView) {
      ContactDigicodeFragment.getCallbacks(this.fragment).onButtonClick();
      return DigitalClock.write;
    }
  }

  public static final class OpenAppClick extends MenuItemHoverListener implements ClickHandler {
    private ContactDigicodeFragment fragment;

    public OpenAppClick(ContactDigicodeFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

    @Override
    public final java.lang.Object onClick(java.lang.Object clickedView) {
      // Launches through the host context. If no launch intent resolves for the package, the click
      // does nothing.
      Context context = this.fragment.getHostContext();
      String packageName = ContactDigicodeFragment.getOpenAppPackage(this.fragment);
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      // Start the other app in a new task, clearing any existing one.
      if (intent != null) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
      }
      return DigitalClock.write;
    }
  }

  public static final class StartClick extends MenuItemHoverListener implements ClickHandler {
    private ContactDigicodeFragment fragment;

    public StartClick(ContactDigicodeFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

    @Override
    public final java.lang.Object onClick(java.lang.Object clickedView) {
      ContactDigicodeFragment.getCallbacks(this.fragment).onButtonClick();
      return DigitalClock.write;
    }
  }

  @Override
  public View findView(int id) {
    // The first call creates the map. On a miss it searches the current root view and caches the
    // result, including a null result, which is searched again next time. While no view exists it
    // returns null without caching.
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
