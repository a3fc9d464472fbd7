package app.model;

public final class ActivityGroup extends UnsupportedOperationException {
    private final NavigationRes value;

    public ActivityGroup(final NavigationRes value) {
        this.value = value;
    }
    
    @Override
    public final String getMessage() {
        final String value = String.valueOf(this.value);
        return new StringBuilder(value.length() + 8).append("Missing ").append(value).toString();
    }
}
