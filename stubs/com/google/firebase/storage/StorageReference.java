// Stand-in for Firebase Cloud Storage (com.google.firebase.storage), which no registry serves: objects are read from a local folder.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A path in the store. */
public class StorageReference {
    private final String path;

    StorageReference(String path) { this.path = path; }

    public StorageReference child(String child) {
        String c = child.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? c : path + "/" + c);
    }

    /** Copies the object into file on a background thread; the Task fails if it is not there. */
    public Task<File> getFile(File file) {
        TaskCompletionSource<File> source = new TaskCompletionSource<>();
        File object = new File(System.getProperty("storage.dir", "stubs/storage"), path);
        Thread thread = new Thread(() -> {
            try {
                if (!object.isFile()) throw new FileNotFoundException("No object at " + object);
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null) parent.mkdirs();
                Files.copy(object.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                source.setResult(file);
            } catch (Exception e) {
                source.setException(e);
            }
        }, "storage");
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }
}
