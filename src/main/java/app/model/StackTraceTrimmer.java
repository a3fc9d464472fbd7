package app.model;

public final class StackTraceTrimmer implements StackTraceFilter {
    private final int maxFrames;

    public StackTraceTrimmer(int i) {
        this.maxFrames = i;
    }

    /** Keeps the first and last frames of an oversized trace and drops the middle. */
    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stackTraceElementArr) {
        // A trace within the limit is returned as the same array, not a copy.
        if (stackTraceElementArr.length <= this.maxFrames) {
            return stackTraceElementArr;
        }
        // With 1024 this keeps the first 512 and last 512 frames. For an odd limit the head gets
        // the extra frame.
        int i = this.maxFrames / 2;
        int i2 = this.maxFrames - i;
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[this.maxFrames];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i2);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - i, stackTraceElementArr2, i2, i);
        return stackTraceElementArr2;
    }
}
