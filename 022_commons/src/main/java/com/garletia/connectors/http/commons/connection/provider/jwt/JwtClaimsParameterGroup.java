/*
 * Supplies registered JWT claims as text plus extra custom claims; JwtTemplate parses exp, iat and
 * nbf as numbers.
 */
package com.garletia.connectors.http.commons.connection.provider.jwt;

import java.util.Map;

public interface JwtClaimsParameterGroup {

    String CLAIMS_PARAMETER_GROUP = "Claims";

    String getIss();

    String getAud();

    String getSub();

    String getJti();

    String getExp();

    String getIat();

    String getNbf();

    Map<String, String> getCustomClaims();

}
