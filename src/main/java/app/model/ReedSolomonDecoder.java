package app.model;

// Corrects a Reed-Solomon codeword in place: syndromes, the error locator by Berlekamp-Massey, its roots by trial
// (Chien) and the error values by Forney's formula.
public final class ReedSolomonDecoder {
    private final GenericGF field;

    public ReedSolomonDecoder(GenericGF field) {
        this.field = field;
    }

    // received holds the codeword, highest power first; twoS is the number of error-correction symbols in it.
    public void decode(int[] received, int twoS) throws ReedSolomonException {
        int n = received.length;
        int[] syndromes = new int[twoS];
        boolean noError = true;
        for (int j = 0; j < twoS; j++) {
            syndromes[j] = evaluate(received, field.exp(j + field.generatorBase));
            noError &= syndromes[j] == 0;
        }
        if (noError) {
            return;
        }
        // Berlekamp-Massey; locator[i] is the coefficient of x^i.
        int[] locator = new int[twoS + 1];
        int[] previous = new int[twoS + 1];
        locator[0] = 1;
        previous[0] = 1;
        int errors = 0;
        int shift = 1;
        int lastDiscrepancy = 1;
        for (int r = 0; r < twoS; r++) {
            int discrepancy = syndromes[r];
            for (int i = 1; i <= errors; i++) {
                discrepancy ^= field.multiply(locator[i], syndromes[r - i]);
            }
            if (discrepancy == 0) {
                shift++;
                continue;
            }
            int factor = field.multiply(discrepancy, field.inverse(lastDiscrepancy));
            int[] before = locator.clone();
            for (int i = 0; i + shift <= twoS; i++) {
                locator[i + shift] ^= field.multiply(factor, previous[i]);
            }
            if (2 * errors <= r) {
                errors = r + 1 - errors;
                previous = before;
                lastDiscrepancy = discrepancy;
                shift = 1;
            } else {
                shift++;
            }
        }
        if (2 * errors > twoS) {
            throw new ReedSolomonException("Too many errors");
        }
        // Error evaluator: syndromes times locator, mod x^twoS.
        int[] evaluator = new int[twoS];
        for (int i = 0; i < twoS; i++) {
            for (int j = 0; j <= i; j++) {
                evaluator[i] ^= field.multiply(syndromes[j], locator[i - j]);
            }
        }
        int found = 0;
        for (int position = 0; position < n; position++) {
            // The symbol at position stands for x^(n - 1 - position); its locator is alpha to that power.
            int location = field.exp(n - 1 - position);
            int inverse = field.inverse(location);
            if (evaluateLowFirst(locator, inverse) != 0) {
                continue;
            }
            int derivative = 0;
            for (int i = 1; i < locator.length; i += 2) {
                derivative ^= field.multiply(locator[i], field.exp((i - 1) * field.log(inverse)));
            }
            if (derivative == 0) {
                throw new ReedSolomonException("Bad error location");
            }
            int magnitude = field.multiply(evaluateLowFirst(evaluator, inverse), field.inverse(derivative));
            magnitude = field.multiply(magnitude, field.exp((1 - field.generatorBase) * field.log(location)));
            received[position] ^= magnitude;
            found++;
        }
        if (found != errors) {
            throw new ReedSolomonException("Error locator degree does not match number of roots");
        }
    }

    private int evaluate(int[] highFirst, int x) {
        int result = 0;
        for (int coefficient : highFirst) {
            result = field.multiply(result, x) ^ coefficient;
        }
        return result;
    }

    private int evaluateLowFirst(int[] lowFirst, int x) {
        int result = 0;
        for (int i = lowFirst.length - 1; i >= 0; i--) {
            result = field.multiply(result, x) ^ lowFirst[i];
        }
        return result;
    }
}
