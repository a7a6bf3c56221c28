package com.garletia.connectors.rosettanet.extension.internal.source;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.api.data.Completion;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager;

import javax.inject.Inject;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.message.Error;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.extension.api.runtime.source.SourceCompletionCallback;

/**
 * Implements CompletionSource source
 *
 */
@MediaType(value = MediaType.ANY, strict = false)
@Alias("completionSource")
public class CompletionSource extends Source<Completion, MessageAttributes> {

    /**
     * Supplied by injection rather than through the config; registration and unregistration go to
     * this shared manager.
     */
    @Inject
    private DeliveryManager deliveryManager;
    /**
     * The config acts as the registration key with the delivery manager, and onStop relies on it
     * being the same instance.
     */
    @Config
    private RosettaNetConfig connectorConfig;

    /**
     * Called when the Source is initialised to start actively receiving data. Registers the provided SourceCallback
     * with the delivery manager, which uses it to pass completions on to the flow
     */
    @Override
    public void onStart(SourceCallback<Completion, MessageAttributes> sourceCallback) throws MuleException {
        // The callback stays registered until onStop, and completions for this config are handed
        // to the flow through it.
        deliveryManager.registerCompletion(connectorConfig, sourceCallback);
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
        // This must mirror the registration in onStart with the same config, or the manager keeps
        // a stale callback.
        deliveryManager.unregisterCompletion(connectorConfig);
    }
}
