/*
 * Reads back, in write order, the length-prefixed strings that a DataOutputStream wrote to a file,
 * reading through a buffer.
 */
package Sct.File;

import Sct.IStream;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 *    Reads the fields that a FileOStream wrote, in order.
 */
class FileIStream implements IStream, Closeable {
    FileIStream(File file) throws IOException {
        in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
    }

    /**
     * The field name is ignored, so calls must come in the order the fields were written; readUTF
     * throws EOFException past the end of the file.
     */
    public String readString(String name) throws IOException {
        return in.readUTF();
    }

    public void close() throws IOException {
        in.close();
    }

    private final DataInputStream in;
}
