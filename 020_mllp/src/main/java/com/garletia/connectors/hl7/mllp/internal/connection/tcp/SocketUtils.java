/*
 * Static, stateless helpers for the TCP side of the connector, covering result building, socket
 * option setup, bind address resolution and TLS socket checks. Nothing is shared between calls
 * apart from the logger and constants, so the methods can be called in any order.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.tcp;

import static java.lang.String.format;

import com.garletia.connectors.hl7.mllp.api.AbstractTcpSocketProperties;
import com.garletia.connectors.hl7.mllp.api.ImmutableSocketAttributes;
import com.garletia.connectors.hl7.mllp.internal.error.MllpErrorType;
import com.garletia.connectors.hl7.mllp.internal.exception.MllpException;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocket;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SocketUtils {

    private static final Logger logger = LoggerFactory.getLogger(SocketUtils.class);

    /**
     * Port 0 asks the operating system to pick any free port when binding.
     */
    private static final int PORT_CHOSEN_BY_SYSTEM_MASK = 0;

    private static final String SOCKET_COULD_NOT_BE_CREATED = "%s Socket could not be created correctly";

    public static final String WORK = "work";

    /**
     * Pairs the stream with its attributes in the runtime's Result type; the stream is passed
     * through without being read.
     */
    public static Result<InputStream, ImmutableSocketAttributes> createResult(InputStream content,
                                                                              ImmutableSocketAttributes attributes) {
        return Result.<InputStream, ImmutableSocketAttributes>builder()
                .output(content)
                .attributes(attributes)
                .build();
    }

    /**
     * Applies only the options that are set: null buffer sizes, timeout and linger leave the
     * socket's defaults, and keep-alive is touched only when true.
     */
    public static void configureConnection(Socket socket, AbstractTcpSocketProperties socketProperties)
            throws ConnectionException {
        try {
            if (socketProperties.getSendBufferSize() != null) {
                socket.setSendBufferSize(socketProperties.getSendBufferSize());
                logger.debug(format("Send Buffer size: '%s'", socketProperties.getSendBufferSize().toString()));
            }
            if (socketProperties.getReceiveBufferSize() != null) {
                socket.setReceiveBufferSize(socketProperties.getReceiveBufferSize());
                logger.debug(format("Receive Buffer size: '%s'", socketProperties.getReceiveBufferSize().toString()));
            }
            if (socketProperties.getClientTimeout() != null) {
                // SO_TIMEOUT in milliseconds bounds each blocking read; 0 means wait forever.
                socket.setSoTimeout(socketProperties.getClientTimeout());
                logger.debug(format("Client timeout: '%s'", socketProperties.getClientTimeout().toString()));
            }
            // A false value is not applied, so the socket keeps whatever keep-alive state it
            // already had.
            if (socketProperties.isKeepAlive()) {
                socket.setKeepAlive(socketProperties.isKeepAlive());
                logger.debug("Connection is kipping alive");
            }
            if (socketProperties.getLinger() != null) {
                // Setting any linger value also turns SO_LINGER on, so close() may block up to
                // that time while unsent data drains.
                socket.setSoLinger(true, socketProperties.getLinger());
                logger.debug(format("Linger - milliseconds set up to: '%s'", socketProperties.getLinger().toString()));
            }
        } catch (SocketException e) {
            // Any option failure above is reported as one connection error for the TCP socket.
            throw new ConnectionException(format(SOCKET_COULD_NOT_BE_CREATED, "TCP"), e);
        }

        try {
            // No-delay is always applied, in its own try, so its failure is reported separately
            // from the options above.
            socket.setTcpNoDelay(socketProperties.isSendTcpNoDelay());
            logger.debug("Send TCP With No Delay is set true");
        } catch (SocketException e) {
            throw new ConnectionException("MULE-2800 - Bug in Solaris", e);
        }
    }

    /**
     * Picks the InetSocketAddress constructor for the four null or blank combinations. A blank
     * host (null, empty or whitespace) means the wildcard address, and a null port means port 0.
     * For example, host "localhost" with no port gives localhost:0, and port 2575 with a blank
     * host gives the wildcard address on 2575.
     */
    public static InetSocketAddress getInetSocketAddress(Integer port, String host) {

        if (StringUtils.isBlank(host) && port == null) {
            return new InetSocketAddress(PORT_CHOSEN_BY_SYSTEM_MASK);
        } else if (port == null && !StringUtils.isBlank(host)) {
            return new InetSocketAddress(host, PORT_CHOSEN_BY_SYSTEM_MASK);
        } else if (port != null && StringUtils.isBlank(host)) {
            return new InetSocketAddress(port);
        } else {
            return new InetSocketAddress(host, port);
        }
    }

    /**
     * Used where TLS-only calls are needed; a plain socket, such as one from the TCP socket
     * factory, gives a CONNECTIVITY MllpException instead of a ClassCastException.
     */
    public static SSLSocket convertToSSLSocket(Socket socket) {
        if (!(socket instanceof SSLSocket)) {
            throw new MllpException("Invalid socket access, must be of type SSL Socket", MllpErrorType.CONNECTIVITY);
        }
        return (SSLSocket) socket;
    }

}
