/*
 * Renders a hidden card that appears only once a message is pushed through its callback, showing a
 * string resource as HTML with styled arguments plus an optional link or edit label. Callers set
 * titles, extra values, the short-label flag and status through the callback first, then call
 * showMessage, which stores its inputs and builds the text via formatMessage, formatArgs and the
 * markup helpers. The fields the callback writes are state shared with the static helpers, and
 * their values at showMessage time pick the markup. SavedState carries every field and the
 * children's states, and restoring replays showMessage to rebuild the text.
 */
package app.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.StringRes;

import java.util.Arrays;

import nl.snsbank.snsbankieren.R;

public class HtmlMessageView extends SelectableTextCard {
    /**
     * -1 means no message; showMessage ignores -1, so a restore made before any message leaves the
     * text untouched.
     */
    public int stringResId = -1;
    public int tintState = -1;
    public IntentUtils.Callbacks callback;
    public String accountLabel;
    private String firstText;
    public String extraText;
    public String ibanHolder;
    public String url;
    private boolean useShortLabel;
    private String iban;
    private String[] args;
    private boolean showLink;
    public String secondaryText;

    public HtmlMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each callback method writes straight into this view's fields; only showMessage redraws,
        // so values set later take effect on the next showMessage.
        callback = new IntentUtils.Callbacks() {
            @Override
            public final void complete() {
                // Hides the card; its fields keep their values, so a later showMessage or restore
                // can show it again.
                HtmlMessageView.this.setVisibility(View.GONE);
            }

            @Override
            public final void setTitles(String accountLabel, String firstText, String secondaryText) {
                HtmlMessageView.this.accountLabel = accountLabel;
                HtmlMessageView.this.firstText = firstText;
                HtmlMessageView.this.secondaryText = secondaryText;
            }

            @Override
            public final void putExtra(String name, String code) {
                HtmlMessageView.this.ibanHolder = name;
                HtmlMessageView.this.extraText = code;
            }

            @Override
            public final void setFlag(boolean shortLabel) {
                HtmlMessageView.this.useShortLabel = shortLabel;
            }

            @Override
            public final void showMessage(@StringRes int messageId, boolean showAccountLink, String iban, String... args) {
                // The -1 guard also covers the restore path, which replays this with the saved
                // stringResId.
                if (messageId != -1) {
                    HtmlMessageView.this.iban = iban;
                    // Storing the raw inputs lets onSaveInstanceState keep them and
                    // onRestoreInstanceState replay this call.
                    HtmlMessageView.this.args = args;
                    HtmlMessageView.this.showLink = showAccountLink;
                    HtmlMessageView.this.stringResId = messageId;
                    // The link address only exists while showAccountLink is true, and it feeds the
                    // clickability check below.
                    setUrlSuggestion(showAccountLink);
                    // The iban read back through ibanOf is the one stored just above, so the
                    // formatted name is this call's iban.
                    String html = formatMessage(HtmlMessageView.this, HtmlMessageView.this.getContext(), messageId, ibanOf(HtmlMessageView.this), args);
                    // A trailing account link wins over the edit label; with no link and no
                    // secondaryText, nothing is appended.
                    if (showAccountLink) {
                        html += " " + accountText(HtmlMessageView.this, HtmlMessageView.this.getContext());
                    } else if (secondaryText != null) {
                        html += " " + editLabel(HtmlMessageView.this, HtmlMessageView.this.getContext());
                    }
                    // On API 24 and up the flagged overload is used; older releases only have the
                    // deprecated single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        setMainText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        // noinspection deprecation
                        setMainText(Html.fromHtml(html));
                    }
                    // Clickability is derived from the currently stored titles, url, flag and
                    // holder, so they must be set before this call.
                    setClickable(IntentUtils.checkFields(secondaryText, url, accountLabel, useShortLabel, ibanHolder));
                    // Visible is set after the text so the card never shows stale content.
                    HtmlMessageView.this.setVisibility(View.VISIBLE);
                    ScrollView scrollView = ViewUtils.findScrollView(HtmlMessageView.this);
                    if (scrollView == null) {
                        return;
                    }
                    if (scrollView != null) {
                        // Posting defers the scroll to a later turn of the UI message queue, after
                        // this call has returned and the view is visible.
                        scrollView.post(new ScrollIntoViewRunnable(48, HtmlMessageView.this, scrollView));
                    }
                }
            }

