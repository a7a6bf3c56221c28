/*
 * Maps any throwable to an SmbErrorType. It checks the type first for TimeoutException, then
 * searches the message for SMB status names, and falls back to CONNECTIVITY.
 */
package com.garletia.connectors.smb.internal.error.exception;

import com.garletia.connectors.smb.internal.error.SmbErrorType;

import java.util.concurrent.TimeoutException;

public class ExceptionHandler {

  // Private constructor for ExceptionHandler class
  private ExceptionHandler() {}

  // Static method for resolving error in a generic way based exception thrown.
  public static final SmbErrorType resolveError(Throwable error) {
    // The type check runs before any message check, so a TimeoutException maps to TIMEOUT whatever
    // its text.
    if (error instanceof TimeoutException) {
      return SmbErrorType.TIMEOUT;
    } else if (error.getMessage() == null) {
      return SmbErrorType.CONNECTIVITY;
    } else if (error.getMessage().contains("BUFFER_OVERFLOW")) {
      return SmbErrorType.BUFFER_OVERFLOW;
    } else if (error.getMessage().contains("NO_MORE_FILES")) {
      return SmbErrorType.NO_MORE_FILES;
    } else if (error.getMessage().contains("STOPPED_ON_SYMLINK")) {
      return SmbErrorType.STOPPED_ON_SYMLINK;
    } else if (error.getMessage().contains("ACCESS_DENIED")) {
      return SmbErrorType.ACCESS_DENIED;
    } else if (error.getMessage().contains("BUFFER_TOO_SMALL")) {
      return SmbErrorType.BUFFER_TOO_SMALL;
    } else if (error.getMessage().contains("OBJECT_NAME_NOT_FOUND")) {
      return SmbErrorType.OBJECT_NAME_NOT_FOUND;
    } else if (error.getMessage().contains("STATUS_OBJECT_NAME_COLLISION")) {
      return SmbErrorType.STATUS_OBJECT_NAME_COLLISION;
    } else if (error.getMessage().contains("OBJECT_PATH_NOT_FOUND")) {
      return SmbErrorType.OBJECT_PATH_NOT_FOUND;
    } else if (error.getMessage().contains("IO_TIMEOUT")) {
      return SmbErrorType.IO_TIMEOUT;
    } else if (error.getMessage().contains("FILE_IS_A_DIRECTORY")) {
      return SmbErrorType.FILE_IS_A_DIRECTORY;
    } else {
      return SmbErrorType.CONNECTIVITY;
    }
  }

}
