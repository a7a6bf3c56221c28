// Stand-in for the Mule extension API: SourceCompletionCallback.
package org.mule.runtime.extension.api.runtime.source;

/** Tells the runtime that a source's asynchronous response callback has finished. */
public interface SourceCompletionCallback {

  void success();

  void error(Throwable t);
}
