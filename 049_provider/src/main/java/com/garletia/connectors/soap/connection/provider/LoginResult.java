/*
 * Login outcome: the session value plus the services needing SOAP clients.
 */
package com.garletia.connectors.soap.connection.provider;

import java.util.List;

public interface LoginResult<SESSION> {

  SESSION getSessionId();

  List<ServiceDefinition> getServiceDefinitions();
}
