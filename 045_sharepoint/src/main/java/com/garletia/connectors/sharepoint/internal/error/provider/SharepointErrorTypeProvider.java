/*
 * Reports every SharepointErrorType constant as an error type by streaming the enum's values into
 * a set. A constant added to the enum is therefore included here without further changes.
 */
package com.garletia.connectors.sharepoint.internal.error.provider;

import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class SharepointErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {

    return Stream.of(SharepointErrorType.values()).collect(Collectors.toSet());
  }
}
