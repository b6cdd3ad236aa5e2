package Sct.function;

/**
 *    A fit function of nVars variables and nParams parameters.
 */
public abstract class GenericFunction {
    protected GenericFunction(int nVars, int nParams) {
        params = new double[nParams];
    }

    /**
     *    Sets the parameters from the first nParams values given
     */
    public void setParameters(double[] values) {
        // An array shorter than nParams throws IndexOutOfBoundsException; extra values are
        // ignored.
        System.arraycopy(values, 0, params, 0, params.length);
    }

    public abstract double value(double[] vars);

    public abstract String getName();

    protected final double[] params;
}
