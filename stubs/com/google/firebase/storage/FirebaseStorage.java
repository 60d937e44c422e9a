// Stand-in for Firebase Cloud Storage (com.google.firebase.storage), which no registry serves: objects are read from a local folder.
package com.google.firebase.storage;

/** The store: objects live under the folder named by the system property storage.dir (default stubs/storage). */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {}

    public static FirebaseStorage getInstance() { return INSTANCE; }

    public StorageReference getReference() { return new StorageReference(""); }
}
