/*
 * Shows a Digipass signing challenge, collects a six-character response through an on-screen
 * keypad and hands that response to the host. newInstance packs the challenge bundle and an
 * AuthenticationFactory into the arguments, and read() then copies the challenge bundle into data,
 * preferring saved state when there is one. setAdapter builds the footer: a disabled confirm
 * button and a hidden keypad view. The view-created callback fills in the texts and wires the
 * input field. After that, keypad presses and edits change the field, every change re-checks the
 * button, and a click passes the text to the OnResultListener captured at attach time. The data
 * bundle and the view cache in actionPerformed are the shared state, so attach and read() must run
 * before the view is used or the button is clicked.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The instance is its own listener for the StateView it creates and its own TextWatcher for the
 * response field, so key presses, edits and the button state all run through this one object.
 */
public final class DigipassChallengeFragment extends BaseFooterFragment implements StateView.StateListAnimator, android.text.TextWatcher {
   // Values mixed into every character produced by decode().
   private static char decodeXorChar;
   private static int decodeXorInt;
   private static long decodeXorKey;
   // Control-flow counters; their parity selects the branches below.
   private static int flowIndex;
   private static int flowState;
   /**
    * Host callback that receives the typed response. It is set from the attached context and must
    * exist before the confirm button is clicked, or submitResponse throws an
    * uninitialized-property exception.
    */
   private DigipassChallengeFragment.OnResultListener diffMillis;
   /**
    * Confirm button created in setAdapter; it stays enabled only while updateConfirmButton sees
    * exactly six characters.
    */
   private android.widget.Button button;
   /**
    * Lazily created map from a view id to the view found under the fragment's root.
    * ComponentActivity$3 clears it, so lookups made after the view hierarchy is rebuilt never
    * return views from the old one.
    */
   private java.util.HashMap actionPerformed;
   /**
    * The nested CHALLENGE_DATA_EXTRA bundle. It is set by read() or updateChallenge, read by the
    * serial-number and challenge lookups, and written back when state is saved.
    */
   private android.os.Bundle data;
   /**
    * Keypad view placed below the confirm button. It starts GONE and becomes visible when the
    * response field is clicked.
    */
   private StateView view;

   static {
      // Runs once when the class loads. registerPostBackHandlers has to run here, before any call
      // to decode, because decode mixes the values it sets into every character.
      flowState = 1;
      registerPostBackHandlers();
      new DigipassChallengeFragment.Companion((byte) 0);
      // Each method moves one of the two counters by a constant and keeps it in 0..127 with % 128.
      // Here flowIndex is still 0, so flowState goes from 1 to 27.
      int i = flowIndex + 27;
      flowState = i % 128;
      int i1 = i % 2;
   }

   /**
    * Static accessor for the keypad view, used by the input click listener. It returns the view,
    * or throws an uninitialized-property exception if setAdapter has not created it yet.
    */
   public static final StateView stateViewOf(DigipassChallengeFragment fragment) {
      int i = flowIndex + 51;
      flowState = i % 128;
      StateView keyboard;
      if ((i % 2 == 0 ? 91 : 97) != 91) {
         keyboard = fragment.view;
         if (keyboard != null) {
            return keyboard;
         }
      } else {
         keyboard = fragment.view;
         int length = ((java.lang.Object[]) null).length;
         if (keyboard != null) {
            return keyboard;
         }
      }
      Intrinsics.throwUninitializedPropertyAccessException("");
      int i1 = flowState + 121;
      flowIndex = i1 % 128;
      int i2 = i1 % 2;
      return keyboard;
   }

   /**
    * Static entry point that the confirm button's click handler uses to submit the response.
    */
   public static final void set(DigipassChallengeFragment fragment) {
      int i = flowIndex + 113;
      flowState = i % 128;
      int i1 = i % 2;
      fragment.submitResponse();
      int i2 = flowState + 65;
      flowIndex = i2 % 128;
      if ((i2 % 2 != 0 ? 0 : 1) != 0) {
         return;
      }
      int length = ((java.lang.Object[]) null).length;
   }

