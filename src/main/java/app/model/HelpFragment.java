/*
 * Builds the help screen. When the view is created it shows or hides rows and headers for chat,
 * debit pass lost (phone and help), credit card lost, asking a question, customer service and
 * internet support, based on feature flags, settings, a boolean resource and whether an email app
 * is available, and gives several rows click listeners that receive this fragment. The public
 * click methods each forward to one method of the host Listener captured in onAttach, so onAttach
 * must have run before any of them. Every method also advances the two static counters counter and
 * tick, which all instances share.
 */
package app.model;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

public final class HelpFragment extends BaseFragment {
    // State for the parity checks spread over the methods below
    private static int counter = 1;
    /**
     * Paired with counter: each step adds a constant to one of the two and stores the sum modulo
     * 128 in the other, so both stay within 0 to 127.
     */
    private static int tick;
    /**
     * Passed to the host activity's LocalBroadcasts unregisterReceiver in onDestroy.
     */
    private android.content.BroadcastReceiver receiver;
    /**
     * The attached Context cast to Listener in onAttach; every click method below calls through
     * it.
     */
    private Listener host;

    /**
     * Must be implemented by the hosting context. Each of its six methods is called by exactly one
     * click method of the fragment.
     */
    public interface Listener {
        void updateContentHeight();

        void updateForceShowIcon();

        void applyPrimaryBackground();

        void updateSplitBackground();

        void updateTitle();

        void updateVisibility();
    }

