/*
 * Builds client-side MLLP connections. Each connect parses the hexadecimal start and end block
 * codes, stores the resulting characters on the protocol object held by this provider, then builds
 * a requester connection and opens it. The connection gets that protocol, the remote and local
 * address settings, the socket properties and a TLS or plain socket factory. Because the provider
 * is pooling, several connections can exist at once, and each connect call reconfigures and passes
 * the same protocol field.
 */
package com.garletia.connectors.hl7.mllp.internal.connection.provider;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;
import com.garletia.connectors.hl7.mllp.api.SocketConnectionSettings;
import com.garletia.connectors.hl7.mllp.api.TcpClientSocketProperties;
import com.garletia.connectors.hl7.mllp.internal.connection.MllpRequesterConnection;
import com.garletia.connectors.hl7.mllp.internal.connection.factory.SslSocketFactory;
import com.garletia.connectors.hl7.mllp.internal.connection.factory.TcpSocketFactory;
import com.garletia.connectors.hl7.mllp.internal.error.MllpErrorType;
import com.garletia.connectors.hl7.mllp.internal.exception.MllpException;
import com.garletia.connectors.hl7.mllp.internal.protocol.MllpProtocol;
import com.garletia.connectors.hl7.mllp.internal.utils.FipsUtil;

import org.mule.runtime.api.connection.PoolingConnectionProvider;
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

@Alias("mllp-requester")
public final class MllpRequesterConnectionProvider implements ConnectorConnectionProvider<MllpRequesterConnection>,
        PoolingConnectionProvider<MllpRequesterConnection>, Initialisable {

    @Parameter
    @Optional(defaultValue = "001C")
    @DisplayName("End Block")
    @Summary("Char code that which separates MLLP messages. By default MLLP uses 001C")
    private String delimiter;

    @Parameter
    @Optional(defaultValue = "000B")
    @DisplayName("Start Block")
    @Summary("Char code to identify start of block. By default MLLP uses 000B")
    private String startBlock;

    @Parameter
    @Optional
    @Placement(tab = "TLS")
    @DisplayName("TLS Configuration")
    @Summary("Configuration for TLS, which can be used from both the client and server sides.")
    private TlsContextFactory tlsContext;

    @ParameterGroup(name = "Connection")
    private SocketConnectionSettings connectionSettings;

    @ParameterGroup(name = "Socket Properties")
    private TcpClientSocketProperties tcpClientSocketProperties;

    /**
     * Initialised to an empty settings object, which is what the connection receives unless the
     * runtime injects a configured one.
     */
    @Parameter
    @Optional
    @Placement(tab = "Local Address Settings")
    SocketConnectionSettings localAddressSettings = new SocketConnectionSettings();

    /**
     * Its delimiter and start block are overwritten on every connect call before it is handed to
     * the new connection.
     */
    @Summary("TCP Protocol to use when doing requests")
    private MllpProtocol protocol = new MllpProtocol();

    @Override
    public MllpRequesterConnection connect() throws MllpException {
        try {
            // Parses the end block as hex, e.g. the default "001C" gives 28 and the char U+001C;
            // invalid hex throws NumberFormatException, wrapped below.
            int charCode = Integer.parseInt(delimiter, 16);
            char delimiterChar = Character.toChars(charCode)[0];
            // The delimiter is written before the start block is parsed, so a bad start block
            // leaves the protocol with the new delimiter but its previous start block.
            protocol.setDelimiterChar(delimiterChar);

            // Same conversion for the start block: "000B" gives 11, so U+000B.
            int intStartBlock = Integer.parseInt(startBlock, 16);
            char charStartBlock = Character.toChars(intStartBlock)[0];

            protocol.setStartBlock(charStartBlock);

            // The TLS context is null for plain TCP; the FIPS helper receives it either way.
            FipsUtil.checkAndLogTLSCompliance(tlsContext);

            // A non-null TLS context selects the SSL socket factory, which builds its underlying
            // factory from the context right now; otherwise plain TCP sockets are used.
            MllpRequesterConnection connection =
                    new MllpRequesterConnection(connectionSettings, localAddressSettings, protocol, tcpClientSocketProperties,
                            tlsContext != null ? new SslSocketFactory(tlsContext) : new TcpSocketFactory());
            // Opened inside the try so any failure is reported as a connectivity error.
            connection.connect();

            return connection;
        } catch (Exception e) {
            throw new MllpException(MllpErrorType.CONNECTIVITY, e);
        }
    }

    @Override
    public void initialise() throws InitialisationException {
        // Unlike the listener, no key store is demanded, since a TLS client can work with trust
        // material alone; only an Initialisable context is initialised.
        if (tlsContext instanceof Initialisable) {
            ((Initialisable) tlsContext).initialise();
        }
    }
}
