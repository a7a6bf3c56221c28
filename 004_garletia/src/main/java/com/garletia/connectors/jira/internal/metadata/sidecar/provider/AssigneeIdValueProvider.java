/*
 * Offers the same user id values as its parent, under a separate type.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

public class AssigneeIdValueProvider extends UserIdValueProvider {

}
