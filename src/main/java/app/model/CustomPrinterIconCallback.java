package app.model;

/** An API of the watch connection; its Application is handed each RecoveryCertPath that comes in. */
public interface CustomPrinterIconCallback {

    interface Application {
        void IconCompatParcelizer(RecoveryCertPath capability);
    }
}
