package app.model;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * What the flag store shares: the spellings a boolean flag value may take, and the flag raised
 * when the stored values change.
 */
final class SplitAssetDependencyLoader {
    static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    private static final AtomicBoolean changeFlag = new AtomicBoolean();

    private SplitAssetDependencyLoader() {
    }

    static AtomicBoolean getChangeFlag() {
        return changeFlag;
    }
}
