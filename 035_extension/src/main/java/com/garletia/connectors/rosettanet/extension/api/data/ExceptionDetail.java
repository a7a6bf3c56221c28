/*
 * Holds the four string fields of an exception signal as Mule SDK parameters: code, error
 * description, component code and type. Plain getters and setters store the values unchanged, and
 * nothing here validates or parses them. None of the four fields is marked @Optional, though
 * Completion marks its whole ExceptionDetail as optional.
 */
package com.garletia.connectors.rosettanet.extension.api.data;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/** Details of an exception signal.
 */
public class ExceptionDetail {
    @Parameter
    @DisplayName("Exception Code")
    private String exceptionCode;
    
    @Parameter
    @DisplayName("Exception Error Description")
    private String exceptionErrorDescription;
    
    /**
     * Related key names in SignalDataConstants differ from two of these field names:
     * exceptionComponentCode pairs with exceptionMessageComponentCode, and exceptionType pairs
     * with exceptionTypeCode.
     */
    @Parameter
    @DisplayName("Exception Component Code")
    private String exceptionComponentCode;
    
    @Parameter
    @DisplayName("Exception Type")
    private String exceptionType;

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public String getExceptionErrorDescription() {
        return exceptionErrorDescription;
    }

    public void setExceptionErrorDescription(String exceptionErrorDescription) {
        this.exceptionErrorDescription = exceptionErrorDescription;
    }

    public String getExceptionComponentCode() {
        return exceptionComponentCode;
    }

    public void setExceptionComponentCode(String exceptionComponentCode) {
        this.exceptionComponentCode = exceptionComponentCode;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }
}
