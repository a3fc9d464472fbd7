/*
 * Keeps a TextView and an optional TextClassifier. getTextClassifier returns the classifier that
 * was set, else the system TextClassificationManager's, else TextClassifier.NO_OP.
 */
package app.model;

final class Layout {
    private android.widget.TextView textView;
    private android.view.textclassifier.TextClassifier classifier;

    Layout(android.widget.TextView view) {
        if (view == null) {
            // throw null raises NullPointerException, so a Layout never holds a null view.
            throw null;
        }
        this.textView = view;
    }

    public final void setTextClassifier(android.view.textclassifier.TextClassifier textClassifier) {
        // Setting null makes getTextClassifier fall back to the system lookup.
        this.classifier = textClassifier;
    }

    public final android.view.textclassifier.TextClassifier getTextClassifier() {
        android.view.textclassifier.TextClassifier textClassifier;
        if (this.classifier != null) {
            return this.classifier;
        }
        // The lookup runs again on each call, and its result is not stored.
        android.view.textclassifier.TextClassificationManager textClassificationManager =
                this.textView.getContext().getSystemService(android.view.textclassifier.TextClassificationManager.class);
        if (textClassificationManager != null) {
            textClassifier = textClassificationManager.getTextClassifier();
        } else {
            textClassifier = android.view.textclassifier.TextClassifier.NO_OP;
        }
        return textClassifier;
    }
}
