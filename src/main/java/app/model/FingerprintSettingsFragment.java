package app.model;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.security.Signature;

import nl.snsbank.snsbankieren.R;

/**
 * This fragment shows the fingerprint settings.
 *
 */
public final class FingerprintSettingsFragment extends BaseFragment implements FingerprintDialogFragment.Host
{
    /**
     * The single choice group.
     */
    SingleChoiceGroup singleChoiceGroup;

    /**
     * The activity where the fragment is attached to.
     */
    Listener listener;

    /**
     * The options for the fingerprint login.
     */

    public enum Option
    {
        /**
         * The fingerprint login is turned on.
         */
        ON         (R.id.fragment_fingerprint_enabled,  2131887727),

        /**
         * The fingerprint login is turned off.
         */
        OFF        (R.id.fragment_fingerprint_disabled, 2131887725);

        /**
         * The view identifier of the option.
         */
        int id;

        /**
         * The title resource of the option.
         */
        int titleRes;


        /**
         * Private constructor for this enumeration.
         */
        Option(final int id, final int titleRes)
        {
            // The id is matched against the checked id of the choice group; titleRes is a string
            // resource.
            this.id       = id;
            this.titleRes = titleRes;
        }


	/**
	 * Obtains the option from the given identifier.
	 */

        public static Option fromId(final int id)
        {
            // Returns null when no option has the given id, so callers must handle a missing
            // match.
            Option option = null;

            for (final Option o : values())
            {
                if (o.id == id)
                {
                    option = o;
                    break;
                }
            }

            return option;
        }
    }


    /**
     * An activity that contains this fragment should implement this interface.
     */

    public interface Listener
    {

        void setHasDecor(boolean hasDecor);


        /**
         * The screen is changed.
         */

        void onScreenSelected(ActivityCallbacks.Screen screen);


        /**
         * A signature has been selected.
         */

        void onSignatureSelected(Signature signature);
    }


    /**
     * Instantiates this fragment.
     *
     * @return The instance of this class.
     */

    public static FingerprintSettingsFragment newInstance()
    {
        return new FingerprintSettingsFragment();
    }


    @Override
    public final ActivityCallbacks.Screen getScreen()
    {
        return ActivityCallbacks.Screen.FINGERPRINT;
    }


    /**
     * Attaches this fragment.
     *
     * @param context The context where the fragment is attached to.
     */

    @Override
    public final void onAttach(final Context context)
    {
        super.onAttach(context);
        // The hosting context must implement Listener, otherwise attaching throws a
        // ClassCastException.
        this.listener = (Listener) context;
    }


    /**
     * Returns the layout resource of this fragment.
     *
     * @return The layout resource.
     */

    @Override
    public final int getLayoutRes()
    {
        return 2131558480;
    }


    /**
     * Obtains the groups and buttons after the view has been created.
     *
     * @param view The previously inflated view.
     * @param savedInstanceState The saved instance state.
     */

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Fetch the widgets.
        this.singleChoiceGroup = view.findViewById(R.id.fragment_fingerprint_setting_row_group);
        // ON is only the default; onCreate and onPause overwrite it with the stored state.
        this.singleChoiceGroup.setCheckedId(Option.ON.id);

