package com.garletia.connectors.rosettanet.extension.internal.source;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.metadata.ActionSourceResolver;

import java.io.InputStream;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.message.Error;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.extension.api.runtime.source.SourceCompletionCallback;

/**
 * Implements ActionSource source
 *
 */
@MediaType("application/xml")
@Alias("actionSource")
@MetadataScope(outputResolver = ActionSourceResolver.class)
public class ActionSource extends Source<InputStream, MessageAttributes> {

    /**
     * Injected by the runtime with the configuration this source is bound to. It is used both to
     * reach the listener manager and as the key under which this source is registered.
     */
    @Config
    private RosettaNetConfig config;

    /**
     * Called when the Source is initialised to start actively receiving data. Registers the provided SourceCallback
     * with the listener manager, which uses it to pass received data on to the flow
     */
    @Override
    public void onStart(SourceCallback<InputStream, MessageAttributes> sourceCallback) throws MuleException {
        // Registration is keyed by the config, so onStop must pass the same config instance to
        // remove this callback again.
        config.getListenerManager().registerActionSource(config, sourceCallback);
    }

    /**
     * Don't do anything on success.
     */
    @OnSuccess
    public void onSuccess(SourceCallbackContext callbackContext, SourceCompletionCallback completionCallback) {
    }

    /**
     * There isn't anything we need to do on error.
     */
    @OnError
    public void onError(Error error, SourceCallbackContext callbackContext, SourceCompletionCallback completionCallback) {
    }

    /**
     * Called if the Mule source stops fetching data, so we unregister it
     */
    @Override
    public void onStop() {
        // Only the config is passed here, so at most one action source per config can be
        // unregistered by this call.
        config.getListenerManager().unregisterActionSource(config);
    }
}
