/*
 * Implements the BackupAgentHelper.ActionBar callback by passing each ConnectionResult it receives
 * straight to ComponentActivity$2 on the stored target.
 */
package app.model;

final class ResultForwarder implements BackupAgentHelper.ActionBar {
    private final AppOpsManager target;

    ResultForwarder(AppOpsManager appOpsManager) {
        this.target = appOpsManager;
    }

    @Override
    public final void RemoteActionCompatParcelizer(com.google.android.gms.common.ConnectionResult interpolatorRes) {
        this.target.ComponentActivity$2(interpolatorRes);
    }
}
