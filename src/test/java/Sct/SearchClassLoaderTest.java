/*
 * Checks that SearchClassLoader finds SctControl.SearchTarget from its short name, given the
 * parameter types IStream and ObjectManager that its constructor takes, and that it rejects a
 * slash-separated name.
 */
package Sct;

import static org.junit.Assert.*;

import org.junit.Test;

public class SearchClassLoaderTest {

    @Test
    public void findsClassInDirectoryByShortName() throws ClassNotFoundException {
        Class[] prototype = {IStream.class, ObjectManager.class};
        assertEquals("SctControl.SearchTarget", SearchClassLoader.instance().loadClass("SearchTarget", prototype).getName());
        try {
            SearchClassLoader.instance().loadClass("SctControl/SearchTarget", prototype);
            fail();
        } catch (ClassNotFoundException e) {
        }
    }
}
