package app.model;

import java.util.ArrayList;
import java.util.List;

// The rules of the name fields of the applicant's name form; the lists stay open for more rules.
final class NameValidators {
    private static final String NAME = "^(?!\\s)([a-zA-Z\\s\\-'])*$";

    private NameValidators() {
    }

    static List firstNamesValidators() {
        List validators = new ArrayList();
        validators.add(new RequiredValidator());
        validators.add(new PatternValidator(NAME));
        return validators;
    }

    // Initials as DutchTextFormatter.format writes them: "J.P."
    static List initialsValidators() {
        List validators = new ArrayList();
        validators.add(new RequiredValidator());
        validators.add(new PatternValidator("^([a-zA-Z]\\.)*$"));
        return validators;
    }

    // An insertion ("van", "de", "van der", "'t") is optional.
    static List insertionValidators() {
        List validators = new ArrayList();
        validators.add(new PatternValidator("^(?!\\s)([a-zA-Z\\s'])*$"));
        return validators;
    }

    static List surnameValidators() {
        List validators = new ArrayList();
        validators.add(new RequiredValidator());
        validators.add(new PatternValidator(NAME));
        return validators;
    }
}
