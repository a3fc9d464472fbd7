/*
 * Field entry carrying confidence and relevance scores, each required to lie in 0 to 10 inclusive.
 */
package app.model;

final class ConfidenceEntry extends FieldArithmetic {

     final int confidence, relevance;

    ConfidenceEntry(int filedNumber, int confidence, int relevance) throws InvalidValueException {
        super(filedNumber);
        // A score of 11 or -1 throws the shared InvalidValueException instance before either field
        // is set.
        if (confidence < 0 || confidence > 10 || relevance < 0 || relevance > 10) {
            throw InvalidValueException.instance();
        }
        this.confidence = confidence;
        this.relevance = relevance;
    }
}
