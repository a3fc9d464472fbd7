package app.model;

/** A country: ISO 3166 alpha-2 code, name and whether it asks for a tax number. */
public class Country {
    public String iso2;
    public String name;
    public TinRequirement tinRequirement;
}
