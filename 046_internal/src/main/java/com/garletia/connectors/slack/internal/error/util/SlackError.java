/*
 * Holds an error message paired with its RestError; the package-private constructor sets both, and
 * nothing in the class reassigns them afterwards, so the getters return the constructor's values.
 */
package com.garletia.connectors.slack.internal.error.util;

import com.garletia.connectivity.rest.commons.api.error.RestError;

/**
 * Contains the data of an Slack API HTTP Error
 */
class SlackError {

  private String errorMessage;
  private RestError restError;

  SlackError(String errorMessage, RestError restError) {
    this.errorMessage = errorMessage;
    this.restError = restError;
  }

  String getErrorMessage() {
    return errorMessage;
  }

  RestError getRestError() {
    return restError;
  }
}
