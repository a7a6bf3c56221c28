// Stand-in for the Mule JMS commons: JmsSupportFactory.
package org.mule.jms.commons.internal.support;

/** Makes the support of each JMS spec version. */
public interface JmsSupportFactory {
  JmsSupport create20Support();

  JmsSupport create11Support();

  /** The support for a version named "JMS_2_0" (default) or "JMS_1_1". */
  default JmsSupport create(String specification) {
    return "JMS_1_1".equals(specification) ? create11Support() : create20Support();
  }
}
