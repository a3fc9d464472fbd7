package app;

import app.model.BounceAnimations;
import app.model.BundleUtils;
import app.model.ColorHelper;
import app.model.DrawableManager;
import app.model.ListUtils;
import app.model.MainThreadPoster;
import app.model.MeltaTecSession;
import app.model.StateView;
import java.util.Collections;
import nl.snsbank.snsbankieren.R;

public abstract class PinCodeFragment extends ContentFooterFragment implements StateView.Listener, BounceAnimations.FinishListener {
    private java.util.HashMap viewCache;
    public char[] pinCode;
    private java.util.List<android.widget.ImageView> pinDots;
    private android.animation.AnimatorSet dotAnimator;

    static {
        new ConstructorMarker((byte) 0);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {}

        public ConstructorMarker(byte b) {
            this();
        }
    }

    @Override
    public void clearViewCache() {
        java.util.AbstractMap abstractMap = this.viewCache;
        if (abstractMap != null) {
            abstractMap.clear();
        }
    }

    protected abstract int getTitleRes();

    protected abstract void onPinEntered(char[] cArr);

    protected abstract int getErrorRes();

    protected abstract boolean isPinValid(char[] cArr);

    // Runs once the dot of the last entered digit is shown; a complete PIN is validated here
    public static final void onLastDotShown(PinCodeFragment fragment, android.widget.ImageView imageView) {
        java.util.List<? extends android.widget.ImageView> dots = fragment.pinDots;
        boolean invalid;
        if (dots.indexOf(imageView) + 1 == 5) {
            invalid = !fragment.isPinValid(fragment.pinCode);
        } else {
            invalid = false;
        }
        if (invalid) {
            java.lang.String errorMessage = fragment.resolveString(fragment.getErrorRes());
            fragment.pinCode = new char[5];
            fragment.showMessage(errorMessage, 2131099816);
            fragment.resetPinDots();
            return;
        }
        imageView.setImageDrawable(DrawableManager.get().getDrawable(fragment.getHostContext(), 2131231368));
        if (fragment.pinDots.indexOf(imageView) + 1 == 5) {
            fragment.getHostContext();
            fragment.dotAnimator = BounceAnimations.bounce(fragment.pinDots);
            fragment.onPinEntered(fragment.pinCode);
        }
    }

