// Stand-in for the Mule REST Connect commons: StreamingType.
package org.mule.connectors.restconnect.commons.api.configuration;

/** Whether a request body is sent streamed (chunked) or whole: AUTO streams only bodies of unknown length. */
public enum StreamingType {
  AUTO, ALWAYS, NEVER
}
