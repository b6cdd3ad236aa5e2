package Sct;

import java.io.IOException;

/**
 *    Streams objects: Streamable ones nested in a stream, and Serializable ones stored
 *    under their Name.
 */
public interface ObjectManager {
    /**
     *    Reads an object whose class name the stream holds first
     */
    Streamable readObject(IStream stream, String name) throws IOException;

    /**
     * The two-argument readObject expects the class name that writeObject puts first when nested
     * is true; every manager shown stores with nested true.
     */
    Streamable readObject(IStream stream, String name, String className) throws IOException;

    /**
     *    Writes the object, with its class name first when nested is true
     */
    void writeObject(OStream stream, String name, Streamable streamable, boolean nested) throws IOException;

    /**
     *    Stores the object and returns the Name it is stored under
     */
    Name writeObject(Serializable item) throws IOException;

    /**
     *    Reads back the object stored under name
     */
    Serializable readObject(Name name) throws IOException;
}