    // Number of digits entered so far; unused slots hold '\0'
    private final int getPinLength() {
        int index;
        char[] cArr = this.pinCode;
        int count = 0;
        final int length = cArr.length;
        for (index = 0; index < length && !(cArr[index] == '\u0000'); index++) {
            count++;
        }
        return count;
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.pinCode = BundleUtils.getCharArray(bundle, "EXTRA_PIN_CODE");
        }
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        super.onViewCreated(view, bundle);
        android.view.View pinCodeTitle = findView(R.id.pinCodeTitle);
        ((android.widget.TextView) pinCodeTitle).setText(resolveString(getTitleRes()));
        android.view.View pinCodeMessage = findView(R.id.pinCodeMessage);
        ((android.widget.TextView) pinCodeMessage).setText(getMessageText());
        this.pinDots = ListUtils.listOf(new android.widget.ImageView[]{(android.widget.ImageView) findView(R.id.pinDot1),
                (android.widget.ImageView) findView(R.id.pinDot2),
                (android.widget.ImageView) findView(R.id.pinDot3),
                (android.widget.ImageView) findView(R.id.pinDot4),
                (android.widget.ImageView) findView(R.id.pinDot5)});
        if (bundle == null || getPinLength() == 5) {
            this.pinCode = new char[5];
        }
        updatePinDots(false);
    }

    protected java.lang.String getMessageText() {
        return resolveString(getMessageRes());
    }

    protected abstract int getMessageRes();

    @Override
    protected final java.util.List<android.view.View> getFooterViews() {
        android.content.Context context = getHostContext();
        final java.util.List footerViews = Collections.singletonList(new StateView(context, (StateView.Listener) this));
        return footerViews;
    }

    @Override
    public void setupView() {
        super.setupView();
        MeltaTecSession.start();
    }

    @Override
    public final void onDigit(char digit) {
        PinCodeFragment fragment = this;
        fragment.showMessage(fragment.getMessageText(), 2131100031);
        if (getPinLength() >= 5) return;
        fragment.setDigit(true, digit);
    }

    @Override
    public final void onBackspace() {
        PinCodeFragment fragment = this;
        final int pinLength = fragment.getPinLength();
        if (pinLength <= 0) {
            return;
        }
        if (5 > pinLength) {
            fragment.setDigit(false, '\u0000');
        }
    }

    private final void setDigit(boolean adding, char digit) {
        int pinLength = getPinLength();
        if (!adding) {
            pinLength--;
        }
        this.pinCode[pinLength] = digit;
        updatePinDots(adding && areAnimationsEnabled());
    }

    // Applies the default argument of updatePinDots
    static void updatePinDotsDefault(PinCodeFragment fragment, java.lang.Object marker) {
        if (marker != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updatePinDots");
        }
        fragment.updatePinDots(false);
    }

    private final void updatePinDots(boolean animate) {
        final int size = this.pinDots.size();
        for (int index = 0; index < size; index++) {
            boolean isLast = false;
            android.widget.ImageView imageView = this.pinDots.get(index);
            int drawable = getDotDrawable(index, animate);
            android.content.Context context = getHostContext();
            imageView.setImageDrawable(DrawableManager.get().getDrawable(context, drawable));
            if (index == getPinLength() - 1) {
                isLast = true;
            }
            int delay = 0;
            if (isLast) {
                if (animate) {
                    delay = this.getHostResources().getInteger(2131427392);
                }
                final PinCodeFragment fragment = this;
                MainThreadPoster.postDelayed((java.lang.Runnable) new java.lang.Runnable() {
                    @Override
                    public final void run() {
                        PinCodeFragment.onLastDotShown(fragment, imageView);
                    }
                }, delay);
            }
        }
    }

    private final boolean areAnimationsEnabled() {
        android.content.Context context = getHostContext();
        return android.provider.Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) != 0.0F && android.provider.Settings.Global.getFloat(context.getContentResolver(), "transition_animation_scale", 1.0F) != 0.0F;
    }

    private final int getDotDrawable(int index, boolean animate) {
        return index < getPinLength() ? animate && index == getPinLength() - 1 ? 2131231365 : 2131231368 : 2131231366;
    }

    public final void showMessage(java.lang.String message, int color) {
        android.view.View pinCodeMessage = findView(R.id.pinCodeMessage);
        ((android.widget.TextView) pinCodeMessage).setText(message);
        ((android.widget.TextView) findView(R.id.pinCodeMessage)).setTextColor(ColorHelper.getColor(getHostContext(), color));
    }

    public final void resetPinDots() {
        for (java.lang.Object next : pinDots) {
            android.content.Context context = getHostContext();
            ((android.widget.ImageView) next).setImageDrawable(DrawableManager.get().getDrawable(context, 2131231367));
        }
        if (areAnimationsEnabled()) {
            android.content.Context context = getHostContext();
            java.util.List<android.widget.ImageView> pinDots = this.pinDots;
            BounceAnimations.startAnimation(context, pinDots, this);
        } else {
            final PinCodeFragment fragment = this;
            MainThreadPoster.postDelayed((java.lang.Runnable) new java.lang.Runnable() {
                @Override
                public final void run() {
                    PinCodeFragment.updatePinDotsDefault(fragment, null);
                }
            }, this.getHostResources().getInteger(2131427393));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onFinished() {
        if (isAdded()) {
            updatePinDots(false);
        }
    }

    @Override
    public void onDestroy() {
        MeltaTecSession.stop();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle bundle) {
        bundle.putCharArray("EXTRA_PIN_CODE", this.pinCode);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStop() {
        MainThreadPoster.cancelAll();
        android.animation.AnimatorSet animatorSet = this.dotAnimator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        super.onStop();
    }

    @Override
    protected final boolean isFooterPaddingEnabled() {
        return false;
    }

    @Override
    protected final int getContentLayoutId() {
        return 2131558767;
    }

    @Override
    public android.view.View findView(int id) {
        java.util.HashMap viewCache = this.viewCache;
        if (viewCache == null) {
            viewCache = new java.util.HashMap();
            this.viewCache = viewCache;
        }
        android.view.View view = (android.view.View) viewCache.get(id);
        if (view == null) {
            android.view.View view_ = getView();
            if (view_ == null) {
                return null;
            }
            view = view_.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
