/*
 * Manages one client TCP socket for MLLP requests. connect() creates it through the factory,
 * applies the shared socket options, binds it to the configured local address and connects to the
 * remote host within the connection timeout. getClient() wraps the current socket and protocol in
 * a new TcpClient on each call, so it must follow connect(). validate() checks that the socket is
 * bound, connected and still open, and disconnect() closes it, only logging a close failure.
 */
package com.garletia.connectors.hl7.mllp.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.hl7.mllp.api.SocketConnectionSettings;
import com.garletia.connectors.hl7.mllp.api.TcpClientSocketProperties;
import com.garletia.connectors.hl7.mllp.internal.connection.factory.SimpleSocketFactory;
import com.garletia.connectors.hl7.mllp.internal.connection.tcp.SocketUtils;
import com.garletia.connectors.hl7.mllp.internal.connection.tcp.client.TcpClient;
import com.garletia.connectors.hl7.mllp.internal.error.MllpErrorType;
import com.garletia.connectors.hl7.mllp.internal.exception.MllpException;
import com.garletia.connectors.hl7.mllp.internal.protocol.MllpProtocol;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.mule.runtime.api.connection.ConnectionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MllpRequesterConnection implements ConnectorConnection {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Null until connect() runs; getClient, validate and doDisconnect all use it.
	 */
	private Socket socket;

	private final TcpClientSocketProperties socketProperties;
	private final SocketConnectionSettings connectionSettings;
	private final SocketConnectionSettings localAddressSettings;
	private final SimpleSocketFactory socketFactory;

	private MllpProtocol protocol;

	public MllpRequesterConnection(SocketConnectionSettings connectionSettings,
	                               SocketConnectionSettings localAddressSettings, MllpProtocol protocol,
	                               TcpClientSocketProperties socketProperties,
	                               SimpleSocketFactory socketFactory) {
		this.socketProperties = socketProperties;
		this.protocol = protocol;
		this.socketFactory = socketFactory;
		this.localAddressSettings = localAddressSettings;
		this.connectionSettings = connectionSettings;
	}

	public TcpClient getClient() {
		// A new TcpClient is built per call, but every one shares the same socket.
		return new TcpClient(socket, this.protocol);
	}

	public final void disconnect() {
		logger.debug("Closing socket");
		doDisconnect();
		logger.debug("Socket was closed");
	}

	public void doDisconnect() {
		try {
			socket.close();
		} catch (IOException e) {
			logger.error("An error occurred when  closing TCP requester socket", e);
		}
	}

	private InetSocketAddress getSocketAddress(final SocketConnectionSettings connectionSettings, boolean failOnUnresolvedHost)
			throws ConnectionException {
		// Unresolved addresses pass through unless failOnUnresolvedHost is set, matching the
		// listener's rule.
		InetSocketAddress address = SocketUtils.getInetSocketAddress(connectionSettings.getPort(), connectionSettings.getHost());

		if (address.isUnresolved() && failOnUnresolvedHost) {
			throw new ConnectionException(String.format("Host '%s' could not be resolved", connectionSettings.getHost()));
		}

		return address;
	}

	public void connect() {
		try {
			logger.debug("Starting MLLP requester connection");

			this.socket = this.socketFactory.createSocket();
			// Options are applied before bind and connect, so they are in effect for the
			// connection attempt.
			SocketUtils.configureConnection(socket, this.socketProperties);

			// Binding to local address
			socket.bind(SocketUtils
					.getInetSocketAddress(localAddressSettings.getPort(), localAddressSettings.getHost()));

			logger.debug("Getting TCP requester socket...");
			// The connection timeout defaults to 30000 ms. With failOnUnresolvedHost false, an
			// unresolved remote host reaches connect, which throws UnknownHostException and lands
			// in the catch below.
			socket.connect(getSocketAddress(this.connectionSettings, this.socketProperties.isFailOnUnresolvedHost()),
					this.socketProperties.getConnectionTimeout());
		} catch (Exception e) {
			// Every failure, including an address-resolution ConnectionException or a local bind
			// error, becomes one connectivity MllpException naming the remote host and port; the
			// cause is neither logged nor attached.
			throw new MllpException(String.format("Could not connect TCP requester socket to host '%s' on port '%d'",
					connectionSettings.getHost(), connectionSettings.getPort()), MllpErrorType.CONNECTIVITY);
		}

		logger.debug("TCP requester socket Connection successful");
	}

	public void validate() {
		// Checks run in the order bound, connected, closed; a socket that connected and was later
		// closed passes the first two and fails the third.
		if (!socket.isBound()) {
			throw new MllpException("TCP client socket was not bounded", MllpErrorType.CONNECTIVITY);
		}
		if (!socket.isConnected()) {
			throw new MllpException("TCP client socket was not connected", MllpErrorType.CONNECTIVITY);
		}
		if (socket.isClosed()) {
			throw new MllpException("TCP client socket was closed", MllpErrorType.CONNECTIVITY);
		}
	}
}
