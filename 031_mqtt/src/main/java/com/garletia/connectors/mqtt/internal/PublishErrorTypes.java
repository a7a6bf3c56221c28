/*
 * Declares the error types the publish operation can raise, referenced by its Throws annotation;
 * the set holds only PUBLISH.
 */
package com.garletia.connectors.mqtt.internal;

import com.garletia.connectors.mqtt.internal.error.MQTTError;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class PublishErrorTypes implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // A fresh set is built on every call.
    HashSet<ErrorTypeDefinition> errorTypeDefinitions = new HashSet<>();
    errorTypeDefinitions.add(MQTTError.PUBLISH);
    return errorTypeDefinitions;
  }
}
