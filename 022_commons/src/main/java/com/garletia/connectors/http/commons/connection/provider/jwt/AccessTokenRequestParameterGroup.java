/*
 * Supplies the token endpoint URL and the form parameters sent along with the signed assertion.
 */
package com.garletia.connectors.http.commons.connection.provider.jwt;

import java.util.Map;

public interface AccessTokenRequestParameterGroup {

    String ACCESS_TOKEN_PARAMETER_GROUP = "Access Token";

    String getUrl();

    Map<String, String> getParameters();

}
