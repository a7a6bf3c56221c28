/*
 * Offers the server's issue types as parameter values by passing the /issuetype path and a false
 * flag to the inherited helper.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class IssueTypeValueProvider extends CitizenAbstractValueProvider {

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        return this.getValues("/issuetype", false);
    }
}
