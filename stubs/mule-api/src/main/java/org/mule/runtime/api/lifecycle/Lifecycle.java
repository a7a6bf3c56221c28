// Stand-in for the Mule runtime API: Lifecycle.
package org.mule.runtime.api.lifecycle;

/** A component with all four lifecycle phases. */
public interface Lifecycle extends Initialisable, Startable, Stoppable, Disposable {
}
