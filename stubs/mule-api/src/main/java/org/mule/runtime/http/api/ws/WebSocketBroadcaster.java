// Stand-in for the Mule HTTP service API: WebSocketBroadcaster.
package org.mule.runtime.http.api.ws;

import java.io.InputStream;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;

/** Sends one content to many sockets; failures go to the error callback, socket by socket. */
public interface WebSocketBroadcaster {

  CompletableFuture<Void> broadcast(Collection<WebSocket> sockets, TypedValue<InputStream> content,
                                    BiConsumer<WebSocket, Throwable> errorCallback, RetryPolicyTemplate retryPolicyTemplate,
                                    Scheduler reconnectionScheduler);
}
