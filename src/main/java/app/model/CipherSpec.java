package app.model;

// The domain parameters a key belongs to (FlagWithPayload keeps them); keys of equal parameters
// compare by them.
public class CipherSpec {
}
