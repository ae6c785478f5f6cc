// Stand-in for the Firebase Realtime Database client: a node's path. A listener is called once,
// with the node as the server holds it when it is added, unless it is removed before that.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final String path;
    /** Listeners added and not removed; touched on the main thread only. */
    private final Set<ValueEventListener> listening = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Unlike Firebase, this does not check names for '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /** GETs <url>/<path>.json on a background thread and answers on the main thread. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listening.add(listener);
        new Thread(() -> {
            try {
                String address = System.getProperty("firebase.database.url") + path + ".json";
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException(address + ": HTTP " + connection.getResponseCode());
                }
                JsonElement value;
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    value = JsonParser.parseReader(reader);
                }
                main.post(() -> {
                    if (listening.contains(listener)) listener.onDataChange(new DataSnapshot(value));
                });
            } catch (Exception e) {
                main.post(() -> {
                    // Gives the exception's text, not Firebase's own error codes and messages.
                    if (listening.contains(listener)) listener.onCancelled(new DatabaseError(e.toString()));
                });
            }
        }).start();
        return listener;
    }

    /** The listener's answer, if it has not come yet, is not given. */
    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener);
    }
}
