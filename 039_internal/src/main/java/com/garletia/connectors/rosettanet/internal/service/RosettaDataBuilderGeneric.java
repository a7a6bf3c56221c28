package com.garletia.connectors.rosettanet.internal.service;

import com.garletia.connectors.rosettanet.internal.rnif.CompressionAlgorithm;
import com.garletia.connectors.rosettanet.internal.rnif.MimeTransferEncoding;
import com.garletia.connectors.rosettanet.internal.rnif.MimeUtils;
import com.garletia.connectors.rosettanet.internal.rnif.RosettaData;

/**
 * <p>Designed to build the right flavor dynamically of what a RosettaData object is</p>
 * 
 *
 * @param <A> the type the RosettaData will hold. This can be MimeMultiPart or MimeBodyPart
 */
public abstract class RosettaDataBuilderGeneric<A> {

    public abstract MimeUtils<A> getMimeUtils();

    public abstract CryptoSignerBuilder<A> getCryptoSignerBuilder();

    public abstract A createAObjectToRosettaData(String id);

    public abstract A createAObjectToRosettaDataMsg(byte[] newMsg);

    /**
     * Factory method for building a new RosettaData with id configured to be used in the creation process of
     * the underlying mime object.
     *
     * @param id MessageId for the RosettaData
     * @return RosettaData instance configured to be created using id and encoding/compressing registering the right fields
     */
    public RosettaData<A> newRosettaData(String id, MimeTransferEncoding encoding, CompressionAlgorithm compression) {

        // The id goes both to the RosettaData and to the creation of the container.
        return new RosettaData<>(id, createAObjectToRosettaData(id), getMimeUtils(), getCryptoSignerBuilder(), encoding, compression);
    }

    /**
     * Factory method for building a new RosettaData with a new message content
     *
     * @param newMsg the content for the new RosettaData
     * @return RosettaData new instance with the a decoded object ready for querying
     */
    public RosettaData<A> getRosettaDataFrom(byte[] newMsg) {

        // Parsed messages get the fixed id "id" with default quoted-printable encoding and no
        // compression, whatever the raw bytes used.
        return new RosettaData<>("id", createAObjectToRosettaDataMsg(newMsg), getMimeUtils(), getCryptoSignerBuilder());
    }
}
