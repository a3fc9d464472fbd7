package app.model;

import android.content.BroadcastReceiver;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class AccountActions extends AppBaseActivity implements
        ViewContract.StateListAnimator, LoadingContract.Activity,
        NavigationContract.TaskDescription, DialogContract.Activity, ErrorContract.Application,
        SessionContract.TaskDescription, MenuContract.ActionBar,
        RefreshContract.Activity, BalanceContract.TaskDescription, TransferContract.TaskDescription, PaymentContract.Application,
        AlertContract.TaskDescription, StatementContract.Application, DepositContract.TaskDescription, CardContract.StateListAnimator,
        RewardsContract.Application, LifecycleContract.StateListAnimator,
        ProfileContract.Activity, ToolbarContract.ActionBar, SettingsContract.Application, MessageContract.Activity,
        AccountListContract.Application, AnalyticsContract.StateListAnimator, PermissionContract.Application, BannerContract.ActionBar,
        OfferContract.Activity, TooltipContract.StateListAnimator, FeedbackContract.Application, SearchContract.StateListAnimator,
        FilterContract.StateListAnimator, DetailsContract.TaskDescription, ActivityFeedContract.TaskDescription, ShortcutContract.Activity,
        NotificationContract.Application, SecurityContract.Application, HelpContract.TaskDescription,
        AccountCallbacks.TaskDescription {
    private static int callCounter = 1;
    private static int access = 0;
    private int api;

    @Override
    public void updateStatus(String showLoading, boolean hideLoading) {
        try {
            int i = callCounter + 111;
            access = i % 128;
            int i1 = i % 2;
            return;
        } catch (Exception Code) {
            throw Code;
        }
    }

    @Override
    public final void setAppointments(List<Appointment> appointments) {
        int i = access + 1;
        callCounter = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final int getLayoutId() {
        int i = callCounter + 107;
        access = i % 128;
        if ((i % 2 != 0 ? 69 : 15) != 15) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i1 = access + 125;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        return 2131558435;
    }

    @Override
    public final void onResult(boolean success, String message) {
        int i = access + 17;
        callCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    final class StateReceiver extends BroadcastReceiver {
        private static int keyMask = 1166411256;
        private static int keyDelta = 903678098;
        private static int InstalleeFeature;
        private static short[] decodedShorts;
        private static int stepOffset = 118;
        private static int CameraActivity = 1;
        private static int stepSize = 13;
        private static byte[] encodedData;
        private AccountActions execution;

        // Copies the encoded data block into a fixed-size buffer.
        static {
            byte[] bs = new byte[517];
            System.arraycopy(""
                    .getBytes(StandardCharsets.ISO_8859_1), 0, bs, 0, 517);
            encodedData = bs;
        }

        StateReceiver() {
            super();
            this.execution = AccountActions.this;
        }
    }
}
