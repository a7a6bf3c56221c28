// Stand-in for the Mule extension API: CorrelationInfo.
package org.mule.runtime.extension.api.runtime.parameter;

/** The ids of the event that an operation runs for. */
public interface CorrelationInfo {

  String getEventId();

  boolean isOutboundCorrelationEnabled();

  String getCorrelationId();
}
