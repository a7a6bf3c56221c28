// Stand-in for the Mule runtime API: Initialisable.
package org.mule.runtime.api.lifecycle;

/** A component with an initialise phase. */
public interface Initialisable {

  String PHASE_NAME = "initialise";

  void initialise() throws InitialisationException;
}
