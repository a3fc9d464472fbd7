package app.model;

// The analytics front end whose work runs on the threads FrontendThreadFactory makes.
public class FrontendApi {
}
