package app.model;

/** A terms document of a product: name, content and document type. */
public class TermsDocument {
    public String name;
    public String content;
    public String type;
}
