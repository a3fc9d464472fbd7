package app.model;

// A group of items in the app settings the server sends; ChatSettings keeps it.
public final class ItemGroup {
}
