package app.model;

/** Creates the scan screens that ResultActivity hosts. */
public final class ScanPresenters {

    private ScanPresenters() {
    }

    public static ScanFragmentBase createAcceptgiroScanPresenter() {
        return QrScannerEntryFragment.newInstance();
    }
}
