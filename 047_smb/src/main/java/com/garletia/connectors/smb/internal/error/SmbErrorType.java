package com.garletia.connectors.smb.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Error types of the SMB connector; ExceptionHandler picks one from the smbj status in a failure's
 * message.
 */
public enum SmbErrorType implements ErrorTypeDefinition<SmbErrorType> {
  /**
   * CONNECTIVITY is also the result for a failure with no message or with an unmatched status, as
   * the tests check.
   */
  CONNECTIVITY,
  TIMEOUT,
  IO_TIMEOUT,
  ACCESS_DENIED,
  BUFFER_OVERFLOW,
  BUFFER_TOO_SMALL,
  DATA_ERROR,
  FILE_IS_A_DIRECTORY,
  MEDIA_WRITE_PROTECTED,
  NO_MORE_FILES,
  OBJECT_NAME_COLLISION,
  OBJECT_NAME_NOT_FOUND,
  OBJECT_PATH_NOT_FOUND,
  /**
   * A failed move onto an existing target resolves to this constant, not to OBJECT_NAME_COLLISION.
   */
  STATUS_OBJECT_NAME_COLLISION,
  STOPPED_ON_SYMLINK
}
