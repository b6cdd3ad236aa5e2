package Sct;

import java.io.IOException;

/**
 *    Takes the fields of a Streamable object, in order.
 */
public interface OStream {
    /**
     * @param name the field's name, eg. "ClassName"
     */
    void writeString(String name, String value) throws IOException;
}
