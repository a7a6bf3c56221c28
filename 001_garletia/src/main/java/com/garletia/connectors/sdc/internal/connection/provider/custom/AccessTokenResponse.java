/*
 * Wraps a parsed token-endpoint JSON reply and reads its access_token and instance_url fields on
 * demand; org.json's getString throws JSONException when a field is missing.
 */
package com.garletia.connectors.sdc.internal.connection.provider.custom;

import org.json.JSONObject;

public class AccessTokenResponse {

    private JSONObject json;

    public AccessTokenResponse(JSONObject content) {
        this.json = content;
    }

    public String getAccessToken() {
        return json.getString("access_token");
    }

    public String getInstanceUrl() {
        return json.getString("instance_url");
    }
}
