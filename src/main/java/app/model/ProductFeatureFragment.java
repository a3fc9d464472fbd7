/*
 * Shows a product's optional features as child fragments built from a cursor of feature rows, and
 * collects the customer's choices for them. The starting choices come from the argument bundle
 * built by createArguments and are read back by read and restoreFromBundle; state saving writes
 * the same keys again. A FeatureReceiver registered in setDropDownBackgroundResource either
 * restarts loader 1, which leads through onLoadFinished to populateFeatures, or passes its intent
 * on to handleIntent. Child fragments report choices through the Host and Listener callbacks into
 * this class's fields, and the error presenter set in addFields hands them all to the ActionBar
 * host through write.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.snsbank.snsbankieren.R;

public abstract class ProductFeatureFragment extends FormButtonFragment<TextViewField<?>> implements LoaderManager.LoaderCallbacks, ProductFeatureSwitchingFragment.Host, ProductFeatureOverdraftFragment.Host,
        ProductFeatureContraAccountFragment.Host, SavingsProductFeatureFragment.Host, CardSelectionFragment3.Listener, NestedItemsFragment.Controller {

    // Counters advanced by the control-flow checks throughout this class.
    private static int sSeedA = 1;
    private static int sSeedB;
    /**
     * Container that receives every child feature fragment added in populateFeatures; its id is
     * the target of each transaction.add.
     */
    private LinearLayout childrenContainer;
    /**
     * Shown until populateFeatures has committed its children, then hidden together with showing
     * parentLayout and buttonBar.
     */
    private RelativeLayout loadingLayout;
    private ScrollView parentLayout;
    private LinearLayout buttonBar;

    /**
     * The account number reported by the switching child through updateSwitch, saved and restored
     * under EXTRA_PRODUCT_FEATURE_SWITCHING_ACCOUNT.
     */
    private String switchingAccount;
    /**
     * Layout resource passed in the arguments as EXTRA_PRODUCT_RSC and read in read.
     */
    protected int productRsc;
    private String productName;
    private boolean overdraftAllowed, switchingEnabled;
    /**
     * Set from the context in RemoteActionCompatParcelizer and cleared in Keep, so callbacks that
     * call into it only work between those two calls.
     */
    private ActionBar host;
    /**
     * The card type chosen in the card selection child; onCardSelected replaces it only for a
     * non-null type.
     */
    protected AccountInfo.CardType productType;
    private ContactInfo contraAccount;
    /**
     * Created lazily in populateFeatures when a collection row is shown, so the savings child and
     * later write calls receive a non-null record once that feature exists.
     */
    private DateRecord collectionOrder;
    private BroadcastReceiver receiver;
    /**
     * When true, the product info fragment for a PRODUCT_URL row is not added; the flag is also
     * sent with the sync request.
     */
    private boolean existingCustomer;
    private InstructionDialogView instructionView;
    /**
     * Mixed into every decoded character by unscramble, multiplied by the character's position.
     */
    private static long sKey = -4343726518238581537L;

    /**
     * Callbacks the attaching context must implement; write receives the full set of current
     * feature choices in one call.
     */
    public interface ActionBar {

        void onFeaturesReady();

        void onIconForced();

        void onContentHeightChanged();

        void write(boolean isOverdraftAllowed, boolean isSwitchingEnabled, String switchingAccountNumber, ContactInfo contraAccount, AccountInfo.CardType type, DateRecord collectionOrder);
    }

    /**
     * Supplies the card selection child for the card types collected so far; a null result means
     * no card fragment is added.
     */
    protected abstract CardSelectionFragment3 createCardSelection(ArrayList<AccountInfo.CardType> denominations);

    /**
     * Packs the layout, name, customer flag, button text and all six starting feature choices
     * under the keys that read and restoreFromBundle read back, so arguments and saved state share
     * one format.
     */
    protected static Bundle createArguments(int layoutResource, String name, boolean overdraftAllowed, boolean switchingEnabled, String switchingAccount, ContactInfo contraAccount, AccountInfo.CardType type, DateRecord collectionOrder, String buttonText, boolean existingCustomer) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_PRODUCT_RSC", layoutResource);
        bundle.putString("EXTRA_PRODUCT_NAME", name);
        bundle.putBoolean("EXTRA_IS_EXISTING_CUSTOMER", existingCustomer);
        bundle.putString("EXTRA_FORM_CONTINUE_BUTTON_TEXT", buttonText);
        bundle.putBoolean("EXTRA_PRODUCT_FEATURE_OVERDRAFT_ALLOWED", overdraftAllowed);
        bundle.putBoolean("EXTRA_PRODUCT_FEATURE_SWITCHING_ENABLED", switchingEnabled);
        bundle.putString("EXTRA_PRODUCT_FEATURE_SWITCHING_ACCOUNT", switchingAccount);
        bundle.putParcelable("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT", contraAccount);
        bundle.putParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION", type);
        bundle.putParcelable("EXTRA_PRODUCT_FEATURE_COLLECTION_ORDER", collectionOrder);
        int i = sSeedB + 19;
        sSeedA = i % 128;
        if (i % 2 == 0) {
            int zero = 30 / 0;
        }
        return bundle;
    }

    @Override
    public void RemoteActionCompatParcelizer(Context context) {
        int i = sSeedB + 115;
        sSeedA = i % 128;
        super.RemoteActionCompatParcelizer(context);
        host = (ActionBar) context;
        int j = sSeedA + 115;
        sSeedB = j % 128;
        if (j % 2 != 0) {
            ((ProductFeatureFragment) null).superHashCode();
        }
    }

    @Override
    public void Keep() {
        int i = sSeedA + 101;
        sSeedB = i % 128;
        host = null;
        super.Keep();
        int j = sSeedB + 51;
        sSeedA = j % 128;
        if (j % 2 == 0) {
            int zero = 84 / 0;
        }
    }

    @Override
    public void IconCompatParcelizer(Bundle outState) {
        int i = sSeedB + 95;
        sSeedA = i % 128;
        outState.putBoolean("EXTRA_PRODUCT_FEATURE_OVERDRAFT_ALLOWED", overdraftAllowed);
        outState.putBoolean("EXTRA_PRODUCT_FEATURE_SWITCHING_ENABLED", switchingEnabled);
        outState.putString("EXTRA_PRODUCT_FEATURE_SWITCHING_ACCOUNT", switchingAccount);
        outState.putParcelable("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT", contraAccount);
        outState.putParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION", productType);
        outState.putParcelable("EXTRA_PRODUCT_FEATURE_COLLECTION_ORDER", collectionOrder);
        super.IconCompatParcelizer(outState);
        int j = sSeedB + 125;
        sSeedA = j % 128;
    }

    @Override
    public void read(Bundle savedInstanceState) {
        int i = sSeedA + 69;
        sSeedB = i % 128;
        super.read(savedInstanceState);
        productRsc = setPopupCallback().getInt("EXTRA_PRODUCT_RSC");
        productName = setPopupCallback().getString("EXTRA_PRODUCT_NAME");
        existingCustomer = setPopupCallback().getBoolean("EXTRA_IS_EXISTING_CUSTOMER");
        restoreFromBundle(setPopupCallback());
        setHasOptionsMenu(true);
        int j = sSeedB + 71;
        sSeedA = j % 128;
        if (j % 2 == 0) {
            int zero = 61 / 0;
        }
    }

    @Override
    public void restoreFromBundle(Bundle savedInstanceState) {
        int i = sSeedB + 3;
        sSeedA = i % 128;
        super.restoreFromBundle(savedInstanceState);
        if (savedInstanceState != null) {
            int k = sSeedB + 113;
            sSeedA = k % 128;
            overdraftAllowed = savedInstanceState.getBoolean("EXTRA_PRODUCT_FEATURE_OVERDRAFT_ALLOWED");
            switchingEnabled = savedInstanceState.getBoolean("EXTRA_PRODUCT_FEATURE_SWITCHING_ENABLED");
            switchingAccount = savedInstanceState.getString("EXTRA_PRODUCT_FEATURE_SWITCHING_ACCOUNT");
            contraAccount = (ContactInfo) savedInstanceState.getParcelable("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT");
            productType = (AccountInfo.CardType) savedInstanceState.getParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION");
            collectionOrder = (DateRecord) savedInstanceState.getParcelable("EXTRA_PRODUCT_FEATURE_COLLECTION_ORDER");
        }
        int j = sSeedA + 85;
        sSeedB = j % 128;
    }

    @Override
    public void IconCompatParcelizer(View view, Bundle savedInstanceState) {
        int i = sSeedB + 103;
        sSeedA = i % 128;
        super.IconCompatParcelizer(view, savedInstanceState);
        instructionView = (InstructionDialogView) view.findViewById(R.id.instructionRelativeLayout);
        childrenContainer = (LinearLayout) view.findViewById(R.id.children);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.view_signup_productfeature_loadingLayout);
        parentLayout = (ScrollView) view.findViewById(R.id.view_signup_productfeature_parent_linearlayout);
        buttonBar = (LinearLayout) view.findViewById(R.id.view_signup_product_feature_normal_button_bar);
        int j = sSeedA + 105;
        sSeedB = j % 128;
    }

    @Override
    public final Button findContinueButton(View view) {
        int i = sSeedA + 95;
        sSeedB = i % 128;
        Button button = (Button) view.findViewById(R.id.view_signup_product_feature_normal_next_button);
        int j = sSeedB + 49;
        sSeedA = j % 128;
        return button;
    }

    @Override
    public final void onLoadFinished(Loader type, Object wrapper) {
        int i = sSeedA + 123;
        sSeedB = i % 128;
        populateFeatures((Cursor) wrapper);
        if (i % 2 != 0) {
            ((ProductFeatureFragment) null).superHashCode();
        }
    }

    // Adds a child fragment for every product feature row of the cursor.
    private void populateFeatures(Cursor cursor) {
        // Reads go through cursorWrapper.cursor while movement uses cursor directly; both refer to
        // the same rows as far as this loop relies on.
        CursorWrapper cursorWrapper = new CursorWrapper(cursor);
        ArrayList<AccountInfo.CardType> accountTypes = new ArrayList<>();
        // A fragment that is no longer added skips the whole pass, including the posted visibility
        // change, so the loading layout stays visible.
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            cursor.moveToFirst();
            // Walks every row once; each row's _id selects a FolderKind and featureValue carries
            // that feature's data.
            while (!cursor.isAfterLast()) {
                int i = sSeedA + 13;
                sSeedB = i % 128;
                int code = cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("_id"));
                FolderKind key = null;
                FolderKind[] values = FolderKind.values();
                int length = values.length;
                // Linear search for the FolderKind whose value equals the row's _id; an unknown id
                // leaves key null and the row is skipped.
                for (int index = 0; index < length; index++) {
                    FolderKind k = values[index];
                    if (k.value == code) {
                        key = k;
                        break;
                    }
                }
                String value = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("featureValue"));
                int j = sSeedB + 77;
                sSeedA = j % 128;
                if (key == null) {
                    cursor.moveToNext();
                    continue;
                }
                switch (key) {
                    case PRODUCT_URL:
                        // Each child is added under a fixed tag and only when that tag is absent,
                        // so a reload or a restored child manager does not add a second copy of a
                        // committed feature.
                        if (fragmentManager.findFragmentByTag("FEATURE_PRODUCTINFO") == null) {
                            int k = sSeedA + 59;
                            sSeedB = k % 128;
                            if (k % 2 == 0) {
                                // Product information is added only for customers who are not
                                // existing customers.
                                if (this.existingCustomer) {
                                    break;
                                }
                            } else {
                                boolean isExistingCustomer = this.existingCustomer;
                                ((ProductFeatureFragment) null).superHashCode();
                                if (isExistingCustomer) {
                                    break;
                                }
                            }
                            int containerId = childrenContainer.getId();
                            String name = this.productName;
                            Comparable fragment = new ProductInfoFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_PRODUCT_FEATURE_PRODUCT_URL", value);
                            bundle.putString("EXTRA_PRODUCT_FEATURE_PRODUCT_NAME", name);
                            fragment.setCheckable(bundle);
                            transaction.add(containerId, fragment, "FEATURE_PRODUCTINFO");
                        }
                        break;
                    case PRODUCT_INFO_EXTRA:
                        if (fragmentManager.findFragmentByTag("FEATURE_PRODUCTINFO_EXTRA") == null) {
                            int containerId = childrenContainer.getId();
                            Comparable fragment = new ProductInfoExtraFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("PRODUCT_INFO_EXTRA", value);
                            fragment.setCheckable(bundle);
                            transaction.add(containerId, fragment, "FEATURE_PRODUCTINFO_EXTRA");
                        }
                        break;
                    case PRODUCT_INFO:
                    case PRODUCT_INFO_EDIT:
                        // Info rows fill the instruction view directly instead of adding a child
                        // fragment.
                        instructionView.setText(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("featureValue")));
                        break;
                    case IS_DEBITCARD_ALLOWED:
                    case IS_PERSONALCARD_ALLOWED:
                        // Card rows accumulate into accountTypes across the loop; a debit row
                        // always adds STANDARD_CARD.
                        if (FolderKind.IS_DEBITCARD_ALLOWED.equals(key)) {
                            accountTypes.add(AccountInfo.CardType.STANDARD_CARD);
                        } else {
                            int k = sSeedA + 25;
                            sSeedB = k % 128;
                            if (k % 2 != 0) {
                                Object[] args = new Object[0];
                                args[1] = key;
                            }
                            if (FolderKind.IS_PERSONALCARD_ALLOWED.equals(key)) {
                                try {
                                    // A personal card is offered only when the row's number is at
                                    // most the integer from setTitleOptional().getInteger, e.g.
                                    // value "3" against 5 adds PERSONAL_CARD; a non-numeric value
                                    // is reported and adds nothing.
                                    if (Integer.parseInt(value) <= setTitleOptional().getInteger(2131427385)) {
                                        accountTypes.add(AccountInfo.CardType.PERSONAL_CARD);
                                    }
                                } catch (java.lang.NumberFormatException e) {
                                    ErrorReporter.getInstance().report(e);
                                }
                            }
                        }
                        if (fragmentManager.findFragmentByTag("FEATURE_CARD") == null) {
                            int k = sSeedB + 55;
                            sSeedA = k % 128;
                            // The first call only checks for a null result; the fragment that is
                            // added comes from the second call.
                            if (createCardSelection(accountTypes) == null) {
                                break;
                            }
                            transaction.add(childrenContainer.getId(), createCardSelection(accountTypes), "FEATURE_CARD");
                        }
                        break;
                    case IS_CONTRA_ACCOUNT_REQUIRED:
                        if (fragmentManager.findFragmentByTag("FEATURE_CONTRAACCOUNT") == null) {
                            ContactInfo savedContraAccount = this.contraAccount;
                            Comparable fragment = new ContraAccountFeatureFragment();
                            ContactInfo savedContraAccount2;
                            // A missing contra account is replaced by an empty ContactInfo in the
                            // child's bundle only; the field itself stays null.
                            if (savedContraAccount != null) {
                                savedContraAccount2 = savedContraAccount;
                            } else {
                                savedContraAccount2 = new ContactInfo();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT", savedContraAccount2);
                            // The row's value is passed on unchanged as the permission string for
                            // the contra account child.
                            bundle.putString("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT_PERMISSION", value);
                            fragment.setCheckable(bundle);
                            transaction.add(childrenContainer.getId(), fragment, "FEATURE_CONTRAACCOUNT");
                        }
                        break;
                    case IS_TRANSFER_ALLOWED:
                        if (fragmentManager.findFragmentByTag("FEATURE_CHANGEBANK") == null) {
                            int containerId = childrenContainer.getId();
                            // The switching child starts from the current switching flag and
                            // account, which may come from arguments or saved state.
                            boolean isSwitchingEnabled = this.switchingEnabled;
                            String savedSwitchingAccountNumber = this.switchingAccount;
                            Comparable fragment = new ProductFeatureSwitchingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("EXTRA_PRODUCT_FEATURE_SWITCHING_ENABLED", isSwitchingEnabled);
                            bundle.putString("EXTRA_PRODUCT_FEATURE_SWITCHING_ACCOUNT", savedSwitchingAccountNumber);
                            fragment.setCheckable(bundle);
                            transaction.add(containerId, fragment, "FEATURE_CHANGEBANK");
                        }
                        break;
                    case IS_OVERDRAW_ALLOWED:
                        if (fragmentManager.findFragmentByTag("FEATURE_OVERDRAFT") == null) {
                            int containerId = childrenContainer.getId();
                            // The overdraft child starts from the current overdraft flag.
                            boolean isOverdraftAllowed = this.overdraftAllowed;
                            Comparable fragment = new ProductFeatureOverdraftFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("EXTRA_PRODUCT_FEATURE_OVERDRAFT_ALLOWED", isOverdraftAllowed);
                            fragment.setCheckable(bundle);
                            transaction.add(containerId, fragment, "FEATURE_OVERDRAFT");
                        }
                        break;
                    case IS_COLLECTION_REQUIRED:
                        // The value holds four comma-separated integers in the order min days, max
                        // days, min amount, max amount; "1,30,10,500" gives minDays 1, maxDays 30,
                        // minAmount 10, maxAmount 500.
                        List<String> minMaxList = Arrays.asList(value.split(","));
                        try {
                            int minDays = Integer.valueOf(minMaxList.get(0)).intValue();
                            int maxDays = Integer.valueOf(minMaxList.get(1)).intValue();
                            int minAmount = Integer.valueOf(minMaxList.get(2)).intValue();
                            int maxAmount = Integer.valueOf(minMaxList.get(3)).intValue();

                            // A value with fewer than four parts or a non-number reaches the catch
                            // below, is reported, and no collection child is added.
                            if (fragmentManager.findFragmentByTag("FEATURE_COLLECTION_ORDER") == null) {
                                if (this.collectionOrder == null) {
                                    this.collectionOrder = new DateRecord();
                                }
                                int containerId = childrenContainer.getId();
                                DateRecord dateRecord = this.collectionOrder;
                                Comparable fragment = new SavingsProductFeatureFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("EXTRA_PRODUCT_FEATURE_COLLECTION_ORDER", dateRecord);
                                bundle.putInt("EXTRA_MIN_AMOUNT", minAmount);
                                bundle.putInt("EXTRA_MAX_AMOUNT", maxAmount);
                                bundle.putInt("EXTRA_MIN_DAYS", minDays);
                                bundle.putInt("EXTRA_MAX_DAYS", maxDays);
                                fragment.setCheckable(bundle);
                                transaction.add(containerId, fragment, "FEATURE_COLLECTION_ORDER");
                                break;
                            }
                            break;
                        } catch (java.lang.NumberFormatException | java.lang.IndexOutOfBoundsException e) {
                            ErrorReporter.getInstance().report(e);
                            break;
                        }
                    case SHARE_ACCOUNT_INFO:
                        if (fragmentManager.findFragmentByTag("FEATURE_SHAREACCOUNT") == null) {
                            int containerId = childrenContainer.getId();
                            Comparable fragment = new ShareAccountInfoFragment();
                            Bundle bundle = new Bundle();
                            // The row's value is handed unchanged to the share account child.
                            bundle.putString("EXTRA_PRODUCT_FEATURE_SHARE_ACCOUNT_INFO", value);
                            fragment.setCheckable(bundle);
                            transaction.add(containerId, fragment, "FEATURE_SHAREACCOUNT");
                        }
                        break;
                    default:
                        break;
                }
                cursor.moveToNext();
            }
            // All children of this pass go into one transaction, committed once after the loop.
            transaction.commit();
            // Commit schedules the transaction rather than running it here, so the switch from
            // loading layout to content and button bar is posted to run on a later pass of the
            // main thread's queue.
            this.childrenContainer.post(() -> {
                int i = sSeedA + 25;
                sSeedB = i % 128;
                loadingLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);
                buttonBar.setVisibility(View.VISIBLE);
                int j = sSeedB + 119;
                sSeedA = j % 128;
            });
        }
    }

    @Override
    public final void addFields(View view, List<TextViewField<?>> sourceFields) {
        ProductFeatureFragment productFeatureFragment = ProductFeatureFragment.this;
        setErrorPresenter(new FormErrorPresenter() {
            @Override
            public final void clearErrors(List<? extends TextViewField<?>> fields) {
                // Each time errors are cleared, the host is sent every current feature choice, so
                // the host's copy follows the latest values from the child callbacks.
                super.clearErrors(fields);
                hostOf(productFeatureFragment).write(overdraftAllowedOf(productFeatureFragment), switchingEnabledOf(productFeatureFragment),
                        switchingAccountOf(productFeatureFragment), contraAccountOf(productFeatureFragment),
                        productFeatureFragment.productType, collectionOrderOf(productFeatureFragment));
            }

            @Override
            public final BottomNavActivity getActivity() {
                // The result of setCheckable is cast, so it must be a BottomNavActivity.
                return (BottomNavActivity) productFeatureFragment.setCheckable();
            }
        });
        int i = sSeedA + 77;
        sSeedB = i % 128;
    }

    @Override
    public final void showSwitchingInfo() {
        int i = sSeedB + 71;
        sSeedA = i % 128;
        this.host.onIconForced();
        int j = sSeedA + 107;
        sSeedB = j % 128;
        if (j % 2 != 0) {
            ((ProductFeatureFragment) null).superHashCode();
        }
    }

    @Override
    public final void onSelectionFinished() {
        int i = sSeedB + 101;
        sSeedA = i % 128;
    }

    @Override
    public final void setOverdraftAllowed(boolean overdraftAllowed) {
        int i = sSeedB + 49;
        sSeedA = i % 128;
        this.overdraftAllowed = overdraftAllowed;
        int j = sSeedA + 31;
        sSeedB = j % 128;
    }

    @Override
    public final void updateSwitch(boolean switchingEnabled, String switchingAccountNumber) {
        int i = sSeedA + 73;
        sSeedB = i % 128;
        this.switchingEnabled = switchingEnabled;
        this.switchingAccount = switchingAccountNumber;
        if (i % 2 != 0) {
            int zero = 83 / 0;
        }
    }

    @Override
    public final void setContraAccount(ContactInfo contraAccount) {
        int i = sSeedB + 55;
        sSeedA = i % 128;
        this.contraAccount = contraAccount;
        if (i % 2 == 0) {
            int zero = 15 / 0;
        }
        int j = sSeedB + 5;
        sSeedA = j % 128;
    }

    @Override
    public final void onLoaderReset(Loader type) {
        int i = sSeedB + 59;
        sSeedA = i % 128;
    }

    @Override
    public final void showContraAccountInfo() {
        int i = sSeedB + 21;
        sSeedA = i % 128;
        this.host.onContentHeightChanged();
        if (i % 2 == 0) {
            int zero = 87 / 0;
        }
    }

    @Override
    public final void onCardSelected(AccountInfo.CardType type) {
        int i = sSeedA + 121;
        sSeedB = i % 128;
        if (type != null) {
            this.productType = type;
            return;
        }
        int j = sSeedA + 7;
        sSeedB = j % 128;
        this.host.onFeaturesReady();
    }

    @Override
    public final void setRequirements(DateRecord collectionOrder) {
        int i = sSeedB + 123;
        sSeedA = i % 128;
        this.collectionOrder = collectionOrder;
        if (i % 2 == 0) {
            ((ProductFeatureFragment) null).superHashCode();
        }
    }

    @Override
    public void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        setTitle(this.productName);
        int i = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] action = new Object[1];
        unscramble(i, new char[]{}, action);
        // intern makes the action strings canonical instances, which matches how FeatureReceiver
        // compares its decoded actions.
        IntentFilter filter = new IntentFilter(((String) action[0]).intern());
        int j = Color.red(0) + 1;
        Object[] extraAction = new Object[1];
        unscramble(j, new char[]{}, extraAction);
        filter.addAction(((String) extraAction[0]).intern());
        // A new receiver replaces any earlier one in the field, so each registration needs a
        // matching unregister before this runs again.
        this.receiver = new FeatureReceiver();
        LocalBroadcasts.getInstance(setCheckable()).registerReceiver(this.receiver, filter);
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_IS_EXISTING_CUSTOMER", this.existingCustomer);
        getToolbarCallbacks().requestSync(bundle);
        int k = sSeedB + 121;
        sSeedA = k % 128;
    }

    @Override
    public void setSupportBackgroundTintMode() {
        int i = sSeedB + 15;
        sSeedA = i % 128;
        LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(this.receiver);
        super.setSupportBackgroundTintMode();
        int j = sSeedB + 55;
        sSeedA = j % 128;
        if (j % 2 == 0) {
            int zero = 57 / 0;
        }
    }

    @Override
    public void setPopupTheme() {
        // The null check and reset let this run after the receiver is already gone without
        // unregistering twice from here.
        if (this.receiver != null) {
            int i = sSeedB + 113;
            sSeedA = i % 128;
            LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        super.setPopupTheme();
        int j = sSeedB + 95;
        sSeedA = j % 128;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        int i = sSeedB + 37;
        sSeedA = i % 128;
        int j = sSeedA + 93;
        sSeedB = j % 128;
        if (j % 2 != 0) {
            ((ProductFeatureFragment) null).superHashCode();
        }
        return 2131558554;
    }

    @Override
    public final int setDropDownWidth() {
        int i = sSeedA + 7;
        sSeedB = i % 128;
        int j = sSeedA + 41;
        sSeedB = j % 128;
        if (j % 2 != 0) {
            int zero = 82 / 0;
        }
        return 2131888091;
    }

    /**
     * Static accessors let the anonymous error presenter read this fragment's private fields.
     */
    static ActionBar hostOf(ProductFeatureFragment fragment) {
        int i = sSeedA + 71;
        sSeedB = i % 128;
        ActionBar host = fragment.host;
        if (i % 2 != 0) {
            int zero = 62 / 0;
        }
        return host;
    }

    static DateRecord collectionOrderOf(ProductFeatureFragment fragment) {
        int i = sSeedB + 89;
        sSeedA = i % 128;
        DateRecord collectionOrder = fragment.collectionOrder;
        int j = sSeedB + 63;
        sSeedA = j % 128;
        if (j % 2 != 0) {
            return collectionOrder;
        }
        int length = ((Object[]) null).length;
        return collectionOrder;
    }

    static boolean overdraftAllowedOf(ProductFeatureFragment fragment) {
        int i = sSeedB + 45;
        sSeedA = i % 128;
        boolean overdraftAllowed = fragment.overdraftAllowed;
        if (i % 2 == 0) {
            int zero = 39 / 0;
        }
        int j = sSeedB + 121;
        sSeedA = j % 128;
        return overdraftAllowed;
    }

    /**
     * Hands a received intent to handleIntent on the fragment the receiver was created for.
     */
    static void deliverIntent(ProductFeatureFragment fragment, Intent intent) {
        int i = sSeedA + 23;
        sSeedB = i % 128;
        fragment.handleIntent(intent);
        if (i % 2 != 0) {
            ((ProductFeatureFragment) null).superHashCode();
        }
        int j = sSeedB + 59;
        sSeedA = j % 128;
        if (j % 2 == 0) {
            int zero = 11 / 0;
        }
    }

    static boolean switchingEnabledOf(ProductFeatureFragment fragment) {
        int i = sSeedA + 19;
        sSeedB = i % 128;
        boolean switchingEnabled = fragment.switchingEnabled;
        if (i % 2 != 0) {
            int zero = 27 / 0;
        }
        return switchingEnabled;
    }

    static String switchingAccountOf(ProductFeatureFragment fragment) {
        int i = sSeedA + 23;
        sSeedB = i % 128;
        String switchingAccount = fragment.switchingAccount;
        int j = sSeedA + 119;
        sSeedB = j % 128;
        if (j % 2 != 0) {
            ((ProductFeatureFragment) null).superHashCode();
        }
        return switchingAccount;
    }

    static ContactInfo contraAccountOf(ProductFeatureFragment fragment) {
        int i = sSeedB + 69;
        sSeedA = i % 128;
        ContactInfo contraAccount = fragment.contraAccount;
        int j = sSeedA + 89;
        sSeedB = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return contraAccount;
    }

    // Decodes an obfuscated string into out[0].
    private static void unscramble(int seed, char[] data, Object[] out) {
        String s;
        synchronized (DecoderState.lock) {
            // The first four prepared characters act as a repeating mask and are left out of the
            // result, so the output length is chars.length - 4.
            char[] chars = DecoderState.prepare(sKey, data, seed);
            DecoderState.index = 4;
            while (DecoderState.index < chars.length) {
                DecoderState.position = DecoderState.index - 4;
                // Each character is XORed with the mask character at index % 4 and with its
                // position times the key, so equal input characters at different positions decode
                // differently.
                chars[DecoderState.index] = (char) (int) (chars[DecoderState.index] ^ chars[DecoderState.index % 4] ^ DecoderState.position * sKey);
                DecoderState.index++;
            }
            s = new String(chars, 4, chars.length - 4);
        }
        out[0] = s;
    }

    // Called on a null reference by the checks above, which then fail with a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Inner receiver bound to the fragment that created it; it turns broadcasts into a loader
     * restart or an intent handoff.
     */
    final class FeatureReceiver extends BroadcastReceiver {
        private static int sSeedC = 1;
        private static int sSeedD;
        private ProductFeatureFragment fragment;
        /**
         * Key for this class's own unscramble, kept apart from the fragment's sKey.
         */
        private static long KEY = 3447163244315380560L;

        private FeatureReceiver() {
            this.fragment = ProductFeatureFragment.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            int i = sSeedC + 123;
            sSeedD = i % 128;
            // The action is compared against the first decoded name, then against a second; an
            // action matching neither is ignored.
            String action = intent.getAction();
            int seed = Process.myTid() >> 22;
            Object[] decoded = new Object[1];
            unscramble(seed, new char[]{}, decoded);
            if (!((String) decoded[0]).intern().equals(action)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                int seed2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                Object[] decoded2 = new Object[1];
                unscramble(seed2, new char[]{}, decoded2);
                if (((String) decoded2[0]).intern().equals(action)) {
                    // Only the second action reaches handleIntent; the first restarts the loader
                    // instead.
                    deliverIntent(this.fragment, intent);
                }
                return;
            }
            int j = sSeedC + 27;
            sSeedD = j % 128;
            // Restarting loader 1 with the fragment as callbacks delivers a fresh cursor to
            // onLoadFinished, and the tag checks in populateFeatures stop already committed
            // children from being added again.
            this.fragment.getLoaderManager().restartLoader(1, null, this.fragment);
        }

        /**
         * Same procedure as the fragment's unscramble but with KEY, and it takes the same
         * DecoderState lock because it shares those static fields.
         */
        private static void unscramble(int seed, char[] data, Object[] out) {
            String s;
            synchronized (DecoderState.lock) {
                char[] chars = DecoderState.prepare(KEY, data, seed);
                DecoderState.index = 4;
                while (DecoderState.index < chars.length) {
                    DecoderState.position = DecoderState.index - 4;
                    chars[DecoderState.index] = (char) (int) (chars[DecoderState.index] ^ chars[DecoderState.index % 4] ^ DecoderState.position * KEY);
                    DecoderState.index++;
                }
                s = new String(chars, 4, chars.length - 4);
            }
            out[0] = s;
        }
    }
}
