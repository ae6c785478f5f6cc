// Stand-in for the Firebase Realtime Database client (not served): reads nodes over Firebase's
// REST form from the server at the system property "firebase.database.url".
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
