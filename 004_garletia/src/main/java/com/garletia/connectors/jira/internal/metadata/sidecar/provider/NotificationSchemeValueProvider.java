/*
 * Offers the server's notification schemes as parameter values by handing the /notificationscheme
 * path, a true flag and a null key to the inherited string value helper.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class NotificationSchemeValueProvider extends CitizenAbstractStringValueProvider {

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        return this.getValues("/notificationscheme", true, null);
    }
}
