package app.model;

import nl.snsbank.snsbankieren.R;

// What the finish button of an iDEAL payment does: its label and where it leads.
public enum ErrorAction {
    CLOSE_APP(R.string.ideal_action_close_app, Target.APP),
    ERROR_TO_LANDING_PAGE(R.string.ideal_action_landing_page, Target.LANDING_PAGE),
    ERROR_TO_MERCHANT(R.string.ideal_action_merchant, Target.MERCHANT),
    SUCCESS_TO_MERCHANT(R.string.ideal_action_merchant, Target.MERCHANT);

    public enum Target {
        APP,
        LANDING_PAGE,
        MERCHANT
    }

    public final int label;
    public final Target target;

    ErrorAction(int label, Target target) {
        this.label = label;
        this.target = target;
    }
}
