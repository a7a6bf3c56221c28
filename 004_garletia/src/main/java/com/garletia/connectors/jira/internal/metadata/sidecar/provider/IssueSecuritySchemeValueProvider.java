/*
 * Offers issue security schemes from one unpaged request whose body holds the list under
 * issueSecuritySchemes, using ids as values and names as labels.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class IssueSecuritySchemeValueProvider extends CitizenAbstractStringValueProvider{

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        return getValues("/issuesecurityschemes", false,"issueSecuritySchemes");
    }

}
