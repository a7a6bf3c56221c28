// Stand-in for the Mule SOAP client API: TransportDispatcher.
package org.mule.soap.api.transport;

/** Sends a SOAP envelope and returns what came back. */
@FunctionalInterface
public interface TransportDispatcher {
  TransportResponse dispatch(TransportRequest request);
}
