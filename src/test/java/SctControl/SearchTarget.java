package SctControl;

import Sct.IStream;
import Sct.ObjectManager;

/** Found by SearchClassLoader only through the test class directory. */
public class SearchTarget {
    /**
     * This (IStream, ObjectManager) constructor matches the prototype that SearchClassLoaderTest
     * passes.
     */
    public SearchTarget(IStream is, ObjectManager om) {
    }
}
