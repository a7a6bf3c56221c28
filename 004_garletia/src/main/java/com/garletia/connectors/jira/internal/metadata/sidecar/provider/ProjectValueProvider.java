/*
 * Offers projects as parameter values by handing the /project/search path and a true flag to the
 * inherited helper.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class ProjectValueProvider extends CitizenAbstractValueProvider {

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        return this.getValues("/project/search", true);
    }
}
