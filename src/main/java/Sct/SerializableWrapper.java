package Sct;

import java.io.IOException;

/**
 *    The SerializableWrapper class provides a way to wrap around existing objects
 *    that implement Streamable and represent themselves as an instance of the Serializable
 *    class.
 */
public class SerializableWrapper implements Serializable {
    /**
     *  A constructer enabling us to wrap up an existing Streamable object st
     */
    public SerializableWrapper(Streamable st) {
        this.st=st;
        className = "Sct.SerializableWrapper";
        // The static counter gives each wrapper made here a distinct ID in this process:
        // "Sct.SerializableWrapper0", then "Sct.SerializableWrapper1".
        uniqueID = className+(count++);
    }
    /**
     *    A constructor that wraps up a Streamable object st with the given uniqueID
     *    and className.
     */
    public SerializableWrapper(Streamable st,String uniqueID,String className) {
        this.st=st;
        this.uniqueID = uniqueID;
        this.className = className;
    }
    /**
     *    Overrides Serializable.getClassName()
     */
    public String getClassName() {
        return className;
    }
    /**
     *    Overrides Serializable.getUniqueID()
     */
    public String getUniqueID() {
        return uniqueID;
    }
    
    public void write(OStream os,ObjectManager om) throws IOException {
        om.writeObject(os,"Wrapped",st,true);               
    }
    
    public static SerializableWrapper read(IStream is,ObjectManager om) throws IOException {
        // uniqueID and className are never written, so a read wrapper always gets a fresh ID and
        // the default class name.
        return new SerializableWrapper(om.readObject(is,"Wrapped"));
    }
    
    public Streamable get() {
        return st;
    }
    
    private static int count=0;
    private String className,uniqueID;    
    Streamable st;
}
