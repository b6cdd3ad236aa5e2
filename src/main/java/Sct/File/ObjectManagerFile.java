package Sct.File;

import Sct.AbstractObjectManager;
import Sct.Name;
import Sct.Serializable;

import java.io.File;
import java.io.IOException;

/**
 *    Stores each object in a file of its own, named from its class name and unique ID, in the
 *    directory that the system property Sct.File.dir names (the working directory when unset).
 */
public class ObjectManagerFile extends AbstractObjectManager {

    public static ObjectManagerFile getInstance() {
        return instance;
    }

    public Name writeObject(Serializable item) throws IOException {
        Name name = new Name(item.getClassName(), item.getUniqueID());
        // Closing flushes the buffered bytes before the Name is returned; writing the same Name
        // again overwrites the file.
        try (FileOStream stream = new FileOStream(file(name))) {
            writeObject(stream, "Object", item, true);
        }
        return name;
    }

    public Serializable readObject(Name name) throws IOException {
        try (FileIStream stream = new FileIStream(file(name))) {
            return (Serializable)readObject(stream, "Object");
        }
    }

    private static File file(Name name) {
        // The property is read on every call, so changing it later takes effect. Example:
        // "Sct.StreamingTest$Note" with ID "never" gives file "Sct.StreamingTest$Note.never".
        return new File(System.getProperty("Sct.File.dir", "."), name.toString());
    }

    private static final ObjectManagerFile instance = new ObjectManagerFile();

    private ObjectManagerFile() {
    }
}
