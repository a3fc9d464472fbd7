package app.model;

/**
 * Passes the chosen fingerprint option to the host: true when ON is chosen.
 */
final class FingerprintOptionListener implements SingleChoiceGroup.Listener {
    private final FingerprintSettingsFragment fragment;

    FingerprintOptionListener(FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int checkedId) {
        this.fragment.listener.setHasDecor(FingerprintSettingsFragment.Option.fromId(checkedId) == FingerprintSettingsFragment.Option.ON);
    }
}
