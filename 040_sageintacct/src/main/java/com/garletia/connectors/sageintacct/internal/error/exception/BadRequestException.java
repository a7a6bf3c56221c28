/*
 * Module exception typed RestError.BAD_REQUEST, built from a message or from a list of errors.
 */
package com.garletia.connectors.sageintacct.internal.error.exception;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sageintacct.internal.error.Error;

import java.util.List;
import java.util.stream.Collectors;

public class BadRequestException extends SageIntacctException {

  public BadRequestException(List<Error> errors) {
    // Entries are joined with "; ", as in "E1: Bad; E2: Missing"; an empty list gives an empty
    // message.
    this(errors.stream().map(Error::toString).collect(Collectors.joining("; ")));
  }

  public BadRequestException(String message) {
    super(message, RestError.BAD_REQUEST);
  }
}
