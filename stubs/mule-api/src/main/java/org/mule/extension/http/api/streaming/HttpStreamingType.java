// Stand-in for the Mule HTTP connector API: HttpStreamingType.
package org.mule.extension.http.api.streaming;

/** Whether a request body is streamed (chunked): by content (AUTO), always or never. */
public enum HttpStreamingType {
  AUTO, ALWAYS, NEVER
}
