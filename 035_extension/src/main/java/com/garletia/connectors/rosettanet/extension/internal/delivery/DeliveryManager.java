/*
 * Sends outbound RosettaNet actions and their completions through one StoreHandler for each object
 * store manager instance, shared by every configuration that uses that same instance. A
 * configuration must first be registered by name, which creates or reuses the handler and records
 * it in a name map. Sending, completion handling and callback registration then look up the
 * handler by configuration name, and most of them throw when none is found. Unregistering removes
 * the name entry and stops the handler once it reports no configurations left.
 */
package com.garletia.connectors.rosettanet.extension.internal.delivery;

import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;
import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.api.data.Completion;
import com.garletia.connectors.rosettanet.internal.MimeData;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.PipDetail;
import com.garletia.connectors.rosettanet.extension.internal.delivery.data.MessageDetail;

import java.util.IdentityHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeliveryManager {

  private final static Logger logger = LoggerFactory.getLogger(DeliveryManager.class);

  /**
   * Keyed by reference identity, not equals, so only configurations holding the very same manager
   * object share a handler; guarded by synchronizing on the map itself.
   */
  private final IdentityHashMap<ObjectStoreWithLockManager, StoreHandler> storeHandlers = new IdentityHashMap<>();
  /**
   * Configuration name to its handler; this is the map every per-message lookup uses.
   */
  private final ConcurrentHashMap<String, StoreHandler> configHandlers = new ConcurrentHashMap<>();

  public void registerConfiguration(RosettaNetConfig config) {
    final String name = config.getConfigName();
    StoreHandler handler = configHandlers.get(name);
    if (handler == null) {
      // no handler registered for configuration yet
      synchronized (storeHandlers) {
        // The handler is built with the send executor of the first configuration that needs it;
        // later configurations on the same manager reuse it and their executor is not used here.
        handler = storeHandlers.computeIfAbsent(config.getOsManager(), o -> new StoreHandler(o, config.getSendExecutor()));
        handler.start();
      }

      // The name entry is published only after the handler knows the configuration, so lookups by
      // name find a handler already holding it.
      handler.registerConfiguration(config);
      configHandlers.put(name, handler);
      if (logger.isDebugEnabled()) {
        final PipDetail pipDetail = config.getPipDetail();
        // PIP code and version joined with no separator, e.g. code "3A4" and version "V02.00" give
        // "3A4V02.00".
        final String pipkey = pipDetail.getPipCode() + pipDetail.getPipVersion();
        final String alias = Utility.concatenateOptional(config.getPartnerBusinessIdentifier(),
                                                         config.getPartnerLocationId());
        logger.debug("Added action handling for PIP [" + pipkey + "] with partner [" + alias +
            "] to Delivery Manager for configuration [" + config.getConfigName() + "]");
      }
    } else {
      logger.error("Configuration [" + name + "] already registered");
    }
  }

  public void unregisterConfiguration(RosettaNetConfig config) {
    final String name = config.getConfigName();
    final StoreHandler handler = configHandlers.remove(name);
    if (handler != null) {
      // The handler is stopped once it reports zero remaining configurations and leaves both maps,
      // so a restarted configuration registers anew.
      if (handler.unregisterConfiguration(config) == 0) {
        // last registration for handler
        handler.stop();
        synchronized (storeHandlers) {
          storeHandlers.remove(config.getOsManager());
        }
      }
    }
  }

  /**
   * Throws IllegalArgumentException unless registerConfiguration ran first for the same name.
   */
  public void registerCompletion(RosettaNetConfig config, SourceCallback<Completion, MessageAttributes> callback) {
    final String name = config.getConfigName();
    final StoreHandler handler = configHandlers.get(name);
    if (handler == null) {
      throw new IllegalArgumentException("Configuration [" + name + "] not registered");
    }

    handler.registerCompletion(config, callback);
  }

  /**
   * An unknown configuration name is ignored here rather than rejected.
   */
  public void unregisterCompletion(RosettaNetConfig config) {
    final String name = config.getConfigName();
    final StoreHandler handler = configHandlers.get(name);
    if (handler != null) {
      handler.unregisterCompletion(config);
    }
  }

  /**
   * Shared lookup for sending and completion; throws a RuntimeException instead of returning null.
   */
  private StoreHandler getHandler(RosettaNetConfig config) {
    final StoreHandler handler = configHandlers.get(config.getConfigName());
    if (handler == null) {
      throw new RuntimeException("No object store handler registered for configuration [" + config.getConfigName() + "]");
    }
    return handler;
  }

  public void sendAction(MimeData data, String msgId, RosettaNetConfig config) {
    final StoreHandler handler = getHandler(config);

    final PipDetail pip = config.getPipDetail();
    // The message carries the caller's id plus the PIP code and version from this configuration,
    // so they match the configuration's PIP.
    final MessageDetail message = new MessageDetail();
    message.setMessageId(msgId);
    message.setPipCode(pip.getPipCode());
    message.setPipVersion(pip.getPipVersion());
    message.setMimeData(data);

    handler.initialSendAction(message, config);
  }

  public void handleCompletion(Completion complete, MessageAttributes attrs, RosettaNetConfig config) {
    logger.debug("Handling completion of message " + attrs.getMessageId());
    final StoreHandler handler = getHandler(config);
    // The handler receives only the configuration name, not the config object.
    handler.completeMessage(config.getConfigName(), attrs, complete);
  }
}
