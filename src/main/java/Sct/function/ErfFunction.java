/*
 * Models a step rising from 0 to params[0], centred at params[1], with width params[2].
 */
package Sct.function;

import com.imsl.math.Sfun;

public class ErfFunction extends GenericFunction {
  public ErfFunction() {
    super(1, 3);
  }

  public double value(double [] vars) {
	  double m= 1.414213562; // this is sqrt(2.0);
	  double z;
	  // Zero width forces z to 0, giving params[0]/2.
	  if (params[2] == 0.0) z = 0.0;
      else z = (params[1] - vars[0]) / params[2]/m;
    return params[0]/2.0*(1.0 - Sfun.erf(z));
  }
  
  public String getName() { return "erf"; }
}
