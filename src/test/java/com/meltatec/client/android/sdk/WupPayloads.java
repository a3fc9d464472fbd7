package com.meltatec.client.android.sdk;

import android.util.Base64;

import com.meltatec.server.CollectionServer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.Inflater;

import org.json.JSONObject;

/**
 * Reads what the SDK sent to the stand-in server: each WUP is a JSON object; the data of a data
 * WUP is deflated JSON in Base64 under "d".
 */
final class WupPayloads {
    private WupPayloads() {
    }

    static JSONObject data(JSONObject wup) throws Exception {
        byte[] compressed = Base64.decode(wup.getJSONArray("d").getString(0), Base64.NO_WRAP);
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!inflater.finished()) {
            out.write(buffer, 0, inflater.inflate(buffer));
        }
        return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    /**
     * The data of every data WUP received so far, merged by group.
     */
    static JSONObject allData(CollectionServer server) throws Exception {
        JSONObject all = new JSONObject();
        List<CollectionServer.Received> received = server.getReceived();
        for (CollectionServer.Received message : received) {
            JSONObject wup = new JSONObject(message.body);
            if (!wup.has("d")) {
                continue;
            }
            JSONObject data = data(wup);
            for (java.util.Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String group = keys.next();
                for (int i = 0; i < data.getJSONArray(group).length(); i++) {
                    all.append(group, data.getJSONArray(group).get(i));
                }
            }
        }
        return all;
    }

    /**
     * Waits up to ten seconds for data of every group named.
     */
    static JSONObject awaitData(CollectionServer server, String... groups) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            JSONObject data = allData(server);
            boolean complete = true;
            for (String group : groups) {
                complete &= data.has(group);
            }
            if (complete || System.currentTimeMillis() > end) {
                return data;
            }
            Thread.sleep(50);
        }
    }
}
