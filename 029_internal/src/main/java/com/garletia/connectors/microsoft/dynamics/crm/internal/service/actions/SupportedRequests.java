/*
 * Names the organization requests the connector recognizes by their exact request name, and maps a
 * name back to its constant.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions;

import java.util.Objects;

import org.mule.runtime.core.api.util.StringUtils;

public enum SupportedRequests {
    WIN_OPPORTUNITY("WinOpportunity"),
    LOSE_OPPORTUNITY("LoseOpportunity");

    private String reqName;

    public String getReqName() {
        return reqName;
    }

    SupportedRequests(String reqName) {
        this.reqName = reqName;
    }

    public static SupportedRequests fromTo(String reqName) {
        // Blank or null names return null without searching. Matching below is case-sensitive, so
        // "WinOpportunity" yields WIN_OPPORTUNITY but "winopportunity" yields null, as does any
        // unknown name.
        if (StringUtils.isBlank(reqName)) {
            return null;
        }

        for (SupportedRequests request : values()) {
            if (Objects.equals(reqName, request.getReqName())) {
                return request;
            }
        }
        return null;
    }
}
