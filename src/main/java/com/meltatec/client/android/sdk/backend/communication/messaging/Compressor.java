/*
 * Compresses a JSON value into Base64 text for sending.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

/**
 * Deflates the JSON text and returns it in Base64.
 */
public final class Compressor {
    public final String compressToString(Object json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the deflater writes the final compressed block before the bytes are read. The
        // stream uses the zlib format, with header and checksum.
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(bytes)) {
            deflater.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
        // NO_WRAP keeps the Base64 output on one line.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