   @Override
   public final void RemoteActionCompatParcelizer(android.content.Context context) {
      int i = flowIndex + 67;
      flowState = i % 128;
      int i1 = i % 2;
      Intrinsics.checkNotNullParameter(context, "");
      super.RemoteActionCompatParcelizer(context);
      diffMillis = (DigipassChallengeFragment.OnResultListener) context;
      int i2 = flowState + 67;
      flowIndex = i2 % 128;
      int i3 = i2 % 2;
   }

   @Override
   public final void read(android.os.Bundle bundle) {
      try {
         super.read(bundle);
         if ((bundle == null ? 8 : 27) != 27) {
            int i = flowIndex + 13;
            flowState = i % 128;
            if (i % 2 == 0) {
               bundle = setSupportButtonTintMode();
               Intrinsics.checkNotNullExpressionValue(bundle, "");
               int i1 = 69 / 0;
            } else {
               bundle = setSupportButtonTintMode();
               Intrinsics.checkNotNullExpressionValue(bundle, "");
            }
         }
         Intrinsics.checkNotNullParameter(bundle, "");
         Intrinsics.checkNotNullParameter("CHALLENGE_DATA_EXTRA", "");
         // Both sources keep the challenge under the same key. If the nested bundle is missing,
         // Activity.missingExtra builds the exception thrown on the next line.
         android.os.Bundle challengeData = bundle.getBundle("CHALLENGE_DATA_EXTRA");
         if ((challengeData != null ? 0 : 1) != 0) {
            throw (java.lang.Throwable) Activity.missingExtra(bundle, "CHALLENGE_DATA_EXTRA");
         }
         int i = flowState + 71;
         flowIndex = i % 128;
         if (i % 2 != 0) {
            int i1 = 35 / 0;
         }
         int i2 = flowState + 69;
         flowIndex = i2 % 128;
         if ((i2 % 2 != 0 ? 89 : 37) != 89) {
            data = challengeData;
            return;
         }
         data = challengeData;
         int i3 = 49 / 0;
      } catch (java.lang.Throwable undeclared) {
         // rethrow lets any throwable, checked or not, leave this method unchanged and unwrapped.
         throw rethrow(undeclared);
      }
   }

   @Override
   public final java.util.List<android.view.View> setAdapter() {
      Condition condition = new Condition(setSupportButtonTintList());
      condition.setId(nl.snsbank.snsbankieren.R.id.digipass_confirm_button);
      // The button starts disabled, and updateConfirmButton enables it once six characters have
      // been entered.
      condition.setText(2131887747);
      (this.button = (android.widget.Button) condition).setEnabled(false);
      android.view.View confirmButton = this.button;
      if ((confirmButton == null ? 0 : 1) == 0) {
         Intrinsics.throwUninitializedPropertyAccessException("");
      }
      confirmButton.setLayoutParams((android.view.ViewGroup.LayoutParams) confirmButtonLayoutParams());
      android.widget.Button clickTarget = this.button;
      if ((clickTarget == null ? 32 : 46) == 32) {
         int i = flowState + 61;
         flowIndex = i % 128;
         if (i % 2 != 0) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            ((DigipassChallengeFragment) null).superHashCode();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
         }
      }
      // Click handler that forwards each confirm click to set(), and so to submitResponse. It
      // keeps its own reference to the fragment and returns a fixed value from
      // ComponentActivity$2.
      final class ConfirmClickHandler extends MenuItemHoverListener implements ImageButton {
         private DigipassChallengeFragment fragment;

         @Override
         public final java.lang.Object ComponentActivity$2(java.lang.Object clicked) {
            Intrinsics.checkNotNullParameter((android.view.View) clicked, "");
            DigipassChallengeFragment.set(fragment);
            return DigitalClock.write;
         }