    /**
     * Returns the new fragment typed only as Comparable. The counter step works like this: with
     * tick at 30, next is 135 and counter becomes 135 % 128 = 7.
     */
    public static Comparable newInstance() {
        HelpFragment fragment = new HelpFragment();
        int next = tick + 105;
        counter = next % 128;
        if ((next % 2 == 0 ? true : null) != null) {
            try {
                int zero = 64 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return fragment;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        int next = tick + 53;
        counter = next % 128;
        int parity = next % 2;
        super.onAttach(context);
        // Throws ClassCastException if the hosting context does not implement Listener, so the
        // activity must implement it.
        this.host = (Listener) context;
        onHostAttached();
        int next2 = tick + 13;
        counter = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public final void onDestroy() {
        int next = tick + 115;
        counter = next % 128;
        if ((next % 2 == 0 ? 'Q' : '!') != '!') {
            // The receiver is unregistered through the host activity's LocalBroadcasts before the
            // base teardown runs.
            LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(this.receiver);
            super.onDestroy();
            try {
                // Always throws a NullPointerException
                ((HelpFragment) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Same unregister-then-super order as the branch above.
        LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(this.receiver);
        super.onDestroy();
        int next2 = tick + 29;
        counter = next2 % 128;
        int parity = next2 % 2;
    }

    @Override
    public final void onCreate(android.os.Bundle bundle) {
        int next = tick + 67;
        counter = next % 128;
        int parity = next % 2;
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu below would not be called and the help menu would not
        // be inflated.
        setHasOptionsMenu(true);
        int next2 = tick + 49;
        counter = next2 % 128;
        if (!(next2 % 2 != 0)) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle bundle) {
        // Unlike most methods here, this one reads counter and writes tick.
        int next = counter + 119;
        tick = next % 128;
        boolean odd = next % 2 != 0;
        super.onViewCreated(view, bundle);
        Resources resources = getHostActivity().getResources();
        // Chat availability comes from the feature flags behind the toolbar callbacks. It decides
        // both the chat row and the chat header below.
        boolean chatEnabled = getToolbarCallbacks().getTransitioning().isFeatureEnabled(AppFeature.CHAT);
        SettingRowView chatRow = (SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_chat_webcontainer);
        if (odd) {
            ((HelpFragment) null).hashCode();
        }
        int chatVisibility;
        // A disabled chat gives the row 8, the value of View.GONE.
        if (!chatEnabled) {
            chatVisibility = 8;
        } else {
            int next2 = tick + 17;
            counter = next2 % 128;
            chatVisibility = next2 % 2 == 0 ? 1 : 0;
        }
        chatRow.setVisibility(chatVisibility);
        chatRow.setOnClickListener(new CancelClickListener3(this));
        // The chat header follows the flag directly, without going through the counters.
        view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_chat_header).setVisibility(chatEnabled ? View.VISIBLE : View.GONE);
        ((SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_faq)).setOnClickListener(new AdapterClickListener(this));
        ((SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_security_row)).setOnClickListener(new CompoundDrawablesClickListener(this));
        ((SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_carrousel)).setOnClickListener(new ClickDelegate2(this));
        // The customer service header, its row and the business hours block are shown
        // unconditionally.
        view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_contact_customer_service_header).setVisibility(View.VISIBLE);
        ((SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_customerService)).setVisibility(View.VISIBLE);
        ((LinearLayout) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_business_hours_linearLayout)).setVisibility(View.VISIBLE);
        // updateAgentOffice looks its views up through getView(), which is available here because
        // onViewCreated runs after the view has been created.
        updateAgentOffice();
        boolean creditCardsEnabled = getToolbarCallbacks().getTransitioning().isFeatureEnabled(AppFeature.CREDITCARDS);
        View debitPassLostHeader = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_debit_pass_lost_header);
        // A boolean resource that controls the phone row and hides the debit pass lost header.
        boolean phoneSupport = resources.getBoolean(2131034146);
        // This first setting of the header only holds when phoneSupport is false, because the
        // check further down hides the header whenever phoneSupport is true.
        debitPassLostHeader.setVisibility(getToolbarCallbacks().getSettings().debitPassLostVisible ? View.VISIBLE : View.GONE);
        // The phone row appears only when the setting and the resource are both true. For example,
        // a visible setting with phoneSupport false hides the row.
        boolean showPhone = getToolbarCallbacks().getSettings().debitPassLostVisible && phoneSupport;
        SettingRowView phoneRow = (SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_debitPassLost_phone);
        int phoneVisibility;
        if (showPhone) {
            int next4 = counter + 91;
            tick = next4 % 128;
            phoneVisibility = View.VISIBLE;
        } else {
            phoneVisibility = View.GONE;
        }
        phoneRow.setVisibility(phoneVisibility);
        // The credit card lost block follows the CREDITCARDS feature flag: shown when it is
        // enabled, gone otherwise.
        LinearLayout creditCardLostContainer = (LinearLayout) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_creditCardLost_container);
        int creditCardVisibility;
        if (creditCardsEnabled) {
            int next5 = tick + 51;
            counter = next5 % 128;
            creditCardVisibility = View.VISIBLE;
        } else {
            creditCardVisibility = View.GONE;
        }
        creditCardLostContainer.setVisibility(creditCardVisibility);
        boolean showHelp;
        // showHelp is false whenever the debit pass lost setting is off or phoneSupport is true.
        // Only when the setting is on and phoneSupport is false does it take the parity of counter
        // + 87: for counter 1, 88 is even and the row is shown.
        if (getToolbarCallbacks().getSettings().debitPassLostVisible) {
            int next6 = counter + 7;
            tick = next6 % 128;
            if (!phoneSupport) {
                int next7 = counter + 87;
                tick = next7 % 128;
                showHelp = next7 % 2 == 0;
            } else {
                int next7 = counter + 103;
                tick = next7 % 128;
                showHelp = false;
            }
        } else {
            int next6 = counter + 103;
            tick = next6 % 128;
            showHelp = false;
        }
        SettingRowView helpRow = (SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_debitPassLost_help);
        helpRow.setVisibility(showHelp ? View.VISIBLE : View.GONE);
        // Overrides the visibility set earlier, so phone support always hides the debit pass lost
        // header, even when the settings allow it.
        if (phoneSupport) {
            debitPassLostHeader.setVisibility(View.GONE);
        }
        helpRow.setOnClickListener(new PromptClickListener(this));
        // The ask-question header and row are both shown only when an email app can handle the
        // request.
        boolean showQuestion = ExternalIntents.isEmailAppAvailable(getHostActivity());
        view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_ask_question_header).setVisibility(showQuestion ? View.VISIBLE : View.GONE);
        SettingRowView questionRow = (SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_askQuestion);
        // The row defaults to GONE. The else branch only advances tick and leaves that default in
        // place.
        int questionVisibility = View.GONE;
        if (showQuestion) {
            int next8 = tick + 29;
            counter = next8 % 128;
            questionVisibility = View.VISIBLE;
        } else {
            int next8 = counter + 53;
            tick = next8 % 128;
        }
        questionRow.setVisibility(questionVisibility);
        questionRow.setOnClickListener(new BackButtonListener(this));
        // The internet header and its two rows are always made visible.
        view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_internet_header).setVisibility(View.VISIBLE);
        ((SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_internet_homePage)).setVisibility(View.VISIBLE);
        ((SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_internet_customerService)).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int next = tick + 95;
        counter = next % 128;
        int parity = next % 2;
        super.onCreateOptionsMenu(menu, menuInflater);
        // Inflates this screen's menu resource. It relies on setHasOptionsMenu(true) from onCreate
        // to be called at all.
        menuInflater.inflate(2131623954, menu);
        int next2 = counter + 89;
        tick = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Looks up the agent office header, container and progress views. When counter + 65 is even it
     * hides all three and returns early.
     */
    private void updateAgentOffice() {
        int next = counter + 65;
        tick = next % 128;
        if (!(next % 2 != 0)) {
            View header = getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_agent_office_header);
            View container = getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_agent_office_container);
            View progress = getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_agent_office_progress);
            header.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            return;
        }
        View header = getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_agent_office_header);
        View container = getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_agent_office_container);
        View progress = getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_agent_office_progress);
        header.setVisibility('I');
        container.setVisibility(27);
        progress.setVisibility(104);
    }

    @Override
    public final void applyTitle() {
        int next = counter + 95;
        tick = next % 128;
        int parity = next % 2;
        super.applyTitle();
        // The screen title resource is set after the base applyTitle, so it replaces whatever the
        // base set.
        setScreenTitle(2131887594);
        int next2 = tick + 105;
        counter = next2 % 128;
        int parity2 = next2 % 2;
    }

    public final void onCancelClicked() {
        int next = counter + 17;
        tick = next % 128;
        int parity = next % 2;
        // Throws NullPointerException if the fragment was never attached, because host is only set
        // in onAttach.
        this.host.updateTitle();
        int next2 = counter + 107;
        tick = next2 % 128;
        if (next2 % 2 != 0) {
            ((HelpFragment) null).hashCode();
        }
    }

    /**
     * Forwards to the host's updateSplitBackground. The catch rethrows the same exception, so
     * failures still reach the caller.
     */
    public final void onAdapterClick() {
        int next = tick + 123;
        counter = next % 128;
        int parity = next % 2;
        try {
            this.host.updateSplitBackground();
            int next2 = counter + 17;
            tick = next2 % 128;
            int parity2 = next2 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Both branches call the host's updateContentHeight.
     */
    public final void onCompoundDrawablesClick() {
        int next = counter + 79;
        tick = next % 128;
        if ((next % 2 == 0 ? 'Q' : 'C') != 'C') {
            this.host.updateContentHeight();
        } else {
            this.host.updateContentHeight();
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Both branches call the host's updateForceShowIcon.
     */
    public final void setCompoundDrawablesRelativeWithIntrinsicBounds() {
        int next = tick + 59;
        counter = next % 128;
        if (!(next % 2 == 0)) {
            this.host.updateForceShowIcon();
            int next2 = counter + 37;
            tick = next2 % 128;
            int parity = next2 % 2;
            return;
        }
        this.host.updateForceShowIcon();
        try {
            ((HelpFragment) null).hashCode();
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches call the host's updateVisibility.
     */
    public final void onPromptClick() {
        int next = tick + 17;
        counter = next % 128;
        if (next % 2 != 0) {
            try {
                this.host.updateVisibility();
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.host.updateVisibility();
            int zero = 6 / 0;
        }
    }

    /**
     * Forwards to the host's applyPrimaryBackground. Exceptions are rethrown unchanged.
     */
    public final void onBackClicked() {
        int next = counter + 105;
        tick = next % 128;
        int parity = next % 2;
        try {
            this.host.applyPrimaryBackground();
            int next2 = tick + 23;
            counter = next2 % 128;
            int parity2 = next2 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final int getTitleRes() {
        int next = tick + 33;
        counter = next % 128;
        int parity = next % 2;
        int next2 = tick + 45;
        counter = next2 % 128;
        if ((next2 % 2 == 0 ? 'R' : '0') != '0') {
            ((HelpFragment) null).hashCode();
            return 2131887837;
        }
        return 2131887837;
    }

    @Override
    public final int getLayoutRes() {
        int next = counter + 123;
        tick = next % 128;
        int parity = next % 2;
        int next2 = counter + 51;
        tick = next2 % 128;
        if ((next2 % 2 != 0 ? (char) 0 : '\b') != 0) {
            return 2131558487;
        }
        ((HelpFragment) null).hashCode();
        return 2131558487;
    }
}
