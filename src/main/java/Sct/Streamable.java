package Sct;

import java.io.IOException;

/**
 *    An object that can be written to an OStream through an ObjectManager.
 *    An implementing class also has a
 *    <code>public static X read(IStream is, ObjectManager om)</code> that reads it back;
 *    AbstractObjectManager.createObject calls it by reflection.
 */
public interface Streamable {
    /**
     *    The Java name of the class that reads this object back
     */
    String getClassName();

    /**
     * Must write fields in the order the static read takes them back; streams go by position, not
     * name.
     */
    void write(OStream os, ObjectManager om) throws IOException;
}
