package Sct.ISProxy;

import Sct.File.ObjectManagerFile;
import Sct.IS.ObjectManagerIS;
import Sct.Name;
import Sct.OStream;
import Sct.Serializable;
import Sct.Streamable;

import java.io.IOException;

/**
 * The <code>ObjectManagerISProxy</code> writes the object to a file and publishes
 * an information source proxy object in its place
 */
public class ObjectManagerISProxy extends ObjectManagerIS {
	
	private static ObjectManagerISProxy instance;
	
	public static ObjectManagerISProxy instance() {
		if (instance==null) instance = new ObjectManagerISProxy();
		return instance;
	}
	
	/**
	 * The full item goes to the file manager, and only the proxy is published through the
	 * superclass, so the returned name belongs to the proxy.
	 */
	public Name writeObject(Serializable item) throws IOException {
	    ISProxy proxy = new ISProxy(item);
	    ObjectManagerFile.getInstance().writeObject(item);
	    return super.writeObject(proxy);   
	}
	
	public void writeObject(OStream wstream, String name, Streamable item, boolean nested) throws IOException {
	    if (item instanceof ISProxy) {
	        // Proxies skip the superclass streaming, and the class name is written only when nested
	        // is true.
	        if (nested) writeClassName(wstream, "Sct.ISProxy.ISProxy");
	        item.write(wstream, this);
	    } else {
	        super.writeObject(wstream, name, item, nested);
	    }
	}
	
	private ObjectManagerISProxy() {
		super();
	}
}
