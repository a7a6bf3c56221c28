// Stand-in for the Mule runtime core: MuleContext.
package org.mule.runtime.core.api;

import org.mule.runtime.core.api.config.MuleConfiguration;

/** The running application's context; the host implements it. */
public interface MuleContext {

  String getId();

  MuleConfiguration getConfiguration();

  ClassLoader getExecutionClassLoader();
}
