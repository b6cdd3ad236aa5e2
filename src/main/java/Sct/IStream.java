package Sct;

import java.io.IOException;

/**
 *    Reads the fields that an OStream wrote, in the same order.
 */
public interface IStream {
    /**
     * @param name the field's name, eg. "ClassName"
     */
    String readString(String name) throws IOException;
}
