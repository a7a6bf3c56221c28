// Stand-in for the Mule JMS commons: JmsConfig.
package org.mule.jms.commons.internal.config;

/** A JMS configuration: its name and the default content type and encoding of what it reads. */
public interface JmsConfig {
  String getConfigName();

  default String getContentType() {
    return "*/*";
  }

  default String getEncoding() {
    return "UTF-8";
  }
}
