package app.model;

/** Settings a cipher is built with (CacheSizer). */
public interface CipherSettings {
}
