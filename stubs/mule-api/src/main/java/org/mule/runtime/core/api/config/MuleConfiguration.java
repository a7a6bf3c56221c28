// Stand-in for the Mule runtime core: MuleConfiguration.
package org.mule.runtime.core.api.config;

/** The running application's settings; the host implements it. */
public interface MuleConfiguration {

  String getId();

  String getDefaultEncoding();

  String getWorkingDirectory();

  long getShutdownTimeout();
}
