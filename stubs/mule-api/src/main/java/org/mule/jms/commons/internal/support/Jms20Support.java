// Stand-in for the Mule JMS commons: Jms20Support.
package org.mule.jms.commons.internal.support;

/** JMS 2.0: as 1.1 for what the listeners here use. */
public class Jms20Support extends Jms11Support {
  @Override
  public String getSpecification() {
    return "JMS_2_0";
  }
}
