package Sct.ISProxy;

import Sct.IStream;
import Sct.OStream;
import Sct.ObjectManager;
import Sct.Serializable;

import java.io.IOException;

/**
 * Stands in on the information source server for an item stored elsewhere. It gives the item's
 * class name and unique ID, so it is published under the item's name.
 */
public class ISProxy implements Serializable {

    /**
     * Keeps only the item's class name and unique ID, not its fields; the item's data must be
     * stored elsewhere.
     */
    public ISProxy(Serializable item) {
        this(item.getClassName(), item.getUniqueID());
    }

    private ISProxy(String className, String uniqueID) {
        this.className = className;
        this.uniqueID = uniqueID;
    }

    /**
     * The item's class name, not ISProxy's, so the proxy's Name equals the item's.
     */
    public String getClassName() {
        return className;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void write(OStream os, ObjectManager om) throws IOException {
        os.writeString("ItemClassName", className);
        os.writeString("ItemUniqueID", uniqueID);
    }

    /**
     * Same order as write, since streams pair fields by position.
     */
    public static ISProxy read(IStream is, ObjectManager om) throws IOException {
        return new ISProxy(is.readString("ItemClassName"), is.readString("ItemUniqueID"));
    }

    private final String className, uniqueID;
}
