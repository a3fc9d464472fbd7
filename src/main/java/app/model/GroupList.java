package app.model;

import java.util.List;

public class GroupList {
    public List data;
}
