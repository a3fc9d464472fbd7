package app.model;

/** One recognised line of text: its text and where it stands (group and index in the group). */
public class NanoAppState {
    public String description;
    public int groupId;
    public int indexInGroup;
}
