/*
 * Reports how a PIP transaction completed. It holds a required CompletionCode, plus exception
 * signal details and MIME data that may be left unset. The accessors store and return references
 * with no checks or copies.
 */
package com.garletia.connectors.rosettanet.extension.api.data;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * This is the object returned from a message completion operation.  It allows tracking of the
 * completion of a transaction over the entire PIP
 */
public class Completion {
    
    @Parameter
    @DisplayName("Type of Completion")
    private CompletionCode completionCode;
    
    @Parameter
    @Optional
    @DisplayName("Exception Signal Details")
    private ExceptionDetail exceptionDetail;
    
    /**
     * Returned as the same stream on each call, so its content can be read through only once.
     */
    @Parameter
    @Optional
    @DisplayName("MIME Message Data")
    private InputStream mimeData;
    
    public CompletionCode getCompletionCode() {
        return completionCode;
    }

    public void setCompletionCode(CompletionCode completionCode) {
        this.completionCode = completionCode;
    }

    public ExceptionDetail getExceptionDetail() {
        return exceptionDetail;
    }

    public void setExceptionDetail(ExceptionDetail exceptionDetail) {
        this.exceptionDetail = exceptionDetail;
    }
    
    public InputStream getMimeData() {
        return mimeData;
    }
    
    public void setMimeData(InputStream mimeData) {
        this.mimeData = mimeData;
    }
}
