/*
 * Stand-in for com.imsl.math.Sfun, part of a commercial numerical library that no registry
 * serves. Only erf, which the fit functions call, handing on to commons-math3.
 */
package com.imsl.math;

import org.apache.commons.math3.special.Erf;

public final class Sfun {
    public static double erf(double x) {
        return Erf.erf(x);
    }

    private Sfun() {
    }
}
