// Stand-in for the Mule REST Connect commons: NonEntityRequestParameters.
package org.mule.connectors.restconnect.commons.api.operation;

/** The custom headers and query parameters of a request without a body. */
public class NonEntityRequestParameters extends RequestParameters {
}
