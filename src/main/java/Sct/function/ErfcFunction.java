/*
 * Models a step falling from params[0] to 0, centred at params[1], with width params[2].
 */
package Sct.function;

import com.imsl.math.Sfun;

public class ErfcFunction extends GenericFunction {
  public ErfcFunction() {
    super(1, 3);
  }

  public double value(double [] vars) {
	  double m= 1.414213562; // this is sqrt(2.0);
	  double z;
	  if (params[2] == 0.0) z = 0.0;
      else z = (params[1] - vars[0]) / params[2]/m;
    // At vars[0] = params[1], erf(0) is 0, so the value is params[0]/2.
    return params[0]/2.0*(1.0 + Sfun.erf(z));
  }
  
  public String getName() { return "erfc"; }
}
