package app.model;

public final class HolderEvents {

    private HolderEvents() {
    }

    // Told once the source can hand out the context it holds.
    public interface Listener {
        void ComponentActivity$2(HolderSource source);
    }
}
