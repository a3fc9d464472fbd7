package app.model;

// Feature flags of the dynamic context, kept by DynamicHelpStore.
public class Flag {
    public boolean chooseCustomLimit;
    public boolean digipassRegistrationEnabled;
}
