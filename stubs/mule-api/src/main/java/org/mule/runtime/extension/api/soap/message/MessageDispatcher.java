// Stand-in for the Mule extension API: MessageDispatcher.
package org.mule.runtime.extension.api.soap.message;

/** Sends a SOAP request over some transport and gives back the raw response. */
public interface MessageDispatcher {

  DispatchingResponse dispatch(DispatchingRequest request);
}
