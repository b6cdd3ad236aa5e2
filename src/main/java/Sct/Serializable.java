package Sct;

/**
 *    A Streamable that an ObjectManager can store on its own, under its Name.
 */
public interface Serializable extends Streamable {
    /**
     * Forms the Name with getClassName, so two objects of one class with equal IDs share a stored
     * slot.
     */
    String getUniqueID();
}
