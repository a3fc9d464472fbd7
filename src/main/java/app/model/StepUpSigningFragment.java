/*
 * Shows a step-up signing screen whose title, info text and optional parameter rows come from a
 * StepUpContent object, with footer buttons for choosing how to sign. onViewCreated stores that
 * content in a field, and each footer button's click later passes its digipass flag back to it.
 * Two arguments steer the screen: the SHOW_DIGIPASS_OPTION boolean and the STEP_UP_FACTOR
 * authenticator written by newInstance. Views are found through a per-instance id cache that is
 * emptied when the view is destroyed.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StepUpSigningFragment extends BaseFooterFragment {
    private java.util.HashMap cache;
    /**
     * Set in onViewCreated. It stays null before that, or when setCustomView returns null, and
     * footer clicks then change nothing.
     */
    private StepUpSigningFragment.StepUpContent application;

    static {
        new StepUpSigningFragment.Marker((byte) 0);
    }

    public static final StepUpSigningFragment.StepUpContent accessApplication(StepUpSigningFragment fragment) {
        return fragment.application;
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "");
        super.onViewCreated(view, bundle);
        // Stored before it is used, so that later footer clicks, which read it through
        // accessApplication, see this same content.
        StepUpSigningFragment.StepUpContent content = (StepUpSigningFragment.StepUpContent) setCustomView();
        this.application = content;
        if (content != null) {
            setTitleResource(content.getTitleResId());
            SigningActivity.Summary stepUpInfo = content.summary();
            if (stepUpInfo != null) {
                ((InstructionDialogView) findView(nl.snsbank.snsbankieren.R.id.signingSelectionInfoBubble)).setText(stepUpInfo.title);
                if (!stepUpInfo.rows.isEmpty()) {
                    ((android.widget.FrameLayout) findView(nl.snsbank.snsbankieren.R.id.signingSelectionParametersContainer)).removeAllViews();
                    android.view.View findViewById = (android.widget.FrameLayout) findView(nl.snsbank.snsbankieren.R.id.signingSelectionParametersContainer);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "");
                    // The container is shown only when there are parameters.
                    findViewById.setVisibility(android.view.View.VISIBLE);
                    ((android.widget.FrameLayout) findView(nl.snsbank.snsbankieren.R.id.signingSelectionParametersContainer)).addView(stepUpInfo.createView(getViewContext()));
                }
            } else {
                ((InstructionDialogView) findView(nl.snsbank.snsbankieren.R.id.signingSelectionInfoBubble)).setText(content.signingToken());
            }
            content.onViewClick(view);
        }
        ((android.widget.TextView) findView(nl.snsbank.snsbankieren.R.id.signingSelectionInstruction)).setText(getArgumentsBundle().getBoolean("SHOW_DIGIPASS_OPTION") ? 2131886946 : isDigipass() ? 2131886947 : 2131886948);
        ((android.widget.LinearLayout) findView(nl.snsbank.snsbankieren.R.id.footerContainer)).setBackgroundResource(0);
    }

    public interface StepUpContent {
        void onViewClick(android.view.View view);

        java.lang.String signingToken();

        int getTitleResId();

        SigningActivity.Summary summary();

        void setIncludeDigipass(boolean digipass);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    @Override
    public final int getLayoutRes() {
        return 2131558785;
    }

    @Override
    public final int getPopupWidth() {
        return -1;
    }

    @Override
    public final boolean hasCloseButton() {
        return false;
    }

    @Override
    public final boolean allowsSkip() {
        return false;
    }

    @Override
    public final int getThemeRes() {
        return 2131165669;
    }

    /**
     * Builds one or two buttons. Example: with SHOW_DIGIPASS_OPTION true and factor DIGIPASS, the
     * first button uses the option text and passes true, and a second digipass button also passes
     * true. With the option false, only the first button exists, and it passes isDigipass().
     */
    @Override
    public final java.util.List<android.view.View> getFooterViews() {
        java.util.List<android.view.View> listCreateListBuilder = (java.util.List) new java.util.ArrayList();
        listCreateListBuilder.add(createButton(nl.snsbank.snsbankieren.R.id.step_up_signing_option_button, getArgumentsBundle().getBoolean("SHOW_DIGIPASS_OPTION") ? 2131886950 : 2131886949, isDigipass()));
        if (getArgumentsBundle().getBoolean("SHOW_DIGIPASS_OPTION")) {
            listCreateListBuilder.add(createButton(nl.snsbank.snsbankieren.R.id.digipass_signing_option_button, 2131886944, true));
        }
        return listCreateListBuilder;
    }

    /**
     * Creates a button in the host context with the given id and text. Its click action calls
     * setIncludeDigipass(digipass) on the current content and skips the call when no content is
     * set.
     */
    private final android.widget.Button createButton(int id, int textRes, boolean digipass) {
        android.widget.Button button = new android.widget.Button(requireHostContext());
        button.setId(id);
        button.setText(textRes);
        // Forwards the chosen option to the host listener when the button is clicked.
        final class OptionClickAction extends MenuItemHoverListener implements ImageButton {
            private StepUpSigningFragment fragment;
            private boolean digipass;

            OptionClickAction(StepUpSigningFragment fragment, boolean digipass) {
                super(1);
                this.fragment = fragment;
                this.digipass = digipass;
            }

            @Override
            public final java.lang.Object invoke(java.lang.Object clicked) {
                Intrinsics.checkNotNullParameter((android.view.View) clicked, "");
                StepUpSigningFragment.StepUpContent content = StepUpSigningFragment.accessApplication(fragment);
                if (content != null) {
                    content.setIncludeDigipass(digipass);
                }
                return DigitalClock.write;
            }
        }
        PlayServicesHelper.setSafeClickListener((android.view.View) button, (ImageButton) new OptionClickAction(this, digipass));
        return button;
    }

    /**
     * Reads STEP_UP_FACTOR as an int and uses it as an index into AuthenticatorType's constants,
     * so the stored value must be a valid ordinal. An out-of-range value throws
     * ArrayIndexOutOfBoundsException, and a missing key gives false.
     */
    private final boolean isDigipass() {
        android.os.Bundle arguments = getArgumentsBundle();
        AuthenticatorType authenticatorType = (AuthenticatorType) (arguments.containsKey("STEP_UP_FACTOR")
                ? ((java.lang.Enum[]) AuthenticatorType.class.getEnumConstants())[arguments.getInt("STEP_UP_FACTOR")] : null);
        return authenticatorType == AuthenticatorType.DIGIPASS;
    }

    public static final StepUpSigningFragment newInstance(boolean showDigipassOption, AuthenticatorType stepUpFactor) {
        StepUpSigningFragment stepUpSigningFragment = new StepUpSigningFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBoolean("SHOW_DIGIPASS_OPTION", showDigipassOption);
        Extensions.putEnum(bundle, "STEP_UP_FACTOR", (java.lang.Enum) stepUpFactor);
        stepUpSigningFragment.setScreenArguments(bundle);
        return stepUpSigningFragment;
    }

    @Override
    public final void onDestroyView() {
        // Clearing after super drops views that belong to the destroyed hierarchy, so a later view
        // never gets them back from the cache.
        super.onDestroyView();
        java.util.HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void clearCache() {
        java.util.HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view by id once and caches it for later calls.
    @Override
    public final android.view.View findView(int i) {
        if (this.cache == null) {
            this.cache = new java.util.HashMap();
        }
        android.view.View view = (android.view.View) this.cache.get(Integer.valueOf(i));
        if (view == null) {
            android.view.View view2 = getView();
            // With no view yet, the lookup returns null and caches nothing, so a later call can
            // try again.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null result is stored as well, but a null entry counts as a miss, so that id is
            // searched again on the next call.
            this.cache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
