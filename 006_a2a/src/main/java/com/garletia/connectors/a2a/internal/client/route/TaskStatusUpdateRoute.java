/*
 * An empty route type; all its behavior comes from the inherited Route.
 */
package com.garletia.connectors.a2a.internal.client.route;

import org.mule.runtime.extension.api.runtime.route.Route;

public class TaskStatusUpdateRoute extends Route {

}
