// Stand-in for the Mule runtime API: Startable.
package org.mule.runtime.api.lifecycle;

import org.mule.runtime.api.exception.MuleException;

/** A component with a start phase. */
public interface Startable {

  String PHASE_NAME = "start";

  void start() throws MuleException;
}
