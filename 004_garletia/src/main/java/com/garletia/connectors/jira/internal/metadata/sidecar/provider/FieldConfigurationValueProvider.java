/*
 * Lists field configuration schemes as values from the paged endpoint. With no response key, each
 * page is read as a paged response with a total.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class FieldConfigurationValueProvider extends CitizenAbstractStringValueProvider {
	@Override
	public Set<Value> resolve() throws ValueResolvingException {
		return getValues("/fieldconfigurationscheme", true,null);
	}

}
