/*
 * Declares the full set of SmbErrorType values that this connector's operations may raise.
 */
package com.garletia.connectors.smb.internal.error.provider;

import com.garletia.connectors.smb.internal.error.SmbErrorType;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class SmbErrorProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {

    // Includes every type ExceptionHandler.resolveError can return, plus OBJECT_NAME_COLLISION,
    // MEDIA_WRITE_PROTECTED and DATA_ERROR; as a HashSet it has no defined order.
    Set<ErrorTypeDefinition<? extends Enum>> errors = new HashSet<>();
    errors.add(SmbErrorType.BUFFER_OVERFLOW);
    errors.add(SmbErrorType.NO_MORE_FILES);
    errors.add(SmbErrorType.STOPPED_ON_SYMLINK);
    errors.add(SmbErrorType.ACCESS_DENIED);
    errors.add(SmbErrorType.BUFFER_TOO_SMALL);
    errors.add(SmbErrorType.OBJECT_NAME_NOT_FOUND);
    errors.add(SmbErrorType.OBJECT_NAME_COLLISION);
    errors.add(SmbErrorType.OBJECT_PATH_NOT_FOUND);
    errors.add(SmbErrorType.IO_TIMEOUT);
    errors.add(SmbErrorType.FILE_IS_A_DIRECTORY);
    errors.add(SmbErrorType.MEDIA_WRITE_PROTECTED);
    errors.add(SmbErrorType.DATA_ERROR);
    errors.add(SmbErrorType.TIMEOUT);
    errors.add(SmbErrorType.STATUS_OBJECT_NAME_COLLISION);
    errors.add(SmbErrorType.CONNECTIVITY);
    // The raw cast bridges the wildcard-typed local set to the interface's declared return type.
    return (Set) errors;
  }

}
