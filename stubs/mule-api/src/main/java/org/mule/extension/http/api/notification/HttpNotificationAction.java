// Stand-in for the Mule HTTP connector API: HttpNotificationAction.
package org.mule.extension.http.api.notification;

/** Notification actions fired around an outbound HTTP request; each carries HttpNotificationData. */
public enum HttpNotificationAction {

  REQUEST_START, REQUEST_COMPLETE;

  /** The class of the data each action carries. */
  public Class<?> getDataClass() {
    return HttpNotificationData.class;
  }
}
