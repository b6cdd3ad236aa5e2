/*
 * Checks the erf and erfc fit functions with parameters {4, 1, 2}. Both give half the first
 * parameter at x equal to the second, they sum to the first parameter at every point tried, and
 * far to the right they reach 4 and 0.
 */
package Sct.function;

import static org.junit.Assert.*;

import org.junit.Test;

public class ErfFunctionTest {

    @Test
    public void erfAndErfc() {
        GenericFunction erf = new ErfFunction(), erfc = new ErfcFunction();
        erf.setParameters(new double[]{4, 1, 2});
        erfc.setParameters(new double[]{4, 1, 2});
        assertEquals(2, erf.value(new double[]{1}), 1e-12);
        assertEquals(2, erfc.value(new double[]{1}), 1e-12);
        // x = 1 + 2*sqrt(2): z = -1, erf(1) = 0.8427007929
        double x = 1 + 2 * Math.sqrt(2);
        assertEquals(2 * 1.8427007929, erf.value(new double[]{x}), 1e-8);
        assertEquals(2 * 0.1572992071, erfc.value(new double[]{x}), 1e-8);
        // Mirroring x about the center 1 turns erf's value into erfc's.
        assertEquals(2 * 0.1572992071, erf.value(new double[]{2 - x}), 1e-8);
        assertEquals(4, erf.value(new double[]{100}), 1e-12);
        assertEquals(0, erfc.value(new double[]{100}), 1e-12);
        for (double v = -5; v <= 5; v += 0.5)
            assertEquals(4, erf.value(new double[]{v}) + erfc.value(new double[]{v}), 1e-12);

        // With the third parameter zero, both still give exactly half of the first parameter at
        // points on either side of the center.
        erf.setParameters(new double[]{4, 1, 0});
        erfc.setParameters(new double[]{4, 1, 0});
        assertEquals(2, erf.value(new double[]{-3}), 0);
        assertEquals(2, erfc.value(new double[]{7}), 0);
    }
}
