// Stand-in for the Mule REST Connect commons: EntityRequestParameters.
package org.mule.connectors.restconnect.commons.api.operation;

/** The custom headers and query parameters of a request that has a body. */
public class EntityRequestParameters extends RequestParameters {
}
