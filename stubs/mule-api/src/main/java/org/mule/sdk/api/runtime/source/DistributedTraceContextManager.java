// Stand-in for the Mule SDK API: DistributedTraceContextManager.
package org.mule.sdk.api.runtime.source;

import java.util.Map;

/** Gives a component the distributed trace context of the current span, to pass on or enrich. */
public interface DistributedTraceContextManager {

  /** The trace context to propagate, e.g. as headers. */
  Map<String, String> getRemoteTraceContextMap();

  /** Sets the trace context received from a remote caller. */
  void setRemoteTraceContextMap(Map<String, String> contextMap);

  void setCurrentSpanName(String name);

  void addCurrentSpanAttribute(String key, String value);

  void addCurrentSpanAttributes(Map<String, String> attributes);
}
