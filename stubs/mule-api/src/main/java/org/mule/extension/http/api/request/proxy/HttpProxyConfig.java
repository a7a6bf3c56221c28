// Stand-in for the Mule HTTP connector API: HttpProxyConfig.
package org.mule.extension.http.api.request.proxy;

import org.mule.runtime.http.api.client.proxy.ProxyConfig;

/** A proxy configuration the HTTP requester can be given. */
public interface HttpProxyConfig extends ProxyConfig {
}
