// Stand-in for the Mule HTTP connector API: HttpSendBodyMode.
package org.mule.extension.http.api.request;

/** Whether a request sends its body: by method (AUTO), always or never. */
public enum HttpSendBodyMode {
  AUTO, ALWAYS, NEVER
}
