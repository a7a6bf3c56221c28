// Stand-in for the Mule extension API: Source.
package org.mule.runtime.extension.api.runtime.source;

import org.mule.runtime.api.exception.MuleException;

/** A message source: once started, it hands each message it receives to its callback. */
public abstract class Source<T, A> {

  protected Source() {}

  /** Starts receiving; each message goes to {@code sourceCallback}. */
  public abstract void onStart(SourceCallback<T, A> sourceCallback) throws MuleException;

  /** Stops receiving and frees what {@link #onStart} took. */
  public abstract void onStop();
}