        // Registered after the default is checked, so the listener does not see that initial
        // selection.
        this.singleChoiceGroup.setOnCheckedChangeListener(new FingerprintOptionListener(this));
    }


    @Override
    public final int getTitleRes()
    {
        return 2131887806;
    }


    /**
     * Inherited from {@link BaseFragment}.
     *
     * Sets the title and selects the option matching the stored state.
     */

    @Override
    public final void onCreate()
    {
        try
        {
            super.onCreate();
            setToolbarTitle(2131886454);

            // Reads singleChoiceGroup, so this must run after onViewCreated has assigned it, or
            // the final setCheckedId throws NullPointerException.
            final SingleChoiceGroup group = this.singleChoiceGroup;
            final ChatSettings settings = getSession().getSettings();
            final LocaleContextWrapper registry = settings.delegate;
            final String key = settings.getAlias(false);
            boolean enabled;
            try
            {
                // The registry check takes the settings key as its single String argument.
                final Object[] args = {key};
                final int first = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // Resolves the registry class at runtime and calls its check method by name.
                enabled = (Boolean) ((Class) ClassResolver.resolve(first,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 692,
                        (char) TextUtils.indexOf("", "", 0)))
                        .getMethod("setContentView", String.class).invoke(registry, args);
            }
            catch (final Throwable e)
            {
                // Reflection wraps failures of the invoked method in InvocationTargetException;
                // its cause is rethrown so callers see the original error. A throwable without a
                // cause is rethrown unchanged.
                final Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // True checks ON, false checks OFF; a null result fails on unboxing with
            // NullPointerException.
            group.setCheckedId((enabled ? Option.ON : Option.OFF).id);
        }
        catch (final Throwable thrown)
        {
            // Lets checked exceptions leave a method that does not declare them, without wrapping.
            throw rethrow(thrown);
        }
    }


    /**
     * Callback from the dialog when a new signature has been instantiated.
     *
     * @param signature The instantiated signature.
     */

    @Override
    public final void onSignatureSelected(final Signature signature)
    {
        this.listener.onSignatureSelected(signature);
        // The dialog is refreshed only after the listener has received the signature.
        updateDialog();
    }


    /**
     * Callback from the dialog when a screen has been selected.
     *
     * @param screen The selected screen.
     */

    @Override
    public final void onScreenSelected(final ActivityCallbacks.Screen screen)
    {
        this.listener.onScreenSelected(screen);
    }


    /**
     * Show the dialog if necessary.
     */

    @Override
    public final void onStart()
    {
        // Refreshes a dialog that is already shown; nothing happens when none is found.
        updateDialog();
    }


    /**
     * When the activity resumes, we should show the dialog if necessary.
     */

    @Override
    public final void onResume()
    {
        super.onResume();
        updateDialog();
    }


    /**
     * Tries to update the dialog.
     */

    final void updateDialog()
    {
        FingerprintDialogFragment dialogFragment;
        // Without a host fragment manager there is no dialog to look up, so nothing is refreshed.
        if (getHostFragmentManager() != null)
        {
            // Only a dialog added under the tag "FINGERPRINT_TAG" is found and refreshed.
            dialogFragment = (FingerprintDialogFragment) getHostFragmentManager().findFragmentByTag("FINGERPRINT_TAG");
        }
        else
        {
            dialogFragment = null;
        }
        if (dialogFragment != null)
        {
            dialogFragment.refresh();
        }
    }


    /**
     * Inherited from {@link BaseFragment}.
     */

    @Override
    public final void onPause()
    {
        try
        {
            // Refreshes the dialog first, then re-reads the stored state and re-checks the
            // matching option, as onCreate does.
            updateDialog();

            final SingleChoiceGroup group = this.singleChoiceGroup;
            final ChatSettings settings = getSession().getSettings();
            final LocaleContextWrapper registry = settings.delegate;
            final String key = settings.getAlias(false);
            boolean enabled;
            try
            {
                final Object[] args = {key};
                final float minVolume = AudioTrack.getMinVolume();
                final int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
                final int second = 693 - (ViewConfiguration.getLongPressTimeout() >> 16);
                final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Resolves the registry class at runtime and calls its check method by name.
                enabled = (Boolean) ((Class) ClassResolver.resolve(first, second,
                        (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                        .getMethod("setContentView", String.class).invoke(registry, args);
            }
            catch (final Throwable e)
            {
                final Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            group.setCheckedId((enabled ? Option.ON : Option.OFF).id);
        }
        catch (final Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }


    /**
     * Rethrows the given throwable without wrapping it.
     */

    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        // The cast to T is erased, so the throwable is thrown as is; the return type only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
