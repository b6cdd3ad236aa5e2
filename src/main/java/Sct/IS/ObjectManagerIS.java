/*
 * Writes an object's fields into a list and publishes that list on the IS server under the
 * object's Name; reading replays the list in order.
 */
package Sct.IS;

import Sct.AbstractObjectManager;
import Sct.IStream;
import Sct.Name;
import Sct.OStream;
import Sct.Serializable;

import isserver.ISServer;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *    Publishes each object's fields on the information source (IS) server under its Name.
 */
public class ObjectManagerIS extends AbstractObjectManager {

    public Name writeObject(Serializable item) throws IOException {
        List<Map.Entry<String, String>> fields = new ArrayList<>();
        // Collects each field as a name and value pair, in the order written; the class name comes
        // first because nested is true.
        OStream stream = (field, value) -> fields.add(Map.entry(field, value));
        writeObject(stream, "Object", item, true);
        Name name = new Name(item.getClassName(), item.getUniqueID());
        ISServer.publish(name.toString(), fields);
        return name;
    }

    public Serializable readObject(Name name) throws IOException {
        Iterator<Map.Entry<String, String>> fields = ISServer.lookup(name.toString()).iterator();
        // Returns the next published value whatever field is asked for, so reads must follow the
        // write order; running out of fields gives an EOFException that names the field.
        IStream stream = field -> {
            if (!fields.hasNext()) throw new EOFException("No field " + field + " left in " + name);
            return fields.next().getValue();
        };
        return (Serializable)readObject(stream, "Object");
    }
}
