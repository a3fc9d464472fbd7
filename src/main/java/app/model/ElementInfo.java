package app.model;

import java.util.ArrayList;
import java.util.List;

/** A product the customer can apply for, with its features. */
public class ElementInfo {
    public int id;
    public String name;
    public ProductType type;
    public ApplicationType applicationType;
    public List<ContentRecord> features = new ArrayList<>();
}
