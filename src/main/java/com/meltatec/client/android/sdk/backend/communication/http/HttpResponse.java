/*
 * Immutable result of one HTTP call: a non-null body, the numeric response code and a response
 * message that may be null. ExternalHttpClient builds it after replacing a null body with an empty
 * string. The constructor runs decode to get the name it passes to Kotlin's null check on body.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.model.StringBlockCipher;

public final class HttpResponse {
    private static int[] cipherKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final String body;
    private final int responseCode;
    private final String responseMessage;

    // Decodes an obfuscated string literal of the given length into result[0].
    private static void decode(int length, int[] encoded, Object[] result) {
        String decoded;
        synchronized (StringBlockCipher.lock) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            int[] key = cipherKey.clone();
            StringBlockCipher.index = 0;
            // encoded must have an even length, because each pass reads index and index + 1.
            while (StringBlockCipher.index < encoded.length) {
                block[0] = (char) (encoded[StringBlockCipher.index] >> 16);
                block[1] = (char) encoded[StringBlockCipher.index];
                block[2] = (char) (encoded[StringBlockCipher.index + 1] >> 16);
                block[3] = (char) encoded[StringBlockCipher.index + 1];
                StringBlockCipher.left = (block[0] << 16) + block[1];
                StringBlockCipher.right = (block[2] << 16) + block[3];
                StringBlockCipher.prepareKey(key);
                for (int round = 0; round < 16; round++) {
                    StringBlockCipher.right = StringBlockCipher.roundFunction(StringBlockCipher.left ^= key[round])
                            ^ StringBlockCipher.right;
                    int swap = StringBlockCipher.left;
                    StringBlockCipher.left = StringBlockCipher.right;
                    StringBlockCipher.right = swap;
                }
                int swap = StringBlockCipher.left;
                StringBlockCipher.left = StringBlockCipher.right;
                StringBlockCipher.right = swap;
                StringBlockCipher.right = swap ^ key[16];
                StringBlockCipher.left ^= key[17];
                block[0] = (char) (StringBlockCipher.left >>> 16);
                block[1] = (char) StringBlockCipher.left;
                block[2] = (char) (StringBlockCipher.right >>> 16);
                block[3] = (char) StringBlockCipher.right;
                StringBlockCipher.prepareKey(key);
                chars[StringBlockCipher.index << 1] = block[0];
                chars[(StringBlockCipher.index << 1) + 1] = block[1];
                chars[(StringBlockCipher.index << 1) + 2] = block[2];
                chars[(StringBlockCipher.index << 1) + 3] = block[3];
                StringBlockCipher.index += 2;
            }
            decoded = new String(chars, 0, length);
        }
        result[0] = decoded;
    }

    public HttpResponse(String body, int responseCode, String responseMessage) {
        // resolveSizeAndState(0, 0, 0) has an unspecified mode and size 0, so it returns 0 and
        // length is 4, matching the four chars that the two encoded ints produce.
        int length = 4 - View.resolveSizeAndState(0, 0, 0);
        int[] encoded = {317965014, -2087730859};
        Object[] result = new Object[1];
        decode(length, encoded, result);
        Intrinsics.checkNotNullParameter(body, ((String) result[0]).intern());
        this.body = body;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public final String getBody() {
        return body;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getResponseMessage() {
        return this.responseMessage;
    }
}
