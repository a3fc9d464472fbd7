/*
 * Acts on a toolbar callback by asking the locale wrapper it provides for a boolean through a
 * reflective call. When the answer is true, it shows an alert dialog with one positive button,
 * built on the welcome carousel fragment's host activity. Any throwable leaves onAction unchecked
 * through rethrow, even though the method declares none.
 */
package app.model;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewConfiguration;

public final class CryptoSuccessCallback implements MarketingApplication.ActionListener
{

    private WelcomeCarouselFragment fragment;


    @Override
    public void onAction(ToolbarCallbacks callbacks)
    {
        try
        {
            final WelcomeCarouselFragment fragment = this.fragment;
            final LocaleContextWrapper registry = callbacks.getLocaleWrapper();
            boolean enabled;
            try
            {
                // Resolves the registry class at runtime and calls its check method by name.
                enabled = (Boolean) ((Class) ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 693,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                        .getMethod("ImmLeaksCleaner", null).invoke(registry, null);
            }
            catch (final Throwable e)
            {
                // Reflection failures arrive wrapped, so throwing the cause surfaces the exception
                // raised inside the invoked method; a throwable with no cause is rethrown as is.
                final Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // When the reflective check returns false, no dialog is built and onAction simply
            // returns.
            if (enabled)
            {
                final HostActivity activity = fragment.getHostActivity();
                DialogHelper.DialogBuilder spec = DialogHelper.create(activity, 2131886222, 2131886221, true);
                final AlertDialog.Builder wrapped = spec.builder;
                // When the spec's builder is null, the positive button goes on fallbackBuilder
                // instead. Either way no listener is attached to the button.
                if (wrapped != null)
                {
                    wrapped.setPositiveButton(2131887726, null);
                }
                else
                {
                    spec.fallbackBuilder.setPositiveButton(2131887726, null);
                }
                DialogHelper.show(activity, spec);
            }
        }
        catch (final Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }


    public CryptoSuccessCallback(final WelcomeCarouselFragment fragment)
    {
        this.fragment = fragment;
    }


    /**
     * Rethrows the given throwable without wrapping it.
     */

    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
