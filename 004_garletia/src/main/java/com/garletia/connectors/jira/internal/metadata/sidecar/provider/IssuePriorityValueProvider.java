/*
 * Offers priorities as values from one unpaged request, using each priority's key, or its name
 * when the key is blank.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class IssuePriorityValueProvider extends CitizenAbstractValueProvider {
  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    return getValues("/priority", false);
  }
}
