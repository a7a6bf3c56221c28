/*
 * Five HTTP verbs as enum constants: GET, POST, PUT, PATCH and DELETE.
 */
package com.garletia.connectors.http.citizen.api;

public enum HttpMethod {
    GET, POST, PUT, PATCH, DELETE
}
