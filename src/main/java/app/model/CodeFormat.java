package app.model;

public enum CodeFormat {
    CODE_39,
    CODE_93,
    EAN_8,
    EAN_13,
    PDF_417,
    QR_CODE
}
