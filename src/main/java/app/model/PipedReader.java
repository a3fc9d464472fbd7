package app.model;

// Reads what another part writes into it.
public interface PipedReader {
}
