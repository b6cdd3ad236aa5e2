/*
 * Stores a Reading through the IS proxy manager and reads the IS side back as a proxy that carries
 * only the class name and unique ID. It then reads the full object from the file store under the
 * same Name. Last, it prints the erf and erfc fit functions at a few points and the library's
 * build information.
 */
import Sct.IStream;
import Sct.Name;
import Sct.OStream;
import Sct.ObjectManager;
import Sct.Serializable;
import Sct.SerializableWrapper;
import Sct.Streamable;
import Sct.Version;
import Sct.File.ObjectManagerFile;
import Sct.ISProxy.ObjectManagerISProxy;
import Sct.function.ErfFunction;
import Sct.function.ErfcFunction;
import Sct.function.GenericFunction;

import java.io.IOException;

/**
 * Publishes an object through the IS proxy manager and reads it back, evaluates the erf fit
 * functions and reports how the library was built.
 */
public class Example {

    /** A Streamable of the example's own. */
    public static class Reading implements Streamable {
        final String channel, value;

        Reading(String channel, String value) {
            this.channel = channel;
            this.value = value;
        }

        public String getClassName() {
            return Reading.class.getName();
        }

        public void write(OStream os, ObjectManager om) throws IOException {
            os.writeString("channel", channel);
            os.writeString("value", value);
        }

        public static Reading read(IStream is, ObjectManager om) throws IOException {
            return new Reading(is.readString("channel"), is.readString("value"));
        }
    }

    public static void main(String[] args) throws IOException {
        // Reading is only Streamable, so it is wrapped in a SerializableWrapper, which has the
        // unique ID that a stored object needs.
        Name name = ObjectManagerISProxy.instance().writeObject(new SerializableWrapper(new Reading("ST_VTHR", "42")));
        Serializable proxy = ObjectManagerISProxy.instance().readObject(name);
        System.out.println("From IS: " + proxy.getClass().getName() + " for " + proxy.getClassName() + " " + proxy.getUniqueID());
        // The file store returns the wrapper, and its get gives back the nested Reading that was
        // written.
        Reading reading = (Reading)((SerializableWrapper)ObjectManagerFile.getInstance().readObject(name)).get();
        System.out.println("From file: " + reading.channel + " = " + reading.value);

        GenericFunction erf = new ErfFunction(), erfc = new ErfcFunction();
        double[] params = {4, 1, 2};
        erf.setParameters(params);
        erfc.setParameters(params);
        // Steps by 2 from -3 to 5 and prints five rows. At x = 1, the second parameter, each
        // function gives half of the first parameter, as ErfFunctionTest checks.
        for (double x = -3; x <= 5; x += 2) {
            double[] vars = {x};
            System.out.printf("x = %4.1f  %s = %.6f  %s = %.6f%n", x, erf.getName(), erf.value(vars), erfc.getName(), erfc.value(vars));
        }

        System.out.println(Version.instance.getAllInformation());
    }
}
