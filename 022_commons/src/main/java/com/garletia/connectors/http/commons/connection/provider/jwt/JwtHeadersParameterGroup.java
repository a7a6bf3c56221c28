/*
 * Supplies JWT header values plus custom headers; alg also selects the algorithm used to sign the
 * token.
 */
package com.garletia.connectors.http.commons.connection.provider.jwt;

import java.util.Map;

public interface JwtHeadersParameterGroup {

    String HEADERS_PARAMETER_GROUP = "Headers";

    String getAlg();

    String getTyp();

    String getCty();

    Map<String, String> getCustomHeaders();

}