         ConfirmClickHandler(DigipassChallengeFragment fragment) {
            super(1);
            this.fragment = fragment;
         }
      }
      ExtFunctionsKt.setClickListener((android.view.View) clickTarget,
            (ImageButton) new ConfirmClickHandler(this));
      // The keypad view gets this fragment as its listener, so it can call back into the fragment.
      // It is hidden until the input field is clicked.
      android.content.Context context = setSupportButtonTintList();
      Intrinsics.checkNotNullExpressionValue(context, "");
      (this.view = new StateView(context, (StateView.StateListAnimator) this)).setVisibility(android.view.View.GONE);
      android.view.View[] views = new android.view.View[2];
      android.widget.Button confirm = this.button;
      if (confirm == null) {
         int i = flowIndex + 17;
         flowState = i % 128;
         int i1 = i % 2;
         Intrinsics.throwUninitializedPropertyAccessException("");
         int i2 = flowIndex + 53;
         flowState = i2 % 128;
         int i3 = i2 % 2;
      }
      views[0] = (android.view.View) confirm;
      StateView keyboard = this.view;
      if (keyboard == null) {
         Intrinsics.throwUninitializedPropertyAccessException("");
      }
      views[1] = (android.view.View) keyboard;
      return ListUtils.listOf(views);
   }

   /**
    * Layout for the confirm button: full width, height wrapping its content, and the same pixel
    * margin, taken from one dimension resource, on all four sides.
    */
   private final android.widget.LinearLayout.LayoutParams confirmButtonLayoutParams() {
      android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
      int margin = setTitleOptional().getDimensionPixelOffset(2131165334);
      params.setMargins(margin, margin, margin, margin);
      int i = flowState + 5;
      flowIndex = i % 128;
      if ((i % 2 != 0 ? 24 : 50) != 50) {
         int length = ((java.lang.Object[]) null).length;
         return params;
      }
      return params;
   }

   @Override
   public final void IconCompatParcelizer(android.view.View view, android.os.Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "");
      super.IconCompatParcelizer(view, bundle);
      showSigningText();
      showSerialNumber();
      showChallenge();
      showStepOneInstruction();
      DigipassChallengeFragment fragment = this;
      // Custom keyboard setup for the response field; the click listener passed here reveals the
      // keypad view through stateViewOf.
      InputHelper.setupCustomKeyboard((android.app.Activity) activity,
            (TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput),
            (android.view.View.OnClickListener) new android.view.View.OnClickListener() {
               @Override
               public final void onClick(android.view.View clicked) {
                  DigipassChallengeFragment.stateViewOf(fragment).setVisibility(android.view.View.VISIBLE);
               }
            });
      ((ValidatedEditText2) write(nl.snsbank.snsbankieren.R.id.signingResponseInputLayout))
            .setTextChangeListener((android.text.TextWatcher) this);
      int i = flowState + 23;
      flowIndex = i % 128;
      if ((i % 2 != 0 ? 61 : 8) != 8) {
         int length = ((java.lang.Object[]) null).length;
      }
   }

   /**
    * Shows the text supplied by the AuthenticationFactory stored in the arguments under
    * AUTHENTICATION_FACTORY_EXTRA; both branches set the same text.
    */
   private final void showSigningText() {
      int i = flowIndex + 113;
      flowState = i % 128;
      if ((i % 2 == 0 ? 1 : 0) != 1) {
         android.widget.TextView textView = (android.widget.TextView) write(nl.snsbank.snsbankieren.R.id.digipassSigningText);
         Intrinsics.checkNotNullExpressionValue(textView, "");
         android.os.Bundle arguments = setSupportButtonTintMode();
         Intrinsics.checkNotNullExpressionValue(arguments, "");
         textView.setText((java.lang.CharSequence) ((AuthenticationFactory) Activity.read(arguments, "AUTHENTICATION_FACTORY_EXTRA"))
               .ImmLeaksCleaner());
      } else {
         android.widget.TextView textView = (android.widget.TextView) write(nl.snsbank.snsbankieren.R.id.digipassSigningText);
         Intrinsics.checkNotNullExpressionValue(textView, "");
         android.os.Bundle arguments = setSupportButtonTintMode();
         Intrinsics.checkNotNullExpressionValue(arguments, "");
         textView.setText((java.lang.CharSequence) ((AuthenticationFactory) Activity.read(arguments, "AUTHENTICATION_FACTORY_EXTRA"))
               .ImmLeaksCleaner());
         int length = ((java.lang.Object[]) null).length;
      }
      int i1 = flowState + 73;
      flowIndex = i1 % 128;
      int i2 = i1 % 2;
   }

   /**
    * Shows the serial number, inserted as the only argument into a formatted string resource.
    */
   private final void showSerialNumber() {
      int i = flowState + 69;
      flowIndex = i % 128;
      int i1 = i % 2;
      android.widget.TextView textView = (android.widget.TextView) write(nl.snsbank.snsbankieren.R.id.digipassSerialNumberView);
      Intrinsics.checkNotNullExpressionValue(textView, "");
      textView.setText((java.lang.CharSequence) formatString(2131886356,
            new java.lang.Object[]{getSerialNumber()}));
      int i2 = flowState + 29;
      flowIndex = i2 % 128;
      int i3 = i2 % 2;
   }

   /**
    * Shows the current challenge. It is called on view creation and again from updateChallenge, so
    * it reflects whichever bundle data holds at the time.
    */
   private final void showChallenge() {
      int i = flowIndex + 99;
      flowState = i % 128;
      if ((i % 2 == 0 ? 15 : 65) != 65) {
         android.widget.TextView textView = (android.widget.TextView) write(nl.snsbank.snsbankieren.R.id.digipassChallengeTextView);
         Intrinsics.checkNotNullExpressionValue(textView, "");
         textView.setText((java.lang.CharSequence) getChallenge());
         ((DigipassChallengeFragment) null).superHashCode();
      } else {
         android.widget.TextView textView = (android.widget.TextView) write(nl.snsbank.snsbankieren.R.id.digipassChallengeTextView);
         Intrinsics.checkNotNullExpressionValue(textView, "");
         textView.setText((java.lang.CharSequence) getChallenge());
      }
   }

   /**
    * Returns the first element of a string list stored in data. The key is built at run time by
    * decode into result[0] and interned before the lookup.
    */
   private final java.lang.String getSerialNumber() {
      int i = flowIndex + 107;
      flowState = i % 128;
      android.os.Bundle challengeData;
      if ((i % 2 == 0 ? 76 : 2) != 76) {
         challengeData = this.data;
         if (challengeData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
         }
      } else {
         challengeData = this.data;
         ((DigipassChallengeFragment) null).superHashCode();
         if (challengeData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
         }
      }
      char[] keyA = {};
      char[] encoded = {};
      char seed = (char) (-1 - android.os.Process.getGidForName(""));
      char[] keyB = {};
      long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
      // The comparison chain gives the sign of the elapsed time, -1, 0 or 1. For the usual
      // positive value it is 1, so shift is 1 - 1949846790 = -1949846789.
      int shift = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1949846790;
      java.lang.Object[] result = new java.lang.Object[1];
      decode(keyA, encoded, seed, keyB, shift, result);
      java.lang.String serialNumber = Activity.requireList(challengeData,
            ((java.lang.String) result[0]).intern()).get(0);
      int i2 = flowState + 73;
      flowIndex = i2 % 128;
      if ((i2 % 2 != 0 ? 48 : 93) != 48) {
         return serialNumber;
      }
      ((DigipassChallengeFragment) null).superHashCode();
      return serialNumber;
   }

   /**
    * Looks up the list in data stored under the string returned by getSerialNumber and returns its
    * first element. Each call therefore runs decode and reads data twice.
    */
   private final java.lang.String getChallenge() {
      int i = flowState + 69;
      flowIndex = i % 128;
      int i1 = i % 2;
      android.os.Bundle challengeData = this.data;
      if ((challengeData == null ? 0 : 1) == 0) {
         int i2 = flowIndex + 73;
         flowState = i2 % 128;
         int i3 = i2 % 2;
         Intrinsics.throwUninitializedPropertyAccessException("");
      }
      return Activity.requireList(challengeData, getSerialNumber()).get(0);
   }

   /**
    * Builds the step-one instruction. The first "[icon]" marker in the string resource is covered
    * by an image span; if the marker is absent, the text is shown unchanged.
    */
   private final void showStepOneInstruction() {
      java.lang.String instruction = resolveString(2131886362);
      Intrinsics.checkNotNullExpressionValue(instruction, "");
      java.lang.CharSequence sequence = (java.lang.CharSequence) instruction;
      android.text.SpannableString text = new android.text.SpannableString(sequence);
      // Searches from index 0, with the fourth argument false; a result of -1 means the marker was
      // not found.
      int iconIndex = Space.RemoteActionCompatParcelizer(sequence, "[icon]", 0, false);
      // The span runs from iconIndex to iconIndex + 6, the length of "[icon]", so a marker at 10
      // covers 10..16. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
      if (iconIndex != -1) {
         // Replace the "[icon]" placeholder with the drawable.
         text.setSpan(new android.text.style.ImageSpan(setSupportButtonTintList(), 2131231003), iconIndex, iconIndex + 6, 33);
         int i1 = flowState + 79;
         flowIndex = i1 % 128;
         int i2 = i1 % 2;
      }
      android.widget.TextView instructionView = (android.widget.TextView) write(nl.snsbank.snsbankieren.R.id.stepOneInstruction);
      Intrinsics.checkNotNullExpressionValue(instructionView, "");
      instructionView.setText((java.lang.CharSequence) text);
   }

   @Override
   public final void setDropDownBackgroundResource() {
      int i = flowIndex + 57;
      flowState = i % 128;
      int i1 = i % 2;
      int hasInput = 0;
      if (i1 == 0) {
         super.setDropDownBackgroundResource();
         MeltaTecSession.start();
         updateConfirmButton();
         int length = ((java.lang.CharSequence) getResponseText()).length();
         int length1 = ((java.lang.Object[]) null).length;
         int i3 = length > 0 ? 29 : 67;
         if (i3 != 67) {
            hasInput = 1;
         }
      } else {
         super.setDropDownBackgroundResource();
         MeltaTecSession.start();
         updateConfirmButton();
         if ((((java.lang.CharSequence) getResponseText()).length() > 0 ? 0 : 91) != 91) {
            hasInput = 1;
         }
      }
      if (hasInput != 0) {
         int i3 = flowIndex + 91;
         flowState = i3 % 128;
         int i4 = i3 % 2;
         showKeyboard();
      }
   }

   /**
    * Simulates a click on the response field, so the field's own click handling runs as it would
    * for a tap.
    */
   public final void showKeyboard() {
      int i = flowState + 125;
      flowIndex = i % 128;
      int i1 = i % 2;
      ((TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput)).performClick();
      int i2 = flowIndex + 75;
      flowState = i2 % 128;
      int i3 = i2 % 2;
   }

   @Override
   public final void RemoteActionCompatParcelizer(char c) {
      int i = flowIndex + 65;
      flowState = i % 128;
      int i1 = i % 2;
      android.widget.EditText input = (TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput);
      Intrinsics.checkNotNullExpressionValue(input, "");
      android.text.Editable text = input.getText();
      if ((text != null ? 15 : 61) != 61) {
         int i2 = flowIndex + 59;
         flowState = i2 % 128;
         int i3 = i2 % 2;
         text.append(c);
      }
   }

   @Override
   public final void onBackspace() {
      int i = flowIndex + 125;
      flowState = i % 128;
      int selectionStart;
      if ((i % 2 == 0 ? 25 : 98) != 98) {
         android.widget.TextView inputView = (TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput);
         Intrinsics.checkNotNullExpressionValue(inputView, "");
         selectionStart = inputView.getSelectionStart();
         int length = ((java.lang.Object[]) null).length;
         if (selectionStart <= 0) {
            return;
         }
      } else {
         android.widget.TextView inputView = (TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput);
         Intrinsics.checkNotNullExpressionValue(inputView, "");
         selectionStart = inputView.getSelectionStart();
         if ((selectionStart > 0 ? 81 : 88) == 88) {
            return;
         }
      }
      android.widget.EditText input = (TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput);
      Intrinsics.checkNotNullExpressionValue(input, "");
      android.text.Editable text = input.getText();
      if (text != null) {
         text.delete(selectionStart - 1, selectionStart);
         int i1 = flowState + 49;
         flowIndex = i1 % 128;
         int i2 = i1 % 2;
      }
   }

   @Override
   public final void afterTextChanged(android.text.Editable editable) {
      int i = flowIndex + 35;
      flowState = i % 128;
      int i1 = i % 2 == 0 ? 23 : 85;
      updateConfirmButton();
      if (i1 != 85) {
         ((DigipassChallengeFragment) null).superHashCode();
      }
   }

   /**
    * Reads the current text length on every call instead of tracking it; 5 or 7 characters leave
    * the button disabled, and only 6 enables it.
    */
   private final void updateConfirmButton() {
      android.widget.Button confirm = this.button;
      if ((confirm == null ? 82 : 48) != 48) {
         Intrinsics.throwUninitializedPropertyAccessException("");
      }
      int length = getResponseText().length();
      setTitleOptional();
      boolean enabled = true;
      // The confirm button is only enabled for a 6-character response.
      if ((length == 6 ? 1 : 0) == 0) {
         int i = flowIndex + 119;
         flowState = i % 128;
         int i1 = i % 2;
         enabled = false;
      }
      confirm.setEnabled(enabled);
      int i = flowIndex + 97;
      flowState = i % 128;
      if ((i % 2 == 0 ? 9 : 85) != 9) {
         return;
      }
      int length1 = ((java.lang.Object[]) null).length;
   }

   /**
    * Passes the current text to the host listener. The button gating means clicks normally arrive
    * with six characters, but this method does not check the length itself.
    */
   private final void submitResponse() {
      int i = flowState + 117;
      flowIndex = i % 128;
      int i1 = i % 2;
      DigipassChallengeFragment.OnResultListener listener = this.diffMillis;
      if ((listener == null ? 94 : 9) != 9) {
         Intrinsics.throwUninitializedPropertyAccessException("");
      }
      listener.onResult(getResponseText());
      int i2 = flowState + 101;
      flowIndex = i2 % 128;
      int i3 = i2 % 2;
   }

   /**
    * Reads the field through the view cache on every call; String.valueOf turns a null Editable
    * into the text "null".
    */
   private final java.lang.String getResponseText() {
      int i = flowIndex + 53;
      flowState = i % 128;
      java.lang.String response;
      if ((i % 2 == 0 ? 58 : 63) != 58) {
         android.widget.EditText input = (TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput);
         Intrinsics.checkNotNullExpressionValue(input, "");
         response = java.lang.String.valueOf(input.getText());
      } else {
         android.widget.EditText input = (TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput);
         Intrinsics.checkNotNullExpressionValue(input, "");
         response = java.lang.String.valueOf(input.getText());
         ((DigipassChallengeFragment) null).superHashCode();
      }
      return response;
   }

   /**
    * Replaces the challenge bundle and redraws only the challenge text; the serial number view is
    * left as it was. Clearing the field then disables the button through afterTextChanged, and
    * when showError is true an error from a string resource is set on the input layout.
    */
   public final void updateChallenge(android.os.Bundle challengeData, boolean showError) {
      Intrinsics.checkNotNullParameter(challengeData, "");
      this.data = challengeData;
      showChallenge();
      android.widget.EditText input = (TtsEngines) write(nl.snsbank.snsbankieren.R.id.signingResponseInput);
      Intrinsics.checkNotNullExpressionValue(input, "");
      android.text.Editable text = input.getText();
      if ((text != null ? 0 : 1) != 1) {
         int i = flowState + 77;
         flowIndex = i % 128;
         int i1 = i % 2;
         text.clear();
      }
      if (showError) {
         BaseInputLayout inputLayout = (ValidatedEditText2) write(nl.snsbank.snsbankieren.R.id.signingResponseInputLayout);
         Intrinsics.checkNotNullExpressionValue(inputLayout, "");
         inputLayout.setError((java.lang.CharSequence) resolveString(2131887684));
      }
      int i = flowIndex + 27;
      flowState = i % 128;
      if ((i % 2 == 0 ? 38 : 42) != 42) {
         int length = ((java.lang.Object[]) null).length;
      }
   }

   @Override
   public final void setSupportBackgroundTintMode() {
      int i = flowState + 59;
      flowIndex = i % 128;
      if ((i % 2 != 0 ? 0 : 1) != 0) {
         MeltaTecSession.stop();
         super.setSupportBackgroundTintMode();
      } else {
         MeltaTecSession.stop();
         super.setSupportBackgroundTintMode();
         int length = ((java.lang.Object[]) null).length;
      }
      int i1 = flowIndex + 5;
      flowState = i1 % 128;
      int i2 = i1 % 2;
   }

   @Override
   public final void IconCompatParcelizer(android.os.Bundle bundle) {
      int i = flowIndex + 91;
      flowState = i % 128;
      android.os.Bundle challengeData;
      if ((i % 2 == 0 ? 0 : 1) != 1) {
         Intrinsics.checkNotNullParameter(bundle, "");
         challengeData = this.data;
         int i1 = 66 / 0;
         if (challengeData != null) {
            bundle.putBundle("CHALLENGE_DATA_EXTRA", challengeData);
            super.IconCompatParcelizer(bundle);
            return;
         }
      } else {
         Intrinsics.checkNotNullParameter(bundle, "outState");
         challengeData = this.data;
         if (challengeData != null) {
            bundle.putBundle("CHALLENGE_DATA_EXTRA", challengeData);
            super.IconCompatParcelizer(bundle);
            return;
         }
      }
      Intrinsics.throwUninitializedPropertyAccessException("");
      int i2 = flowState + 49;
      flowIndex = i2 % 128;
      int i3 = i2 % 2;
      bundle.putBundle("CHALLENGE_DATA_EXTRA", challengeData);
      super.IconCompatParcelizer(bundle);
   }

   /**
    * Factory that packs the challenge bundle and the authentication factory, as a Parcelable, into
    * a new arguments bundle and attaches it through setCheckable. read() and showSigningText later
    * read these two keys.
    */
   public static final DigipassChallengeFragment newInstance(android.os.Bundle challengeData, AuthenticationFactory authenticationFactory) {
      Intrinsics.checkNotNullParameter(challengeData, "challengeData");
      Intrinsics.checkNotNullParameter(authenticationFactory, "authenticationFactory");
      Comparable comparable = (Comparable) new DigipassChallengeFragment();
      android.os.Bundle arguments = new android.os.Bundle();
      arguments.putBundle("CHALLENGE_DATA_EXTRA", challengeData);
      arguments.putParcelable("AUTHENTICATION_FACTORY_EXTRA", (android.os.Parcelable) authenticationFactory);
      comparable.setCheckable(arguments);
      DigipassChallengeFragment fragment = (DigipassChallengeFragment) comparable;
      int i = flowState + 3;
      flowIndex = i % 128;
      int i1 = i % 2;
      return fragment;
   }

   // Decodes an encrypted string and stores it in out[0].
   private static void decode(char[] keyA, char[] encoded, char seed, char[] keyB, int shift, java.lang.Object[] out) {
      java.lang.String decodedString;
      // The lock is needed because the loop index and the temporary value live in static fields of
      // TracingController; two decodes running at once without it would overwrite each other's
      // position.
      synchronized (TracingController.read) {
         // Cloning leaves the caller's arrays unchanged, so each call starts from the same state.
         char[] stateB = (char[]) keyB.clone();
         char[] stateA = (char[]) keyA.clone();
         stateB[0] = (char) (seed ^ stateB[0]);
         stateA[2] += (char) shift;
         int length = encoded.length;
         char[] decoded = new char[length];
         TracingController.RemoteActionCompatParcelizer = 0;
         while (TracingController.RemoteActionCompatParcelizer < length) {
            // For i = 0, next is 2 and last is 3. The new value is (stateB[i % 4] * 32718 +
            // stateA[next]) mod 65535, and the carry stored in stateA[last] uses stateB[last]
            // before it is overwritten. The char operands are promoted to int, and the largest
            // sum, 65535 * 32718 + 65535 = 2,144,239,665, stays below Integer.MAX_VALUE.
            int next = (TracingController.RemoteActionCompatParcelizer + 2) % 4;
            int last = (TracingController.RemoteActionCompatParcelizer + 3) % 4;
            TracingController.IconCompatParcelizer = (char) ((stateB[TracingController.RemoteActionCompatParcelizer % 4]
                  * 32718 + stateA[next]) % 65535);
            stateA[last] = (char) ((stateB[last] * 32718 + stateA[next]) / 65535);
            stateB[last] = TracingController.IconCompatParcelizer;
            int index = TracingController.RemoteActionCompatParcelizer;
            char encodedChar = encoded[TracingController.RemoteActionCompatParcelizer];
            // The output is the new state value XORed with the encoded character and the three
            // static values. The long result is narrowed, so only its low 16 bits remain.
            decoded[index] = (char) (int) (stateB[last] ^ encodedChar ^ decodeXorKey ^ decodeXorInt
                  ^ decodeXorChar);
            TracingController.RemoteActionCompatParcelizer++;
         }
         decodedString = new java.lang.String(decoded);
      }
      out[0] = decodedString;
   }

   /**
    * Sets the values decode mixes into every character; it is called only from the static
    * initializer.
    */
   static void registerPostBackHandlers() {
      decodeXorInt = 0;
      decodeXorChar = '\0';
      decodeXorKey = 8110720209879449541L;
   }

   @Override
   public final void ComponentActivity$3() {
      int i = flowState + 69;
      flowIndex = i % 128;
      int i1 = i % 2 != 0 ? 0 : 1;
      super.ComponentActivity$3();
      setDropDownHorizontalOffset();
      if (i1 == 0) {
         ((DigipassChallengeFragment) null).superHashCode();
      }
   }

   @Override
   public final boolean onBackPressed() {
      int i = flowIndex + 67;
      flowState = i % 128;
      int i2 = i % 2;
      int i3 = flowIndex + 95;
      flowState = i3 % 128;
      if ((i3 % 2 == 0 ? 1 : 0) != 1) {
         return false;
      }
      ((DigipassChallengeFragment) null).superHashCode();
      return false;
   }

   @Override
   public final void beforeTextChanged(java.lang.CharSequence sequence, int start, int count, int after) {
      int i3 = flowIndex + 65;
      flowState = i3 % 128;
      int i5 = i3 % 2;
   }

   @Override
   public final void onTextChanged(java.lang.CharSequence sequence, int start, int before, int count) {
      // Also required by TextWatcher and does no work on the text.
      int i3 = flowState + 31;
      flowIndex = i3 % 128;
      if ((i3 % 2 != 0 ? 1 : 0) != 1) {
         return;
      }
      int length = ((java.lang.Object[]) null).length;
   }

   @Override
   public final void setDropDownHorizontalOffset() {
      // Clears the view cache only if it was ever created; this method never creates the map.
      int i = flowIndex + 71;
      flowState = i % 128;
      int i1 = i % 2;
      java.util.AbstractMap cache = this.actionPerformed;
      if ((cache != null ? 76 : 2) != 76) {
         return;
      }
      int i2 = flowState + 93;
      flowIndex = i2 % 128;
      if ((i2 % 2 != 0 ? 97 : 54) != 54) {
         cache.clear();
         int i4 = 92 / 0;
         return;
      }
      cache.clear();
   }

   @Override
   public final int setDropDownVerticalOffset() {
      // Returns one fixed value on both paths; only the counter update differs.
      int i = flowIndex + 73;
      flowState = i % 128;
      int i1 = i % 2;
      int i2 = flowState + 69;
      flowIndex = i2 % 128;
      if ((i2 % 2 != 0 ? 1 : 0) != 0) {
         int length = ((java.lang.Object[]) null).length;
         return 2131558742;
      }
      return 2131558742;
   }

   @Override
   public final int setDropDownWidth() {
      int i = flowIndex + 85;
      flowState = i % 128;
      if ((i % 2 == 0 ? 0 : 1) == 0) {
         int i1 = 43 / 0;
      }
      return 2131887787;
   }

   public final int setPrompt() {
      int i = flowState + 47;
      flowIndex = i % 128;
      int i1 = i % 2;
      int i2 = flowState + 65;
      flowIndex = i2 % 128;
      int i3 = i2 % 2;
      return 2131165335;
   }

   @Override
   public final android.view.View write(int id) {
      int i1 = flowState + 105;
      flowIndex = i1 % 128;
      int i2 = i1 % 2;
      if (actionPerformed == null) {
         actionPerformed = new java.util.HashMap<>();
      }
      android.view.View found = (android.view.View) actionPerformed.get(id);
      if (found == null) {
         android.view.View root = getView();
         if ((root == null ? 11 : 54) != 54) {
            int i3 = flowState + 117;
            flowIndex = i3 % 128;
            if ((i3 % 2 != 0 ? 36 : 81) != 36) {
               return null;
            }
            int length = ((java.lang.Object[]) null).length;
            return null;
         }
         found = root.findViewById(id);
         actionPerformed.put(id, found);
      }
      return found;
   }

   /**
    * The cast to T is erased at run time, so the throwable is thrown exactly as it is. The
    * declared RuntimeException return type lets callers write throw rethrow(...).
    */
   private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown)
         throws T {
      throw (T) thrown;
   }

   /**
    * Holder with no members; the static initializer creates its only instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }

   /**
    * Host side of the result hand-off; it receives the response text when confirm is clicked.
    */
   public interface OnResultListener {
      void onResult(java.lang.String response);
   }

   /**
    * Returns the hash code from the superclass implementation.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
