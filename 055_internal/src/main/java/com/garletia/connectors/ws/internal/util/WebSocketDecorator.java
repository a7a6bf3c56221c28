/*
 * Abstract WebSocket that forwards every interface call, plus equals and hashCode, to a wrapped
 * delegate, so subclasses override only the behaviour they change. Reconnection alone goes through
 * RetryPolicyHelper, so the choice of retry-template overload is applied to the delegate.
 */
package com.garletia.connectors.ws.internal.util;

import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;
import org.mule.runtime.http.api.ws.WebSocketProtocol;

public abstract class WebSocketDecorator implements WebSocket {

    /**
     * Read at each call, so a subclass that reassigns it redirects all later forwarding, including
     * reconnect.
     */
    protected WebSocket delegate;

    public WebSocketDecorator(WebSocket delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getId() {
        return delegate.getId();
    }

    @Override
    public WebSocketType getType() {
        return delegate.getType();
    }

    @Override
    public WebSocketProtocol getProtocol() {
        return delegate.getProtocol();
    }

    @Override
    public URI getUri() {
        return delegate.getUri();
    }

    @Override
    public boolean supportsReconnection() {
        return delegate.supportsReconnection();
    }

    @Override
    public CompletableFuture<WebSocket> reconnect(RetryPolicyTemplate retryPolicyTemplate, Scheduler scheduler) {
        // Passes the delegate, not this, so the helper's decorator check does not call back into
        // this same method; when the delegate is itself a decorator, the helper recurses one layer
        // deeper.
        return RetryPolicyHelper.reconnect(delegate, retryPolicyTemplate, scheduler);
    }

    @Override
    public List<String> getGroups() {
        return delegate.getGroups();
    }

    @Override
    public void addGroup(String group) {
        delegate.addGroup(group);

    }

    @Override
    public void removeGroup(String group) {
        delegate.removeGroup(group);

    }

    @Override
    public CompletableFuture<Void> send(InputStream content, MediaType mediaType) {
        return delegate.send(content, mediaType);
    }

    @Override
    public CompletableFuture<Void> sendFrame(byte[] frameBytes) {

        return delegate.sendFrame(frameBytes);
    }

    @Override
    public byte[] toTextFrame(String data, boolean last) {
        return delegate.toTextFrame(data, last);
    }

    @Override
    public byte[] toBinaryFrame(byte[] data, boolean last) {
        return delegate.toBinaryFrame(data, last);
    }

    @Override
    public CompletableFuture<Void> close(WebSocketCloseCode code, String reason) {
        return delegate.close(code, reason);
    }

    @Override
    public boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing follow the delegate: obj is handed over unchanged, so whether it
        // matches depends on the delegate's own equals.
        return delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Exposes the current wrapped instance, which may itself be another decorator.
     */
    public WebSocket getDelegate() {
        return delegate;
    }
}
