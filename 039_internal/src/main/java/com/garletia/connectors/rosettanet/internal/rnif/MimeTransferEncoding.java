/*
 * Transfer encodings for added parts, each holding the literal header value; RosettaData falls
 * back to QUOTED_PRINTABLE.
 */
package com.garletia.connectors.rosettanet.internal.rnif;

public enum MimeTransferEncoding
{
    QUOTED_PRINTABLE("quoted-printable"),
    BASE64("base64"),
    BINARY("binary");
    
    private final String headerValue;
    
    private MimeTransferEncoding(String headerValue)
    {
        this.headerValue = headerValue;
    }
    
    public String getHeaderValue()
    {
        return headerValue;
    }
}
