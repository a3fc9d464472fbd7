/*
 * Welcome screen whose footer holds a yes button and a no button; a click on either passes its
 * answer to a Listener. The Listener is the context the fragment is attached to, cast in
 * RemoteActionCompatParcelizer. Attaching must therefore happen before any click, and the host
 * must implement Listener. A lazily created map caches views found by id, and both
 * clearFindViewByIdCache and ComponentActivity$3 empty it.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;
import app.model.Condition;
import app.model.DigitalClock;
import app.model.DoubleDigitManager;
import app.model.ImageButton;
import app.model.MenuItemHoverListener;

public final class WelcomeFragment extends BaseFooterFragment {
   public static final WelcomeFragment.Companion Companion = new WelcomeFragment.Companion((byte)0);
   private WelcomeFragment.Listener listener;
   private HashMap viewCache;

   /**
    * Throws through Intrinsics when no listener has been attached yet, instead of returning null.
    */
   public static final WelcomeFragment.Listener getListener(WelcomeFragment fragment) {
      WelcomeFragment.Listener listener = fragment.listener;
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException("");
      }

      return listener;
   }

   /**
    * Each button gets a ClickAction bound to its own answer through
    * PlayServicesHelper.setSafeClickListener.
    */
   private final Button createButton(int id, int textRes, final boolean answer) {
      Condition button = new Condition(this.setSupportButtonTintList());
      button.setId(id);
      button.setText(textRes);
      PlayServicesHelper.setSafeClickListener((View)button, (ImageButton)(new ClickAction(this, answer)));
      return (Button)button;
   }

   @Override
   public final void RemoteActionCompatParcelizer(Context context) {
      Intrinsics.checkNotNullParameter(context, "");
      super.RemoteActionCompatParcelizer(context);
      // Throws ClassCastException if the context does not implement Listener.
      this.listener = (WelcomeFragment.Listener)context;
   }

   @Override
   public final List<View> createFooterViews() {
      // The yes button comes first with answer true, then the no button with false.
      Button[] buttons = new Button[]{this.createButton(R.id.welcome_yes_button, 2131887764, true), this.createButton(R.id.welcome_no_button, 2131887719, false)};
      Intrinsics.checkNotNullParameter((Object[])buttons, "");
      Collection buttonCollection = (Collection)(new DoubleDigitManager(buttons));
      ArrayList views = new ArrayList(buttonCollection);
      Button extraButton = (Button)null;
      if (extraButton != null) {
         views.add(extraButton);
      }

      return (List)views;
   }

   @Override
   public final void ComponentActivity$3() {
      super.ComponentActivity$3();
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public final void clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public final int getLayoutRes() {
      return 2131558800;
   }

   @Override
   public final int getHeaderTitleRes() {
      return 2131888167;
   }

   @Override
   public final View findCachedViewById(int id) {
      // The map is created on the first lookup.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      // On a miss the view is looked up in the root view and stored. With no root view the method
      // returns null and caches nothing.
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Click callback holding one fixed answer. It forwards that answer through getListener, so a
    * click before attachment throws.
    */
   final class ClickAction extends MenuItemHoverListener implements ImageButton {
      private boolean answer;
      private WelcomeFragment fragment;

      @Override
      public final Object ComponentActivity$2(Object clicked) {
         View view = (View)clicked;
         Intrinsics.checkNotNullParameter(view, "");
         WelcomeFragment.getListener(this.fragment).onAnswer(this.answer);
         return DigitalClock.write;
      }

      ClickAction(WelcomeFragment fragment, boolean answer) {
         super(1);
         this.fragment = fragment;
         this.answer = answer;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte unused) {
         this();
      }
   }

   public interface Listener {
      void onAnswer(boolean answer);
   }
}
