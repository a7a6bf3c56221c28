// Stand-in for the Mule runtime API: Stoppable.
package org.mule.runtime.api.lifecycle;

import org.mule.runtime.api.exception.MuleException;

/** A component with a stop phase. */
public interface Stoppable {

  String PHASE_NAME = "stop";

  void stop() throws MuleException;
}
