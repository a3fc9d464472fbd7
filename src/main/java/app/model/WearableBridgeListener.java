/*
 * On each action, calls WearableService.update with the stored handler's this$0, then hands the
 * handler's built payload to event.accept.
 */
package app.model;

import nl.sydatro.bankieren.unbranded.service.wear.WearableService;

public final class WearableBridgeListener implements MarketingApplication.ActionListener {
    private WearableService.RequestHandler bar;

    @Override
    public final void onAction(ToolbarCallbacks event) {
        // bar is set only by the constructor.
        WearableService.RequestHandler bar2 = this.bar;
        WearableService.update(bar2.this$0);
        event.accept(bar2.payload.build());
    }

    public WearableBridgeListener(WearableService.RequestHandler bar2) {
        this.bar = bar2;
    }
}
