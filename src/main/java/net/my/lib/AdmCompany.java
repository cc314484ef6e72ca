/*
 * Serializable holder of one company's simpname, set and read unchanged.
 */
package net.my.lib;

import java.io.Serializable;

public class AdmCompany implements Serializable {
  private String simpname;

  public String getSimpname() {
    return simpname;
  }

  public void setSimpname(String simpname) {
    this.simpname = simpname;
  }
}
