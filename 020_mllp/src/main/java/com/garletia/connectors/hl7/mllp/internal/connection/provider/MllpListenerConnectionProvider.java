/*
 * Builds the server-side MLLP connection from user settings. On connect it turns the hexadecimal
 * start and end block codes into characters. It then picks a TLS or plain server socket factory
 * depending on whether a TLS context is set, creates the listener connection and opens it at once.
 * Any failure along the way is wrapped as a connectivity error, and startup rejects a TLS context
 * that has no key store.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.provider;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;
import com.garletia.connectors.hl7.mllp.api.SocketConnectionSettings;
import com.garletia.connectors.hl7.mllp.api.TcpServerSocketProperties;
import com.garletia.connectors.hl7.mllp.internal.connection.MllpListenerConnection;
import com.garletia.connectors.hl7.mllp.internal.connection.factory.SslServerSocketFactory;
import com.garletia.connectors.hl7.mllp.internal.connection.factory.TcpServerSocketFactory;
import com.garletia.connectors.hl7.mllp.internal.error.MllpErrorType;
import com.garletia.connectors.hl7.mllp.internal.exception.MllpException;
import com.garletia.connectors.hl7.mllp.internal.utils.FipsUtil;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Alias("mllp-listener")
public final class MllpListenerConnectionProvider
        implements ConnectorConnectionProvider<MllpListenerConnection>, CachedConnectionProvider<MllpListenerConnection>,
        Initialisable {

    /**
     * Hexadecimal code of the end-of-block character; the default 001C parses to 28 and becomes
     * char U+001C.
     */
    @Parameter
    @Optional(defaultValue = "001C")
    @DisplayName("End Block")
    @Summary("Char code that which separates MLLP messages. By default MLLP uses 001C")
    private String delimiter;

    /**
     * Hexadecimal code of the start-of-block character; the default 000B parses to 11 and becomes
     * char U+000B.
     */
    @Parameter
    @Optional(defaultValue = "000B")
    @DisplayName("Start Block")
    @Summary("Char code to identify start of block. By default MLLP uses 000B")
    private String startBlock;

    /**
     * Its presence will imply the use of <code>SSLServerSocket</code> instead of plain TCP.
     */
    @Parameter
    @Optional
    @DisplayName("TLS Configuration")
    @Placement(tab = "TLS")
    @Summary("Its presence will imply the use of SSLServerSocket instead of plain TCP")
    private TlsContextFactory tlsContext;

    @ParameterGroup(name = "Connection")
    private SocketConnectionSettings connectionSettings;

    @ParameterGroup(name = "Advanced")
    private TcpServerSocketProperties tcpServerSocketProperties;

    @Override
    public MllpListenerConnection connect() throws MllpException {
        try {

            // Both codes are parsed first, so a non-hex value such as "1G" throws
            // NumberFormatException and reaches the catch below before any socket exists.
            char delimiterChar = convertIntegerToChar(delimiter);
            char charStartBlock = convertIntegerToChar(startBlock);

            // The TLS context is null for plain TCP; the FIPS helper receives it either way.
            FipsUtil.checkAndLogTLSCompliance(tlsContext);

            // The same TLS context goes to both the connection and the server socket factory; a
            // null context selects the plain TCP factory.
            MllpListenerConnection connection = new MllpListenerConnection(tlsContext, connectionSettings, charStartBlock,
                    delimiterChar, tcpServerSocketProperties,
                    tlsContext != null ? new SslServerSocketFactory(tlsContext) : new TcpServerSocketFactory());
            // Opening happens inside the try, so failures from connect() are wrapped like the
            // rest.
            connection.connect();

            return connection;
        } catch (Exception e) {
            // Every exception, checked or not, becomes an MllpException of type CONNECTIVITY with
            // the cause kept.
            throw new MllpException(MllpErrorType.CONNECTIVITY, e);
        }
    }

    @Override
    public void initialise() throws InitialisationException {
        // A TLS server must present its own key material during the handshake, so a TLS context
        // without a key store is rejected here; otherwise an Initialisable context is initialised.
        if (tlsContext != null && !tlsContext.isKeyStoreConfigured()) {
            throw new MllpException("KeyStore must be configured for server side SSL", MllpErrorType.CONNECTIVITY);
        } else if (tlsContext instanceof Initialisable) {
            ((Initialisable) tlsContext).initialise();
        }
    }

    /**
     * Reads the string as base 16 and keeps the first char of the resulting code point, e.g.
     * "001C" gives 28 and so U+001C.
     */
    private char convertIntegerToChar(String elementToConvert) {
        int charCode = Integer.parseInt(elementToConvert, 16);
        return Character.toChars(charCode)[0];
    }
}
