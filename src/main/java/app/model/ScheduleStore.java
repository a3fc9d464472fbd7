package app.model;

public class ScheduleStore {
}