            @Override
            public final void setStatus(int color) {
                HtmlMessageView.this.tintState = color;
            }
        };
    }

    public HtmlMessageView(Context context) {
        this(context, null);
    }

    public HtmlMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ibanNameCheckCardViewStyle);
    }

    @Override
    protected final void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.applyAttributes(context, attrs, defStyle);
        // The card starts hidden and stays so until showMessage runs with a real message.
        setVisibility(View.GONE);
        setMainTextVisibility(View.VISIBLE);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.included_ibannamecheck;
    }

    public void setUrlSuggestion(boolean showSuggestionLink) {
        if (showSuggestionLink) {
            getContext();
            url = "https://www.bank.example/online/web/mijnbank/inloggen/#/inloggen?orgurl=https:%2F%2Fwww.bank.example%2Fonline%2Ftegenrekening-wijzigen";
        } else {
            url = null;
        }
    }

    // Wraps every argument in place with its markup before formatting the message
    private String formatArgs(Context context, @StringRes int messageId, String... args) {
        // Working on a copy keeps the caller's array, which can be the stored args, free of
        // markup, so a replayed showMessage does not wrap values twice.
        args = args.clone();
        for (int i = 0; i < args.length; i++) {
            // With secondaryText set, arguments are plain bold; otherwise they are underlined,
            // bold and coloured with the brand colour.
            args[i] = (secondaryText != null ? bold(args[i]) : underlineBold(context, args[i]));
        }
        return context.getString(messageId, (Object[]) args);
    }

    private static String underlineBold(Context context, String text) {
        int color = ThemeColors.getColor(context, R.color.brand);
        return "<u><b><font color='" + color + "'>" + text + "</font></b></u>";
    }

    private static String underline(Context context, String text) {
        int color = ThemeColors.getColor(context, R.color.brand);
        return "<u><font color='" + color + "'>" + text + "</font></u>";
    }

    private static String bold(String text) {
        return "<b>" + text + "</b>";
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Children's states go into this private array instead of the shared container, so two
        // cards in one hierarchy can't overwrite each other's child states under equal IDs.
        savedState.childStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(savedState.childStates);
        }
        // Visibility is saved separately because the replayed showMessage on restore forces the
        // card visible.
        savedState.visibility = getVisibility();
        savedState.stringResId = stringResId;
        savedState.tintState = tintState;
        savedState.useShortLabel = useShortLabel;
        savedState.ibanHolder = ibanHolder;
        savedState.extraText = extraText;
        savedState.firstText = firstText;
        savedState.secondaryText = secondaryText;
        savedState.accountLabel = accountLabel;
        savedState.url = url;
        savedState.iban = iban;
        savedState.args = args;
        savedState.showLink = showLink;
        return savedState;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view freezes into the container; its children are saved through childStates in
        // onSaveInstanceState.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast holds only for states produced by onSaveInstanceState above; any other
        // Parcelable throws ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(savedState.childStates);
        }
        stringResId = savedState.stringResId;
        tintState = savedState.tintState;
        useShortLabel = savedState.useShortLabel;
        ibanHolder = savedState.ibanHolder;
        extraText = savedState.extraText;
        firstText = savedState.firstText;
        secondaryText = savedState.secondaryText;
        accountLabel = savedState.accountLabel;
        url = savedState.url;
        iban = savedState.iban;
        args = savedState.args;
        showLink = savedState.showLink;
        // Fields are assigned first because showMessage and the helpers read secondaryText,
        // useShortLabel and the others while rebuilding the text.
        callback.showMessage(stringResId, showLink, iban, args);
        // Runs after the replay so a card saved as hidden stays hidden even though showMessage
        // made it visible.
        setVisibility(savedState.visibility);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    static String editLabel(HtmlMessageView view, Context context) {
        // The short form comes from a string resource without markup; the long form is a fixed
        // word, underlined in the brand colour.
        return view.useShortLabel ? context.getString(R.string.ibanNameCheck_changeAccountShort) : underline(context, "Aanpassen");
    }

    static String ibanOf(HtmlMessageView view) {
        return view.iban;
    }

    static String formatMessage(HtmlMessageView view, Context context, @StringRes int messageId, String name, String[] args) {
        // hasArgs is true as soon as any argument is non-null; an empty array leaves it false.
        boolean hasArgs = false;
        for (String arg : args) {
            if (arg != null) {
                hasArgs = true;
                break;
            }
        }
        // With no name, non-null arguments are formatted with markup; if every argument is null,
        // the raw resource is returned unformatted.
        if (name == null || name.isEmpty()) {
            return hasArgs ? view.formatArgs(context, messageId, args) : context.getString(messageId);
        }
        if (hasArgs) {
            // Puts the name ahead of the arguments: for name X and args [a], copyOf gives [a,
            // null], slot 0 becomes X and arraycopy moves a to slot 1, giving [X, a] as the first
            // and second format arguments.
            String[] merged = Arrays.copyOf(args, args.length + 1);
            merged[0] = name;
            System.arraycopy(args, 0, merged, 1, args.length);
            return view.formatArgs(context, messageId, merged);
        } else {
            // With a name but no usable arguments, the name is inserted without any markup.
            return context.getString(messageId, name);
        }
    }

    static String accountText(HtmlMessageView view, Context context) {
        // With secondaryText set, the account-link resource gets an underlined label; otherwise
        // the bank-link resource gets an underlined bold label.
        return context.getString((view.secondaryText != null ? R.string.ibanNameCheck_link_myAccount : R.string.ibanNameCheck_link_bank), view.secondaryText != null ? underline(context, "Mijn Bank") : underlineBold(context, "Mijn Bank"));
    }

    // Saved state of this view and its children
    static final class SavedState extends BaseSavedState {
        /**
         * As a ClassLoaderCreator, the framework can hand over a class loader; the loader-less
         * overload passes null instead.
         */
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel source) {
                return fromParcel(source, null);
            }

            private SavedState fromParcel(Parcel source, ClassLoader classLoader) {
                // API 24 and up use the loader-aware BaseSavedState constructor; older releases
                // fall back to the Parcel-only one through the byte-tagged constructor.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SavedState(source, classLoader) : new SavedState(source, (byte) 0);
            }

            @Override
            public final SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return fromParcel(source, loader);
            }

            @Override
            public final SavedState[] newArray(int count) {
                return new SavedState[count];
            }
        };
        /**
         * Holds the children's hierarchy states gathered in onSaveInstanceState and read back in
         * onRestoreInstanceState.
         */
        private SparseArray childStates;
        private int visibility;
        private int stringResId = -1;
        private int tintState;
        private boolean useShortLabel;
        private String ibanHolder;
        private String extraText;
        private String firstText;
        private String secondaryText;
        private String accountLabel;
        private String url;
        private String iban;
        private String[] args;
        private boolean showLink;

        /**
         * The byte only gives this constructor its own signature; it is ignored and the call goes
         * to the Parcel-only constructor.
         */
        SavedState(Parcel in, byte b) {
            this(in);
        }

        private SavedState(Parcel in) {
            super(in);
            readFromParcel(in);
        }

        @TargetApi(24)
        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            readFromParcel(in);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @SuppressWarnings("WeakerAccess")
        private void readFromParcel(Parcel in) {
            // Reads must match writeToParcel field for field and in the same order, including
            // accountLabel before firstText; any mismatch shifts every later value.
            childStates = in.readSparseArray(SparseArray.class.getClassLoader());
            visibility = in.readInt();
            stringResId = in.readInt();
            tintState = in.readInt();
            // Booleans travel as one byte, 1 for true and 0 for false, matching writeToParcel.
            useShortLabel = in.readByte() == 1;
            ibanHolder = in.readString();
            extraText = in.readString();
            accountLabel = in.readString();
            firstText = in.readString();
            secondaryText = in.readString();
            url = in.readString();
            iban = in.readString();
            args = in.createStringArray();
            showLink = in.readByte() == 1;
        }

        @Override
        @SuppressWarnings("ParcelClassLoader")
        public final void writeToParcel(Parcel out, int flags) {
            // The superclass state comes first in the parcel so the constructors can read it
            // before readFromParcel runs.
            super.writeToParcel(out, flags);
            out.writeSparseArray(childStates);
            out.writeInt(visibility);
            out.writeInt(stringResId);
            out.writeInt(tintState);
            out.writeByte((byte) (useShortLabel ? 1 : 0));
            out.writeString(ibanHolder);
            out.writeString(extraText);
            out.writeString(accountLabel);
            out.writeString(firstText);
            out.writeString(secondaryText);
            out.writeString(url);
            out.writeString(iban);
            out.writeStringArray(args);
            out.writeByte((byte) (showLink ? 1 : 0));
        }
    }
}
