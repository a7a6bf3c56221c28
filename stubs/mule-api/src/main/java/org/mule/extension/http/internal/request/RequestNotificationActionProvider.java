// Stand-in for the Mule HTTP connector API: RequestNotificationActionProvider.
package org.mule.extension.http.internal.request;

import java.util.EnumSet;
import java.util.Set;

import org.mule.extension.http.api.notification.HttpNotificationAction;

/** The notifications an HTTP request operation fires: request start and request complete. */
public class RequestNotificationActionProvider {

  public Set<HttpNotificationAction> getNotificationActions() {
    return EnumSet.of(HttpNotificationAction.REQUEST_START, HttpNotificationAction.REQUEST_COMPLETE);
  }
}
