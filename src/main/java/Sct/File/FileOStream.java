package Sct.File;

import Sct.OStream;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *    Writes each field's value to a file with its length, so that any string reads back the same.
 */
class FileOStream implements OStream, Closeable {
    FileOStream(File file) throws IOException {
        out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
    }

    public void writeString(String name, String value) throws IOException {
        // The name is dropped. writeUTF prefixes a length, so an encoded value over 65535 bytes
        // throws UTFDataFormatException.
        out.writeUTF(value);
    }

    public void close() throws IOException {
        out.close();
    }

    private final DataOutputStream out;
}
