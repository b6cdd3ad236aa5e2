/*
 * Tests streaming through the managers: a wrapped object's round trip through the file store, the
 * errors readObject gives for bad class names, edge cases of the file store, and publishing
 * through the IS proxy manager. Each test's files go to a fresh temporary folder.
 */
package Sct;

import static org.junit.Assert.*;

import Sct.File.ObjectManagerFile;
import Sct.ISProxy.ISProxy;
import Sct.ISProxy.ObjectManagerISProxy;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StreamingTest {

    /** A Serializable of the test's own, with one text field. */
    public static class Note implements Serializable {
        final String id, text;

        Note(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getClassName() { return Note.class.getName(); }
        public String getUniqueID() { return id; }

        public void write(OStream os, ObjectManager om) throws IOException {
            os.writeString("id", id);
            os.writeString("text", text);
        }

        public static Note read(IStream is, ObjectManager om) throws IOException {
            return new Note(is.readString("id"), is.readString("text"));
        }
    }

    /**
     * Implements Streamable but has no static read method, so readObject can't create it.
     */
    public static class NoRead implements Streamable {
        public String getClassName() { return null; }
        public void write(OStream os, ObjectManager om) { }
    }

    /**
     * Its read always throws one shared exception, so a test can check that readObject passes on
     * that very object.
     */
    public static class FailingRead extends NoRead {
        static final IOException failure = new IOException("broken");
        public static FailingRead read(IStream is, ObjectManager om) throws IOException { throw failure; }
    }

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void setDir() {
        // ObjectManagerFile reads this property on each call, so setting it before every test
        // keeps each test's files in its own folder.
        System.setProperty("Sct.File.dir", dir.getRoot().getPath());
    }

    @Test
    public void wrapperRoundTrip() throws IOException {
        ObjectManagerFile om = ObjectManagerFile.getInstance();
        Name name = om.writeObject(new SerializableWrapper(new Note("n1", "wrapped")));
        SerializableWrapper back = (SerializableWrapper)om.readObject(name);
        assertEquals("Sct.SerializableWrapper", back.getClassName());
        Note note = (Note)back.get();
        assertEquals("n1", note.id);
        assertEquals("wrapped", note.text);
    }

    @Test
    public void managerRules() throws IOException {
        ObjectManagerFile om = ObjectManagerFile.getInstance();
        // The stream answers every field with the same string; without the SctClassName: prefix,
        // no class name is found.
        assertInvalid(om, "Sct.StreamingTest$Note", "does not contain a className");
        // java::lang::String turns back into java.lang.String, which is a class but not
        // Streamable.
        assertInvalid(om, "SctClassName:java::lang::String", "does not implement Streamable");
        assertInvalid(om, "SctClassName:" + Name.convertToC(NoRead.class.getName()), "No appropriate constructor");
        try {
            // The exception from FailingRead.read reaches the caller unchanged rather than
            // wrapped.
            om.readObject(field -> "SctClassName:" + Name.convertToC(FailingRead.class.getName()), "x");
            fail();
        } catch (IOException e) {
            assertSame(FailingRead.failure, e);
        }
    }

    private static void assertInvalid(ObjectManager om, String className, String message) throws IOException {
        try {
            om.readObject(field -> className, "x");
            fail(className);
        } catch (InvalidClassException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void fileStore() throws IOException {
        ObjectManagerFile om = ObjectManagerFile.getInstance();
        // An empty text and one with a newline both come back unchanged because each string is
        // written with its length; two notes give two files.
        Name empty = om.writeObject(new Note("a", ""));
        Name lines = om.writeObject(new Note("b", "two\nlines"));
        assertEquals(2, dir.getRoot().list().length);
        assertEquals("", ((Note)om.readObject(empty)).text);
        assertEquals("two\nlines", ((Note)om.readObject(lines)).text);
        try {
            om.readObject(new Name(Note.class.getName(), "never"));
            fail();
        } catch (IOException e) {
            // The error for a missing entry names the file, which is built as the folder plus
            // className.uniqueID.
            assertTrue(e.getMessage(), e.getMessage().contains(new File(dir.getRoot(), "Sct.StreamingTest$Note.never").getPath()));
        }
    }

    @Test
    public void isProxy() throws IOException {
        SerializableWrapper wrapper = new SerializableWrapper(new Note("n2", "published"));
        // The returned Name carries the wrapper's own class name and unique ID.
        Name name = ObjectManagerISProxy.instance().writeObject(wrapper);
        assertEquals(wrapper.getClassName(), name.getClassName());
        assertEquals(wrapper.getUniqueID(), name.getUniqueID());

        // The IS side gives back only an ISProxy with the same class name and ID, while the file
        // store, read under the same Name, holds the full wrapper.
        ISProxy proxy = (ISProxy)ObjectManagerISProxy.instance().readObject(name);
        assertEquals(wrapper.getClassName(), proxy.getClassName());
        assertEquals(wrapper.getUniqueID(), proxy.getUniqueID());

        SerializableWrapper full = (SerializableWrapper)ObjectManagerFile.getInstance().readObject(name);
        assertEquals("published", ((Note)full.get()).text);
        try {
            // No entry was published under this Name, so the read fails with an IOException.
            ObjectManagerISProxy.instance().readObject(new Name("Sct.SerializableWrapper", "never"));
            fail();
        } catch (IOException e) {
        }
    }
}
