package app.model;

// Maps a payload's result code to the code put in the routed intent.
public interface ResultCodeMapper {
    int map(int code);
}
