package app.model;

/**
 * Every subclass is Parcelable. Each writeToParcel must write exactly what its creator reads back:
 * one int.
 */
public abstract class NavigationResult implements android.os.Parcelable {
  private NavigationResult() {
  }

  // The byte argument only selects this constructor.
  public NavigationResult(byte marker) {
    this();
  }

  public static final class NextStep extends NavigationResult {
    public static final android.os.Parcelable.Creator CREATOR = new NavigationResult.NextStep.NextStepCreator();
    final boolean value;

    public NextStep(boolean value) {
      super((byte)0);
      this.value = value;
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Write to parcel for the navigation result.
     *
     * @param parcel  The parcel to write to.
     * @param flags   The flags to include.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags) {
      // The boolean travels as a full int, 1 or 0. createFromParcel treats any nonzero value as
      // true.
      byte value = (byte)(this.value ? 1 : 0);
      parcel.writeInt(value);
    }

    public static final class NextStepCreator implements android.os.Parcelable.Creator {
      /**
       * Creation method called when parsing the navigation result.
       */
      public NavigationResult.NextStep createFromParcel(android.os.Parcel parcel) {
        // Reads the single int written by writeToParcel. Changing either side alone breaks
        // unparceling.
        boolean value = parcel.readInt() != 0;
        return new NavigationResult.NextStep(value);
      }

      /**
       * Array generator for the navigation result.
       */
      public android.os.Parcelable[] newArray(int size) {
        return new NavigationResult.NextStep[size];
      }
    }
  }

  /**
   * Result carrying a boolean flag.
   */
  public static final class FlagStep extends NavigationResult {
    public static final android.os.Parcelable.Creator CREATOR =
        new FlagStepCreator();
    final boolean value;

    public FlagStep(boolean value) {
      super((byte)0);
      this.value = value;
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Write to parcel for the navigation result.
     *
     * @param parcel  The parcel to write to.
     * @param flags   The flags to include.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags) {
      // Same one-int encoding as NextStep, so the two are told apart only by which CREATOR is
      // used.
      byte value = (byte)(this.value ? 1 : 0);
      parcel.writeInt(value);
    }

    public static final class FlagStepCreator implements android.os.Parcelable.Creator {
      /**
       * Creation method called when parsing the navigation result.
       */
      public NavigationResult.FlagStep createFromParcel(android.os.Parcel parcel) {
        boolean value = parcel.readInt() != 0;
        return new NavigationResult.FlagStep(value);
      }

      /**
       * Array generator for the navigation result.
       */
      public android.os.Parcelable[] newArray(int size) {
        return new NavigationResult.FlagStep[size];
      }
    }
  }

  /**
   * Result without parameters, shared as a single instance.
   */
  public static final class FixedStep extends NavigationResult {
    /**
     * Shared instance, so unparceling returns the same object instead of a new one.
     */
    public static final NavigationResult.FixedStep INSTANCE = new NavigationResult.FixedStep();
    public static final android.os.Parcelable.Creator CREATOR =
        new NavigationResult.FixedStep.FixedStepCreator();

    private FixedStep() {
      super((byte)0);
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Write to parcel for the navigation result.
     *
     * @param parcel  The parcel to write to.
     * @param flags   The flags to include.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags) {
      // A constant 1 is written only so the creator has something to read. Its value carries no
      // data.
      parcel.writeInt(1);
    }

    public static final class FixedStepCreator implements android.os.Parcelable.Creator {
      /**
       * Creation method called when parsing the navigation result.
       */
      public NavigationResult.FixedStep createFromParcel(android.os.Parcel parcel) {
        // Nonzero yields the shared INSTANCE. A 0 yields null.
        return parcel.readInt() != 0 ? NavigationResult.FixedStep.INSTANCE : null;
      }

      /**
       * Array generator for the navigation result.
       */
      public android.os.Parcelable[] newArray(int size) {
        return new NavigationResult.FixedStep[size];
      }
    }
  }
}
