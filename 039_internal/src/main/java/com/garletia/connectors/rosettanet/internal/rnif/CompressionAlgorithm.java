/*
 * Compression choice applied to each added part; RosettaData defaults to NONE.
 */
package com.garletia.connectors.rosettanet.internal.rnif;

public enum CompressionAlgorithm
{
    NONE,
    GZIP,
    ZLIB
}
