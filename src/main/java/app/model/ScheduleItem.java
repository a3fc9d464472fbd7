package app.model;

/** An account another account refers to, by number and name. */
public class ScheduleItem {
    public String accountNumber;
    public String number;
    public String name;
    public String label;
}
