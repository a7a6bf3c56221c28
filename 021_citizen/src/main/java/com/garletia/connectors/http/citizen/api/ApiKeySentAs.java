/*
 * Two placement options for an API key: query parameter or header.
 */
package com.garletia.connectors.http.citizen.api;

public enum ApiKeySentAs {
    QUERY_PARAM, HEADER
}
