/*
 * Shares one RosettaRequestHandler among all configs that listen on the same server address and
 * service path. The handler is created and added to the HTTP server the first time a config
 * registers that pair. Action sources register with a source callback, which is also kept per
 * config, while signal registrations pass a null callback. Unregistering only asks an existing
 * handler to drop the config's usage; here the handlers stay in the maps and on the server.
 */
package com.garletia.connectors.rosettanet.extension.internal.listener;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.ServerAddress;

/**
 * Manager class to register and deregister callbacks and listeners between multiple HTTP servers and multiple source
 */
public class ListenerManager
{

	/**
	 * Maps server address to path to handler. Both levels are ConcurrentHashMaps, so
	 * computeIfAbsent creates at most one entry for each key even under concurrent registration.
	 */
	private final Map<ServerAddress, Map<String, RosettaRequestHandler>> refListeners;
	private Map<RosettaNetConfig, SourceCallback<InputStream, MessageAttributes>> callbacks = new HashMap<>();

	public ListenerManager()
	{
		refListeners = new ConcurrentHashMap<>();
	}

	public void registerActionSource( RosettaNetConfig config, SourceCallback<InputStream, MessageAttributes> callback )
	{

		HttpServer server = config.getHttpServer();
		ServerAddress address = server.getServerAddress();
		String path = config.getServicePath();

		// Handlers are grouped by server address, so two servers can each serve the same path with
		// separate handlers.
		Map<String, RosettaRequestHandler> addressMap = refListeners.computeIfAbsent( address, a -> new ConcurrentHashMap<>() );

		// The handler is built with the first registering config's name and delivery manager;
		// later configs on the same address and path reuse it and only add a usage.
		RosettaRequestHandler handler = addressMap.computeIfAbsent( path, p -> {

			RosettaRequestHandler newHandler =
					new RosettaRequestHandler( config.getConfigName(), config.getDeliveryManager() );

			// Adding the handler inside computeIfAbsent means the path is added to the server only
			// when the map entry is first created.
			server.addRequestHandler( path, newHandler );
			return newHandler;
		} );

		// Records the config and its callback on the handler, whether the handler is new or
		// shared.
		handler.addUsage( config, callback );
		callbacks.put( config, callback );
	}

	/*
	 * Registers the handler for the service path without a source callback.
	 */
	public void registerSignal( RosettaNetConfig config )
	{

		HttpServer server = config.getHttpServer();
		ServerAddress address = server.getServerAddress();
		String path = config.getServicePath();

		Map<String, RosettaRequestHandler> addressMap = refListeners.computeIfAbsent( address, a -> new ConcurrentHashMap<>() );

		RosettaRequestHandler handler = addressMap.computeIfAbsent( path, p -> {

			RosettaRequestHandler newHandler =
					new RosettaRequestHandler( config.getConfigName(), config.getDeliveryManager() );
			server.addRequestHandler( path, newHandler );
			return newHandler;
		} );

		// The usage is registered without a callback; unregisterSignal later removes it with the
		// action flag set to false.
		handler.addUsage( config, null );
	}

	public void unregisterActionSource( RosettaNetConfig config )
	{
		// The stored callback is dropped before the handler usage is removed.
		callbacks.remove( config );
		this.completeUnregister( config, true );
	}

	private void completeUnregister( RosettaNetConfig config, boolean action )
	{
		HttpServer server = config.getHttpServer();
		Map<String, RosettaRequestHandler> addressMap = refListeners.get( server.getServerAddress() );
		// A missing address or path entry means nothing was registered there, so the call does
		// nothing.
		if ( addressMap != null )
		{
			RosettaRequestHandler handler = addressMap.get( config.getServicePath() );
			if ( handler != null )
			{
				// The flag tells the handler whether an action usage or a signal usage is being
				// removed.
				handler.removeUsage( config, action );
			}
		}
	}

	public void unregisterSignal( RosettaNetConfig config )
	{
		// The callbacks map is left untouched, since signal registration never adds to it.
		this.completeUnregister( config, false );
	}

}
