/*
 * Offers permission schemes as parameter values through the inherited string helper. Unlike the
 * other string providers in this package, which pass null, it passes a false flag and the
 * permissionSchemes key.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class PermissionSchemeValueProvider extends CitizenAbstractStringValueProvider {

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        return this.getValues("/permissionscheme", false, "permissionSchemes");
    }
}
