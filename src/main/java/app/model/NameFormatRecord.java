package app.model;

/** A stored document photo of the applicant, by the name of its encrypted file. */
public class NameFormatRecord {
    public String fileName;
}
