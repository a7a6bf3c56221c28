// Stand-in for the Mule SOAP client API: SecurityStrategy.
package org.mule.soap.api.security;

/** A WS-Security setting applied to the requests of a SOAP client. */
public interface SecurityStrategy {
}
