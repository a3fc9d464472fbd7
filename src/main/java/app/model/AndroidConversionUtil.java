package app.model;

// Told when the source of a PhoneNumbers has its value.
final class AndroidConversionUtil implements MutableChar.TaskDescription {
    private final PhoneNumbers numbers;

    AndroidConversionUtil(PhoneNumbers numbers) {
        this.numbers = numbers;
    }

    @Override
    public final void write(MutableFloat provider) {
        provider.read();
    }
}
