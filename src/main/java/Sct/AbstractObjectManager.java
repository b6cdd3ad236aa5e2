package Sct;

import java.io.IOException;
import java.io.InvalidClassException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 *      This class is optional for implementing the ObjectManager interface.
 *      It allows straightforward handling of polymorphic streamable objects.
 */

public abstract class AbstractObjectManager implements ObjectManager {

    //reading
    /**
     * Defaults to calling readObject(stream, name, className)
     * @param stream the stream to read from
     * @param name the name to read with, ie. the field name
     * @return an object that implements streamable
     */
    public Streamable readObject(IStream stream, String name) throws IOException {
        // The stream must be positioned at a class name from writeClassName, which writeObject
        // only writes when nested is true.
        return readObject(stream, name, readClassName(stream));
    }
    
    /**
     * Defaults to calling createObject(stream, className)
     * @param stream the stream to read from
     * @param name the name to read with, ie. the field name
     * @param className the name of the class to create
     * @return an object that implements streamable
     */
    public Streamable readObject(IStream stream, String name, String className) throws IOException {
        return createObject(stream, className);
    }

    //writing
    /**
     * Writes the class name first if nested is true, then calls streamable.write(stream, this).
     */
    public void writeObject(OStream stream, String name, Streamable streamable, boolean nested) throws IOException {
        if(nested) writeClassName(stream, streamable.getClassName());
        streamable.write(stream, this);
    }

    //helper functions
    protected Streamable createObject(IStream stream, String className) throws IOException {
        // The class must be reachable from the loader of this manager's concrete class.
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class cl = classLoader.loadClass(className);
            if(!Streamable.class.isAssignableFrom(cl))
                throw new InvalidClassException(className, "Class does not implement Streamable: " + className);
            try {
                Class[] parameterTypes = {IStream.class, ObjectManager.class};
                Object[] args = {stream, this};
                // Read from static read method
                Method method = cl.getMethod("read", parameterTypes);
                // getMethod returns only public methods, but setAccessible is still needed when
                // the declaring class itself is not public.
                if(!method.isAccessible()){
                    try{ method.setAccessible(true); }
                    catch(SecurityException e) {
                        InvalidClassException ice = new InvalidClassException(className, "No accessible static method for class: " + className);
                        ice.initCause(e);
                        throw ice;
                    }
                }
		// The receiver is null, so only a static read works; an instance method shows up as the
		// NullPointerException caught below.
		return (Streamable)method.invoke(null, args);
            }
            catch (NoSuchMethodException e) {
                InvalidClassException ice =  new InvalidClassException(className, "No appropriate constructor or static method for class: " + className);
                ice.initCause(e);
                throw ice;
            }	   
            catch (IllegalAccessException e) {
                InvalidClassException ice = new InvalidClassException(className, "No appropriate static method for class: " + className);
                ice.initCause(e);
                throw ice;
            } 
 catch (IllegalArgumentException e){ //entirely internal bug.
                throw new Error("Internal bug creating object", e);
            }
            catch(NullPointerException e){
                // From the documentation: "[If the method is not static] If the specified object is null a NullPointerException is thrown."
                InvalidClassException ice = new InvalidClassException(className, "Method is not static for class: " + className);
                ice.initCause(e);
                throw ice;
            }
            catch(InvocationTargetException e){
                // The read method's own IOException or unchecked exception is rethrown unwrapped;
                // any other checked exception or Error becomes an Error.
                if(e.getCause() instanceof IOException)
                    throw (IOException)e.getCause();
                if(e.getCause() instanceof RuntimeException)
                    throw (RuntimeException)e.getCause();
                throw new Error("Bug creating: " + className + " - threw unexpected exception", e.getCause()); 
            }
        }
        catch (ClassNotFoundException e) {
            InvalidClassException ice = new InvalidClassException(className, "Couldn't find class: " + className);
            ice.initCause(e);
            throw ice;
       }
    }

    protected String readClassName(IStream stream) throws IOException {
        String className = stream.readString("ClassName");
        // "SctClassName:" is 13 characters, so substring(13) keeps only the encoded name:
        // "SctClassName:Foo" passes "Foo" to Name.convertFromC. A string without the prefix means
        // no class name was written there, and reading fails.
        if(className.startsWith("SctClassName:"))
            return(Name.convertFromC(className.substring(13)));
        else
            throw new InvalidClassException(className, "Stream does not contain a className");
    }
    protected void writeClassName(OStream stream, String className) throws IOException {
        // Must produce the same prefix that readClassName checks for.
        stream.writeString("ClassName", "SctClassName:" + Name.convertToC(className));
    }

}
