/*
 * Lists the error types that operations using this provider can raise, for the Mule extension
 * framework to declare.
 */
package com.garletia.connectors.splunk.internal.error.provider;

import com.garletia.connectors.splunk.internal.error.SplunkErrorTypes;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class SplunkErrorProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {

    // All twelve SplunkErrorTypes constants are added, one call each; a HashSet keeps no order, so
    // the order of the calls has no effect.
    HashSet<ErrorTypeDefinition> errors = new HashSet<>();

    errors.add(SplunkErrorTypes.BAD_REQUEST);
    errors.add(SplunkErrorTypes.UNAUTHORIZED);
    errors.add(SplunkErrorTypes.FORBIDDEN);
    errors.add(SplunkErrorTypes.NOT_FOUND);
    errors.add(SplunkErrorTypes.INVALID_OPERATION);
    errors.add(SplunkErrorTypes.LICENSE_REQUIRED);
    errors.add(SplunkErrorTypes.FEATURE_DISABLED);
    errors.add(SplunkErrorTypes.INTERNAL_SERVER_ERROR);
    errors.add(SplunkErrorTypes.CONNECTIVITY);
    errors.add(SplunkErrorTypes.TIMEOUT);
    errors.add(SplunkErrorTypes.REMOTELY_CLOSED);
    errors.add(SplunkErrorTypes.CONFLICT);
    return errors;
  }
}
