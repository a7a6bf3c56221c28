/*
 * Two HTTP methods, GET and POST, as enum constants.
 */
package com.garletia.connectors.http.citizen.api.request;

public enum PaginatedHttpMethod {
    GET, POST
}
