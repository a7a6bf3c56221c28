/*
 * Two HTTP status codes whose toString returns the bare number without the underscore.
 */
package com.garletia.connectors.http.citizen.api;

public enum AccessTokenExpiredCode {
    _401 {
      public String toString() {
        return "401";
      }},
    _403 {
      public String toString() {
        return "403";
      }}
  }
