package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;
import java.security.Signature;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class FingerprintSetupFragment extends BaseFooterFragment implements FingerprintDialogFragment.StateListAnimator {
   private static int seedA = 1;
   private static char setButtonDrawable;
   private static char[] setSupportBackgroundTintMode;
   private static int seedB;
   private FingerprintSetupFragment.StateListAnimator callback;
   private HashMap<Integer, View> setTextAppearance;

   static {
      setSupportCompoundDrawablesTintList();
      new FingerprintSetupFragment.Activity((byte)0);
      int value = seedA + 33;
      seedB = value % 128;
      if (value % 2 != 0) {
         int length = ((Object[])null).length;
      }
   }

   public static final FingerprintSetupFragment.StateListAnimator setHasRemovableHandles(FingerprintSetupFragment fragment) {
      int value = seedA + 1;
      seedB = value % 128;
      int parity = value % 2;
      FingerprintSetupFragment.StateListAnimator callback = fragment.callback;
      if (parity != 0) {
         int quotient = 47 / 0;
         if (callback != null) {
            return callback;
         }
      } else if (callback != null) {
         return callback;
      }

      Intrinsics.throwUninitializedPropertyAccessException("");
      value = seedA + 21;
      seedB = value % 128;
      parity = value % 2;
      return callback;
   }

   @Override
   public final void RemoteActionCompatParcelizer(Context context) {
      int value = seedB + 113;
      seedA = value % 128;
      if (value % 2 == 0) {
         Intrinsics.checkNotNullParameter(context, "");
         super.RemoteActionCompatParcelizer(context);
         this.callback = (FingerprintSetupFragment.StateListAnimator)context;
         ((FingerprintSetupFragment)null).hashCode();
      } else {
         Intrinsics.checkNotNullParameter(context, "");
         super.RemoteActionCompatParcelizer(context);
         this.callback = (FingerprintSetupFragment.StateListAnimator)context;
      }

      value = seedA + 77;
      seedB = value % 128;
      if (value % 2 != 0) {
         int length = ((Object[])null).length;
      }
   }

   @Override
   public final List<View> setAdapter() {
      Condition enableButton = new Condition(this.setSupportButtonTintList());
      enableButton.setId(R.id.fingerprint_enable_button);
      enableButton.setText(2131886444);
      ExtFunctionsKt.setClickListener((View)enableButton, (ImageButton)new EnableListener(this));
      Condition skipButton = this.RemoteActionCompatParcelizer(R.id.fingerprint_skip_button, 2131886445);
      ExtFunctionsKt.setClickListener((View)skipButton, (ImageButton)new SkipListener(this));
      List<View> buttons = ListUtils.listOf(new Condition[]{enableButton, skipButton});
      int value = seedB + 31;
      seedA = value % 128;
      int parity = value % 2;
      return buttons;
   }

   public final void showDialog(String name) {
      int value = seedB + 105;
      seedA = value % 128;
      int parity = value % 2;
      byte key = (byte)((Process.getThreadPriority(0) + 20 >> 6) + 25);
      char[] encoded = {};
      int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
      Object[] decoded = new Object[1];
      read(key, encoded, length, decoded);
      Intrinsics.checkNotNullParameter(name, ((String)decoded[0]).intern());
      FingerprintDialogFragment dialog = FingerprintDialogFragment.RemoteActionCompatParcelizer(name);
      dialog.IconCompatParcelizer(this.setSupportImageTintList(), "FINGERPRINT_TAG");
      dialog.read((FingerprintDialogFragment.StateListAnimator)this);
      Intrinsics.checkNotNullExpressionValue(dialog, "");
      dialog.setDismissible(false);
      value = seedB + 109;
      seedA = value % 128;
      parity = value % 2;
   }

   private DigitalClock stopAuthentication() {
      FingerprintDialogFragment dialog = this.findDialog();
      DigitalClock result;
      if (dialog == null) {
         result = null;
      } else {
         int value = seedA + 123;
         seedB = value % 128;
         int parity = value % 2;
         dialog.dismissDialog();
         result = DigitalClock.write;
         value = seedB + 77;
         seedA = value % 128;
         parity = value % 2;
      }

      return result;
   }

   private FingerprintDialogFragment findDialog() {
      Object fragment = this.setSupportImageTintList().findFragmentByTag("FINGERPRINT_TAG");
      if (!(fragment instanceof FingerprintDialogFragment)) {
         int value = seedB + 11;
         seedA = value % 128;
         int parity = value % 2;
         fragment = null;
         value = seedB + 43;
         seedA = value % 128;
         parity = value % 2;
      }

      return (FingerprintDialogFragment)fragment;
   }

   @Override
   public final void setTypeface() {
      int value = seedA + 35;
      seedB = value % 128;
      int parity = value % 2;
      FingerprintSetupFragment.StateListAnimator callback = this.callback;
      if (callback == null) {
         value = seedB + 125;
         seedA = value % 128;
         if (value % 2 != 0) {
            Intrinsics.throwUninitializedPropertyAccessException("");
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
            ((FingerprintSetupFragment)null).hashCode();
         }
      }

      callback.setCustomView();
      this.stopAuthentication();
   }

   @Override
   public final void setHasNonEmbeddedTabs(Signature signature) {
      int value = seedA + 45;
      seedB = value % 128;
      FingerprintSetupFragment.StateListAnimator callback;
      if (value % 2 == 0) {
         callback = this.callback;
         if (callback != null) {
            callback.authenticate(signature);
            this.stopAuthentication();
            return;
         }
      } else {
         callback = this.callback;
         int length = ((Object[])null).length;
         if (callback != null) {
            callback.authenticate(signature);
            this.stopAuthentication();
            return;
         }
      }

      Intrinsics.throwUninitializedPropertyAccessException("");
      value = seedA + 9;
      seedB = value % 128;
      int parity = value % 2;
      callback.authenticate(signature);
      this.stopAuthentication();
   }

   @Override
   public final void setSupportCompoundDrawablesTintMode() {
      int value = seedA + 115;
      seedB = value % 128;
      if (value % 2 == 0) {
         this.stopAuthentication();
      } else {
         this.stopAuthentication();
         ((FingerprintSetupFragment)null).hashCode();
      }
   }

   @Override
   public final void setSupportBackgroundTintMode() {
      int value = seedB + 31;
      seedA = value % 128;
      if (value % 2 == 0) {
         super.setSupportBackgroundTintMode();
         this.stopAuthentication();
         int length = ((Object[])null).length;
      } else {
         super.setSupportBackgroundTintMode();
         this.stopAuthentication();
      }

      value = seedB + 79;
      seedA = value % 128;
      int parity = value % 2;
   }

   public static final FingerprintSetupFragment newInstance() {
      FingerprintSetupFragment fragment = new FingerprintSetupFragment();
      int value = seedA + 117;
      seedB = value % 128;
      if (value % 2 != 0) {
         ((FingerprintSetupFragment)null).hashCode();
      }

      return fragment;
   }

   // Decodes an encoded string with the static character table and stores it in out[0].
   private static void read(byte key, char[] encoded, int length, Object[] out) {
      String result;
      synchronized (UserPackage.Keep) {
         char[] table = setSupportBackgroundTintMode;
         char width = setButtonDrawable;
         char[] chars = new char[length];
         int pairedLength;
         if (length % 2 != 0) {
            pairedLength = length - 1;
            chars[pairedLength] = (char)(encoded[pairedLength] - key);
         } else {
            pairedLength = length;
         }

         if (pairedLength > 1) {
            UserPackage.position = 0;
            while (UserPackage.position < pairedLength) {
               UserPackage.write = encoded[UserPackage.position];
               UserPackage.RemoteActionCompatParcelizer = encoded[UserPackage.position + 1];
               if (UserPackage.write == UserPackage.RemoteActionCompatParcelizer) {
                  chars[UserPackage.position] = (char)(UserPackage.write - key);
                  chars[UserPackage.position + 1] = (char)(UserPackage.RemoteActionCompatParcelizer - key);
               } else {
                  UserPackage.read = UserPackage.write / width;
                  UserPackage.setHasDecor = UserPackage.write % width;
                  UserPackage.IconCompatParcelizer = UserPackage.RemoteActionCompatParcelizer / width;
                  UserPackage.secondColumn = UserPackage.RemoteActionCompatParcelizer % width;
                  if (UserPackage.setHasDecor == UserPackage.secondColumn) {
                     UserPackage.read = (UserPackage.read + width - 1) % width;
                     UserPackage.IconCompatParcelizer = (UserPackage.IconCompatParcelizer + width - 1) % width;
                     int first = UserPackage.read * width + UserPackage.setHasDecor;
                     int second = UserPackage.IconCompatParcelizer * width + UserPackage.secondColumn;
                     chars[UserPackage.position] = table[first];
                     chars[UserPackage.position + 1] = table[second];
                  } else if (UserPackage.read == UserPackage.IconCompatParcelizer) {
                     UserPackage.setHasDecor = (UserPackage.setHasDecor + width - 1) % width;
                     UserPackage.secondColumn = (UserPackage.secondColumn + width - 1) % width;
                     int first = UserPackage.read * width + UserPackage.setHasDecor;
                     int second = UserPackage.IconCompatParcelizer * width + UserPackage.secondColumn;
                     chars[UserPackage.position] = table[first];
                     chars[UserPackage.position + 1] = table[second];
                  } else {
                     int first = UserPackage.read * width + UserPackage.secondColumn;
                     int second = UserPackage.IconCompatParcelizer * width + UserPackage.setHasDecor;
                     chars[UserPackage.position] = table[first];
                     chars[UserPackage.position + 1] = table[second];
                  }
               }

               UserPackage.position += 2;
            }
         }

         for (int index = 0; index < length; index++) {
            chars[index] ^= 0x359a;
         }

         result = new String(chars);
      }

      out[0] = result;
   }

   static void setSupportCompoundDrawablesTintList() {
      setButtonDrawable = '\u0004';
      setSupportBackgroundTintMode = new char[]{};
   }

   @Override
   public final void clearViews() {
      int value = seedA + 59;
      seedB = value % 128;
      int parity = value % 2;
      super.clearViews();
      this.setDropDownHorizontalOffset();
      value = seedA + 95;
      seedB = value % 128;
      if (value % 2 != 0) {
         ((FingerprintSetupFragment)null).hashCode();
      }
   }

   @Override
   public final void setDropDownHorizontalOffset() {
      HashMap<Integer, View> cache = this.setTextAppearance;
      if (cache != null) {
         int value = seedA + 19;
         seedB = value % 128;
         int parity = value % 2;
         cache.clear();
         value = seedA + 75;
         seedB = value % 128;
         parity = value % 2;
      }
   }

   @Override
   public final int setDropDownVerticalOffset() {
      int value = seedA + 85;
      seedB = value % 128;
      if (value % 2 != 0) {
         ((FingerprintSetupFragment)null).hashCode();
      }

      return 2131558746;
   }

   @Override
   public final int setDropDownWidth() {
      int value = seedB + 51;
      seedA = value % 128;
      if (value % 2 == 0) {
         int length = ((Object[])null).length;
      }

      value = seedA + 45;
      seedB = value % 128;
      int parity = value % 2;
      return 2131887976;
   }

   // Returns the view with the given id, caching lookups on the fragment's root view.
   @Override
   public final View write(int id) {
      int value = seedB + 45;
      seedA = value % 128;
      int parity = value % 2;
      if (this.setTextAppearance == null) {
         this.setTextAppearance = new HashMap<>();
      }

      View view = this.setTextAppearance.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.setTextAppearance.put(id, view);
      }

      value = seedA + 67;
      seedB = value % 128;
      parity = value % 2;
      return view;
   }

   public static final class Activity {
      private Activity() {
      }

      public Activity(byte unused) {
         this();
      }
   }

   public interface StateListAnimator {
      void authenticate(Signature signature);

      void setCustomView();

      void setHasNonEmbeddedTabs();

      void setTitleOptional();
   }

   private static final class EnableListener extends MenuItemHoverListener implements ImageButton {
      private FingerprintSetupFragment StateListAnimator;

      EnableListener(FingerprintSetupFragment fragment) {
         super(1);
         this.StateListAnimator = fragment;
      }

      @Override
      public final Object invoke(Object view) {
         Intrinsics.checkNotNullParameter((View)view, "");
         FingerprintSetupFragment.setHasRemovableHandles(this.StateListAnimator).setTitleOptional();
         return DigitalClock.write;
      }
   }

   private static final class SkipListener extends MenuItemHoverListener implements ImageButton {
      private FingerprintSetupFragment StateListAnimator;

      SkipListener(FingerprintSetupFragment fragment) {
         super(1);
         this.StateListAnimator = fragment;
      }

      @Override
      public final Object invoke(Object view) {
         Intrinsics.checkNotNullParameter((View)view, "");
         FingerprintSetupFragment.setHasRemovableHandles(this.StateListAnimator).setHasNonEmbeddedTabs();
         return DigitalClock.write;
      }
   }
}
