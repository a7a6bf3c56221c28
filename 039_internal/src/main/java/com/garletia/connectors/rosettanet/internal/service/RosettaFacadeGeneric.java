package com.garletia.connectors.rosettanet.internal.service;

/**
 * <p>
 * This abstract class is just for creation of RosettaData
 * </p>
 *
 * @param <A> the Type the RosettaData will hold. This can be MimeMultiPart or MimeBodyPart
 */
public abstract class RosettaFacadeGeneric<A> {

    /**
     * Nothing shown here sets or reads this field; subclasses supply the builder through
     * getRosettaDataBuilder.
     */
    private RosettaDataBuilderGeneric<A> dataBuilder;

    protected RosettaFacadeGeneric() {
    }

    abstract public CryptoSignerBuilder<A> getCryptoSignerBuilder();

    abstract public RosettaDataBuilderGeneric<A> getRosettaDataBuilder();

    /**
     * Subclasses report whether the FIPS mode is active.
     */
    abstract public boolean isFips();

}
