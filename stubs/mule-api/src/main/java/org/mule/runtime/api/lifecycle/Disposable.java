// Stand-in for the Mule runtime API: Disposable.
package org.mule.runtime.api.lifecycle;

/** A component with a dispose phase. */
public interface Disposable {

  String PHASE_NAME = "dispose";

  void dispose();
}
