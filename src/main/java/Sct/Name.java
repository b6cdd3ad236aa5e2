package Sct;

/**
 *    The name an object is stored under: its class name and unique ID.
 */
public class Name {
    public Name(String className, String uniqueID) {
        this.className = className;
        this.uniqueID = uniqueID;
    }

    public String getClassName() {
        return className;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public String toString() {
        // Example: "Sct.StreamingTest$Note" and "a" give "Sct.StreamingTest$Note.a". The dot also
        // occurs in class names, so this cannot be split back reliably.
        return className + "." + uniqueID;
    }

    /**
     *    Turns a Java class name into its C++ form: "Sct.SerializableWrapper" gives
     *    "Sct::SerializableWrapper".
     */
    public static String convertToC(String className) {
        return className.replace(".", "::");
    }

    /**
     *    Turns a C++ class name back into its Java form
     */
    public static String convertFromC(String className) {
        // Replaces every "::"; "$" of nested classes passes through both ways.
        return className.replace("::", ".");
    }

    private String className, uniqueID;
}
