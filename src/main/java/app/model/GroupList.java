package app.model;

public class GroupList {
}
