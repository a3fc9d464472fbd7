package app.model;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.loader.content.Loader;
import java.util.Collections;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class MobilePaymentSettings extends CursorListFragment implements VirtualCardAdapter.Listener, OnViewReadyListener {
    // Counters stepped on every call; flagA stays odd and flagB even, so the parity checks below never take their trap branches.
    private static int flagA = 1;
    private static char radix = '\u0004';
    private static int flagB;
    private static char[] alphabet = {};
    private Host host;
    private TextView noCardsMessage;
    private View footerView;
    private SettingRowView downloadAppRow;
    private SettingRowView startAppRow;
    private SettingRowView websiteRow;

    public interface Host {
        void handleAction(int action, int index, String label, String value);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Decodes character pairs through the lookup table, then XORs every character.
    private static void decode(byte offset, char[] input, int length, Object[] result) {
        String decoded;
        synchronized (DummyForegroundService.lock) {
            char[] table = alphabet;
            char size = radix;
            char[] output = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                for (DummyForegroundService.index = 0; DummyForegroundService.index < pairedLength; DummyForegroundService.index += 2) {
                    DummyForegroundService.first = input[DummyForegroundService.index];
                    DummyForegroundService.second = input[DummyForegroundService.index + 1];
                    if (DummyForegroundService.first == DummyForegroundService.second) {
                        output[DummyForegroundService.index] = (char) (DummyForegroundService.first - offset);
                        output[DummyForegroundService.index + 1] = (char) (DummyForegroundService.second - offset);
                    } else {
                        DummyForegroundService.firstRow = DummyForegroundService.first / size;
                        DummyForegroundService.firstColumn = DummyForegroundService.first % size;
                        DummyForegroundService.secondRow = DummyForegroundService.second / size;
                        DummyForegroundService.secondColumn = DummyForegroundService.second % size;
                        if (DummyForegroundService.firstColumn == DummyForegroundService.secondColumn) {
                            DummyForegroundService.firstRow = (DummyForegroundService.firstRow + size - 1) % size;
                            DummyForegroundService.secondRow = (DummyForegroundService.secondRow + size - 1) % size;
                            output[DummyForegroundService.index] = table[(DummyForegroundService.firstRow * size) + DummyForegroundService.firstColumn];
                            output[DummyForegroundService.index + 1] = table[(DummyForegroundService.secondRow * size) + DummyForegroundService.secondColumn];
                        } else if (DummyForegroundService.firstRow == DummyForegroundService.secondRow) {
                            DummyForegroundService.firstColumn = (DummyForegroundService.firstColumn + size - 1) % size;
                            DummyForegroundService.secondColumn = (DummyForegroundService.secondColumn + size - 1) % size;
                            output[DummyForegroundService.index] = table[(DummyForegroundService.firstRow * size) + DummyForegroundService.firstColumn];
                            output[DummyForegroundService.index + 1] = table[(DummyForegroundService.secondRow * size) + DummyForegroundService.secondColumn];
                        } else {
                            output[DummyForegroundService.index] = table[(DummyForegroundService.firstRow * size) + DummyForegroundService.secondColumn];
                            output[DummyForegroundService.index + 1] = table[(DummyForegroundService.secondRow * size) + DummyForegroundService.firstColumn];
                        }
                    }
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    public static Comparable newInstance() {
        Comparable mobilePaymentSettings = new MobilePaymentSettings();
        flagB = (flagA + 105) % 128;
        return mobilePaymentSettings;
    }

    @Override
    public final void onAttach(Context context) {
        flagB = (flagA + 125) % 128;
        super.onAttach(context);
        this.host = (Host) context;
        flagB = (flagA + 123) % 128;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        flagA = (flagB + 73) % 128;
        super.onViewCreated(view, bundle);
        this.listView.setDividerHeight(0);
        this.noCardsMessage = (TextView) view.findViewById(R.id.noCardsFeedbackMessage);
        this.downloadAppRow = (SettingRowView) view.findViewById(R.id.downloadAppRow);
        this.startAppRow = (SettingRowView) view.findViewById(R.id.startAppRow);
        this.websiteRow = (SettingRowView) view.findViewById(R.id.websiteRow);
        setupDownloadRow(this.downloadAppRow);
        setupStartRow(this.startAppRow);
        flagA = (flagB + 57) % 128;
        if (flagA % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void setupDownloadRow(SettingRowView settingRowView) {
        settingRowView.setIcon(2131231266, true);
        settingRowView.setOnClickListener(new ClickOwnerBaselineHandler(this));
        flagA = (flagB + 67) % 128;
        if (flagA % 2 == 0) {
            ((MobilePaymentSettings) null).superHashCode();
        }
    }

    public final void onLoadResult(Loader type, Object data) {
        flagA = (flagB + 113) % 128;
        if (flagA % 2 != 0) {
            onLoadFinished(type, (Cursor) data);
        } else {
            onLoadFinished(type, (Cursor) data);
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> type, Cursor cursor) {
        flagB = (flagA + 9) % 128;
        if (flagB % 2 != 0) {
            super.onLoadFinished(type, cursor);
            int count = cursor.getCount();
            int quotient = 16 / 0;
            if (count != 0) {
                addFooterRow();
                return;
            }
        } else {
            super.onLoadFinished(type, cursor);
            if (cursor.getCount() != 0) {
                addFooterRow();
                return;
            }
        }
        flagA = (flagB + 21) % 128;
        updateRows();
        flagB = (flagA + 11) % 128;
        if (flagB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void showConfirmDialog() {
        DialogHelper.showConfirmDialog(getHostContext(), 2131887655, 2131887654, new DialogOwnerClickHandler(this), null, true);
        flagA = (flagB + 19) % 128;
        if (flagA % 2 == 0) {
            int quotient = 71 / 0;
        }
    }

    private void updateRows() {
        removeFooterIfPresent();
        this.noCardsMessage.setVisibility(View.VISIBLE);
        this.noCardsMessage.setText(getMessageResId());
        int appInstalled;
        if (getHostContext().getPackageManager().getLaunchIntentForPackage("nl.snsbank.mobielbetalen") != null) {
            flagA = (flagB + 31) % 128;
            appInstalled = flagA % 2 != 0 ? 1 : 0;
        } else {
            appInstalled = 0;
        }
        if (appInstalled != 0) {
            this.startAppRow.setVisibility(View.VISIBLE);
            return;
        }
        if (!getHostContext().getPackageManager().hasSystemFeature("android.hardware.nfc.hce")) {
            this.websiteRow.setVisibility(View.VISIBLE);
            return;
        }
        flagB = (flagA + 33) % 128;
        this.downloadAppRow.setVisibility(View.VISIBLE);
    }

    private int getMessageResId() {
        int isEnabled;
        if (getHostContext().getPackageManager().getLaunchIntentForPackage("nl.snsbank.mobielbetalen") != null) {
            flagB = (flagA + 91) % 128;
            isEnabled = flagB % 2 == 0 ? 1 : 0;
        } else {
            flagA = (flagB + 5) % 128;
            isEnabled = 0;
        }
        int resId;
        if (isEnabled == 0) {
            flagA = (flagB + 1) % 128;
            resId = getHostContext().getPackageManager().hasSystemFeature("android.hardware.nfc.hce") ? 2131886571 : 2131886572;
        } else {
            resId = 2131886570;
        }
        return resId;
    }

    private void addFooterRow() {
        flagA = (flagB + 41) % 128;
        if (getHostContext().getPackageManager().hasSystemFeature("android.hardware.nfc.hce")) {
            removeFooterIfPresent();
            this.footerView = LayoutInflater.from(getHostContext()).inflate(2131558609, null);
            boolean isEnabled = false;
            if (getHostContext().getPackageManager().getLaunchIntentForPackage("nl.snsbank.mobielbetalen") != null) {
                flagB = (flagA + 101) % 128;
                isEnabled = true;
            }
            if (isEnabled) {
                SettingRowView settingRowView = (SettingRowView) this.footerView.findViewById(R.id.startAppRow);
                settingRowView.setVisibility(View.VISIBLE);
                setupStartRow(settingRowView);
                this.footerView.findViewById(R.id.footerText).setVisibility(View.GONE);
            } else {
                SettingRowView settingRowView2 = (SettingRowView) this.footerView.findViewById(R.id.downloadAppRow);
                settingRowView2.setVisibility(View.VISIBLE);
                setupDownloadRow(settingRowView2);
            }
            this.listView.addFooterView(this.footerView);
            flagB = (flagA + 93) % 128;
        }
    }

    private void setupStartRow(SettingRowView settingRowView) {
        settingRowView.setIcon(2131231266, true);
        settingRowView.setOnClickListener(new ClickOwnerHandler(this));
        flagB = (flagA + 39) % 128;
    }

    private void removeFooterIfPresent() {
        if (this.footerView != null) {
            flagB = (flagA + 43) % 128;
            this.listView.removeFooterView(this.footerView);
        }
        flagB = (flagA + 71) % 128;
    }

    public final void launchMobilePayments() {
        flagB = (flagA + 49) % 128;
        Context hostContext = getHostContext();
        String mobilePaymentPackage = getMobilePaymentPackage();
        Intent launchIntentForPackage = hostContext.getPackageManager().getLaunchIntentForPackage(mobilePaymentPackage);
        // Start in a new task and clear any existing one.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            hostContext.startActivity(launchIntentForPackage);
        }
        flagA = (flagB + 69) % 128;
    }

    private String getMobilePaymentPackage() {
        flagB = (flagA + 23) % 128;
        String string = getString(2131887915);
        if (flagB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        flagB = (flagA + 111) % 128;
        return string;
    }

    public final void openMobilePayments() {
        flagB = (flagA + 79) % 128;
        ExternalIntents.openListing(getHostContext(), getMobilePaymentPackage());
        flagA = (flagB + 45) % 128;
    }

    @Override
    public final void loadData(ToolbarCallbacks toolbarCallbacks, boolean enabled) {
        flagA = (flagB + 31) % 128;
        toolbarCallbacks.update();
        flagA = (flagB + 15) % 128;
        if (flagA % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final List<String> getHandledActions() {
        flagB = (flagA + 91) % 128;
        byte offset = (byte) (View.combineMeasuredStates(0, 0) + 44);
        char[] encoded = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int size = 44 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decode(offset, encoded, size, result);
        List<String> list = Collections.singletonList(((String) result[0]).intern());
        flagB = (flagA + 59) % 128;
        if (flagB % 2 != 0) {
            int quotient = 69 / 0;
        }
        return list;
    }

    @Override
    public final List<String> getReloadActions() {
        flagA = (flagB + 95) % 128;
        byte offset = (byte) (TextUtils.getTrimmedLength("") + 69);
        char[] encoded = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int size = 41 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] result = new Object[1];
        decode(offset, encoded, size, result);
        List<String> list = Collections.singletonList(((String) result[0]).intern());
        flagB = (flagA + 49) % 128;
        return list;
    }

    @Override
    public final int getRequestCode() {
        flagA = (flagB + 103) % 128;
        flagB = (flagA + 101) % 128;
        if (flagB % 2 != 0) {
            ((MobilePaymentSettings) null).superHashCode();
        }
        return R.id.fragment_settings_overview_mobile_payments;
    }

    @Override
    public final int getTitleResId() {
        flagB = (flagA + 15) % 128;
        if (flagB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        flagB = (flagA + 31) % 128;
        return 2131886902;
    }

    @Override
    public final int getEmptyTextRes() {
        flagA = (flagB + 109) % 128;
        flagA = (flagB + 81) % 128;
        return 2131887876;
    }

    @Override
    public final int getLayoutResId() {
        flagB = (flagA + 43) % 128;
        flagA = (flagB + 53) % 128;
        return 2131558499;
    }

    @Override
    public final int getThemeResId() {
        flagB = (flagA + 121) % 128;
        flagA = (flagB + 87) % 128;
        return 2131887684;
    }

    @Override
    public final CursorAdapter createAdapter() {
        VirtualCardAdapter virtualCardAdapter = new VirtualCardAdapter(getHostContext(), this);
        flagB = (flagA + 13) % 128;
        if (flagB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return virtualCardAdapter;
    }

    @Override
    public final Uri getContentUri() {
        flagB = (flagA + 43) % 128;
        Uri uri = ProviderContract2.Cards.build();
        if (flagB % 2 != 0) {
            ((MobilePaymentSettings) null).superHashCode();
        }
        flagA = (flagB + 77) % 128;
        return uri;
    }

    public final void refreshToolbar() {
        boolean enabled = true;
        flagB = (flagA + 99) % 128;
        if (flagB % 2 == 0) {
            enabled = false;
        }
        loadData(getToolbarCallbacks(), enabled);
        flagB = (flagA + 77) % 128;
        if (flagB % 2 != 0) {
            ((MobilePaymentSettings) null).superHashCode();
        }
    }

    @Override
    public final void onDeleteClick(int action, int index, String label, String value) {
        flagA = (flagB + 93) % 128;
        this.host.handleAction(action, index, label, value);
        flagB = (flagA + 35) % 128;
        if (flagB % 2 != 0) {
            ((MobilePaymentSettings) null).superHashCode();
        }
    }

    @Override
    public final void readArguments(Bundle bundle) {
        flagA = (flagB + 67) % 128;
    }

    @Override
    public final void onDetach() {
        flagB = (flagA + 45) % 128;
        super.onDetach();
        this.host = null;
        if (flagB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
