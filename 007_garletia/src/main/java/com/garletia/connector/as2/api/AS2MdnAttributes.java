/*
 * Carries the details of one MDN (message disposition notification): both party names, the MDN's
 * own AS2 message id and the id of the message it answers, the HTTP headers, the disposition
 * fields and full report text, the MIC the MDN reported and a hash algorithm. Every value is set
 * once by the constructor and read back through getters; there are no setters. The @Parameter and
 * @DisplayName annotations expose each field to the Mule extension model under a readable label.
 * equals and hashCode both cover all ten fields.
 */
package com.garletia.connector.as2.api;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class AS2MdnAttributes implements Serializable {
    /**
     * Fixed serialization id; Java serialization rejects a stream written with a different value,
     * so change it only when the serialized form is meant to break.
     */
    private static final long serialVersionUID = -8188452777413205724L;

    @Parameter
    @DisplayName("From Name")
    private String fromName;

    @Parameter
    @DisplayName("To Name")
    private String toName;

    @Parameter
    @DisplayName("AS2 Message ID")
    private String as2MessageId;

    @Parameter
    @DisplayName("HTTP Headers")
    private MultiMap<String, String> headers;

    @Parameter
    @DisplayName("Original AS2 Message ID")
    private String originalAS2MessageId;

    @Parameter
    @DisplayName("MDN Processed Status")
    private boolean mdnProcessed;

    /**
     * Each disposition key can hold several values, each of which is itself a list of strings.
     */
    @Parameter
    @DisplayName("MDN Report Content")
    private MultiMap<String, List<String>> dispositionContent;

    @Parameter
    @DisplayName("Full Report Content")
    private String reportText;

    @Parameter
    @DisplayName("Received MIC")
    private String mdnMic;

    @Parameter
    @DisplayName("Calculated MIC Algorithm")
    private HashAlgorithm mdnAlg;

    public AS2MdnAttributes(String fromName, String toName, String as2MessageId,
                            MultiMap<String, String> headers, String originalAS2MessageId,
                            boolean mdnProcessed,
                            MultiMap<String, List<String>> dispositionContent, String reportText,
                            String mdnMic, HashAlgorithm mdnAlg) {
        this.fromName = fromName;
        this.toName = toName;
        this.as2MessageId = as2MessageId;
        // The map reference is stored as given, not copied, so later changes the caller makes to
        // it show through getHeaders and alter equals and hashCode results.
        this.headers = headers;
        this.originalAS2MessageId = originalAS2MessageId;
        this.mdnProcessed = mdnProcessed;
        this.dispositionContent = dispositionContent;
        this.reportText = reportText;
        this.mdnMic = mdnMic;
        this.mdnAlg = mdnAlg;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public String getAs2MessageId() {
        return as2MessageId;
    }

    public MultiMap<String, String> getHeaders() {
        return headers;
    }

    public String getOriginalAS2MessageId() {
        return originalAS2MessageId;
    }

    public boolean isMdnProcessed() {
        return mdnProcessed;
    }

    public MultiMap getDispositionContent() {
        return dispositionContent;
    }

    public String getReportText() {
        return reportText;
    }

    public String getMdnMic() {
        return mdnMic;
    }

    public HashAlgorithm getMdnAlg() {
        return mdnAlg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AS2MdnAttributes that = (AS2MdnAttributes) o;
        // mdnAlg is compared by reference with == and mdnProcessed as a primitive; the other eight
        // fields go through Objects.equals, which treats two nulls as equal.
        return mdnProcessed == that.mdnProcessed && Objects.equals(as2MessageId, that.as2MessageId) && Objects.equals(dispositionContent, that.dispositionContent) && Objects.equals(fromName, that.fromName) && Objects.equals(headers, that.headers) && mdnAlg == that.mdnAlg && Objects.equals(mdnMic, that.mdnMic) && Objects.equals(originalAS2MessageId, that.originalAS2MessageId) && Objects.equals(reportText, that.reportText) && Objects.equals(toName, that.toName);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields equals compares, so equal instances always share a hash code;
        // mdnProcessed is boxed to Boolean here.
        return Objects.hash(as2MessageId, dispositionContent, fromName, headers, mdnAlg, mdnMic, mdnProcessed, originalAS2MessageId, reportText, toName);
    }
}
