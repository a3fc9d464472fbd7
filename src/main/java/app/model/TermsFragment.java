/*
 * Shows the terms text for a private or business contract in a web view, with optional accept and
 * decline buttons. newInstance stores two flags and a contract type in the argument bundle, read
 * restores them, and the overrides use them to pick the asset page, title resource, instruction
 * text and button layout. Two specific themes switch to their own CSS file, layout and title, and
 * only underline the decline button instead of toggling the button row. The buttons start disabled
 * until onPageLoaded enables them and hides the progress bar. The attaching Context must implement
 * TermsListener, which ActionListener calls with a boolean and a string.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.google.android.gms.common.internal.Preconditions;
import nl.snsbank.snsbankieren.R;

public final class TermsFragment extends BaseWebFragment
{
    /**
     * Set on attach by casting the Context; a Context that does not implement TermsListener throws
     * ClassCastException there.
     */
    private TermsListener listener;
    /**
     * True selects the changed-terms page and the update instruction text, and leaves a single
     * accept button.
     */
    private boolean isUpdate;
    /**
     * Controls the button row and instruction view only in themes other than the two special ones.
     */
    private boolean showAcceptButtons;
    /**
     * PRIVATE picks the private asset folder; any other value, null included, picks the business
     * one.
     */
    private AccountType contractType;
    
    public static TermsFragment newInstance(final AccountType contractType, final boolean b) {
        // Defaults the update flag to false.
        return newInstance(contractType, b, false);
    }
    
    public static TermsFragment newInstance(final AccountType accountType, final boolean b, final boolean b2) {
        final TermsFragment termsFragment = new TermsFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("TERMS_ARGUMENT_SHOW_ACCEPT_BUTTONS", b);
        bundle.putBoolean("TERMS_ARGUMENT_UPDATE", b2);
        bundle.putParcelable("TERMS_ARGUMENT_CONTRACT_TYPE", accountType);
        // The values go in under the same keys that read reads back.
        termsFragment.setCheckable(bundle);
        return termsFragment;
    }
    
    @Override
    public final void RemoteActionCompatParcelizer(final Context context) {
        super.RemoteActionCompatParcelizer(context);
        this.listener = (TermsListener)context;
    }
    
    @Override
    public final void read(final Bundle bundle) {
        super.read(bundle);
        // With no arguments every field keeps its default: false, false and a null contract type.
        if (this.setPopupCallback() != null) {
            this.isUpdate = this.setPopupCallback().getBoolean("TERMS_ARGUMENT_UPDATE", false);
            this.showAcceptButtons = this.setPopupCallback().getBoolean("TERMS_ARGUMENT_SHOW_ACCEPT_BUTTONS", false);
            this.contractType = (AccountType)this.setPopupCallback().getParcelable("TERMS_ARGUMENT_CONTRACT_TYPE");
        }
    }
    
    @Override
    public final void IconCompatParcelizer(final View view, final Bundle bundle) {
        super.IconCompatParcelizer(view, bundle);
        final Button button = (Button)view.findViewById(R.id.action_dont_accept);
        final Button button2 = (Button)view.findViewById(R.id.action_accept);
        // Both start disabled and are only enabled in onPageLoaded, so no choice can be made
        // before the terms have loaded.
        button.setEnabled(false);
        button2.setEnabled(false);
        final int themeId = ThemeResolver.resolveTheme(this.activity);
        // these two themes only underline the decline button
        if (themeId == 2131951897 || themeId == 2131951901) {
            button.setPaintFlags(0x8 | button.getPaintFlags());
        }
        else {
            // In other themes the button row and the instruction view are VISIBLE only when
            // accept buttons were requested, and GONE otherwise.
            final LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.customActionButtonsLinearLayout);
            int visibility;
            if (this.showAcceptButtons) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.GONE;
            }
            linearLayout.setVisibility(visibility);
            final InstructionDialogView instructionDialogView = (InstructionDialogView)view.findViewById(R.id.instructionRelativeLayout);
            int visibility2;
            if (this.showAcceptButtons) {
                visibility2 = View.VISIBLE;
            }
            else {
                visibility2 = View.GONE;
            }
            instructionDialogView.setVisibility(visibility2);
            int text;
            // The update flag chooses between two instruction strings.
            if (this.isUpdate) {
                text = 2131886285;
            }
            else {
                text = 2131886284;
            }
            instructionDialogView.setText(text);
        }
        button2.setOnClickListener(new ClickNewApplicationFlagListener(this));
        button.setOnClickListener(new ClickNewApplicationListener(this));
        // In every theme an update keeps only the accept button, with new text, and hides the
        // divider and the decline button.
        if (this.isUpdate) {
            button2.setText(getString(2131886280));
            view.findViewById(R.id.button_divider).setVisibility(View.GONE);
            button.setVisibility(View.GONE);
        }
    }
    
    @Override
    public final LoadMode getLoadMode() {
        return LoadMode.STATIC;
    }
    
    @Override
    public final String getContent(final DynamicHelpStore request) {
        String s;
        if (this.isUpdate) {
            // Four pages in all, one per update flag and contract type; for example isUpdate true
            // with BUSINESS gives help/business/ChangedTerms.html.
            s = (AccountType.PRIVATE.equals(this.contractType) ? "help/private/ChangedTerms.html" : "help/business/ChangedTerms.html");
        }
        else {
            s = (AccountType.PRIVATE.equals(this.contractType) ? "help/private/Terms.html" : "help/business/Terms.html");
        }
        final String content = AssetReader.readAsset(this.setCheckable(), s);
        // A missing asset shows a fixed placeholder string instead of failing.
        if (content == null) {
            return "No content found";
        }
        return content;
    }
    
    @Override
    public final void onPageLoaded(final View view) {
        super.onPageLoaded(view);
        final Button button = (Button)view.findViewById(R.id.action_dont_accept);
        final Button button2 = (Button)view.findViewById(R.id.action_accept);
        button.setEnabled(true);
        button2.setEnabled(true);
        ((ProgressBar)view.findViewById(R.id.fragment_terms_progress_bar)).setVisibility(View.GONE);
    }
    
    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        final int themeId = ThemeResolver.resolveTheme(this.activity);
        int n;
        // The same theme test as in IconCompatParcelizer picks which title resource is set.
        if (themeId == 2131951897 || themeId == 2131951901) {
            n = 1;
        }
        else {
            n = 0;
        }
        int n2;
        if (n != 0) {
            n2 = 2131887684;
        }
        else {
            n2 = 2131887753;
        }
        this.setTitleRes(n2);
    }
    
    @Override
    public final int setDropDownWidth() {
        int n;
        // The update flag takes precedence over showAcceptButtons: with both true the first id is
        // returned.
        if (this.isUpdate) {
            n = 2131888133;
        }
        else if (this.showAcceptButtons) {
            n = 2131888132;
        }
        else {
            n = 2131888134;
        }
        return n;
    }
    
    @Override
    public final String getCssFileName() {
        final int themeId = ThemeResolver.resolveTheme(this.activity);
        String s;
        // The two special themes use their own stylesheet; all other themes keep the base class's.
        if (themeId == 2131951897 || themeId == 2131951901) {
            s = "redesign_webview_style.css";
        }
        else {
            s = super.getCssFileName();
        }
        return s;
    }
    
    @Override
    public final int setLastBaselineToBottomHeight() {
        final int themeId = ThemeResolver.resolveTheme(this.activity);
        int n;
        // The same theme check chooses between two resource ids.
        if (themeId == 2131951897 || themeId == 2131951901) {
            n = 2131558464;
        }
        else {
            n = 2131558584;
        }
        return n;
    }
    
    @Override
    public final int getWebViewId() {
        return R.id.termsWebView;
    }
    
    @Override
    public final boolean shouldShowAppVersion() {
        return false;
    }
    
    public interface TermsListener
    {
        void write(final boolean p0, final String p1);
    }
    
    /**
     * Reports the accept or decline choice fixed at construction, together with a string resolved
     * from the holder's app context.
     */
    final class ActionListener implements HolderEvents.Listener
    {
        private boolean accepted;
        private TermsFragment termsFragment;
        
        public ActionListener(final boolean b) {
            this.termsFragment = TermsFragment.this;
            this.accepted = b;
        }
        
        @Override
        public final void ComponentActivity$2(final HolderSource source) {
            final ContextHolder holder = source.setAutoSizeTextTypeWithDefaults();
            // checkNotNull throws if the holder has no app context, so the listener is then not
            // called.
            final String string = Preconditions.checkNotNull(holder.appContext).getString(2131887914);
            // Goes through the outer fragment's listener, so the fragment must already be
            // attached.
            this.termsFragment.listener.write(this.accepted, string);
        }
    }
}
