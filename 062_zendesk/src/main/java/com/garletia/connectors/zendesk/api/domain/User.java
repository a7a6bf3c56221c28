/*
 * Extends Person with an optional action and renders the user as a JSON string holding user_id and
 * user_email, plus action when one is set.
 */
package com.garletia.connectors.zendesk.api.domain;

import com.garletia.connectors.zendesk.api.ActionKeyEnum;

import org.json.JSONObject;

public class User extends Person {
    private ActionKeyEnum action;

    public ActionKeyEnum getAction() {
        return action;
    }

    public void setAction(ActionKeyEnum action) {
        this.action = action;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        // If getId or getEmail returns null, org.json's put removes that key, so the output may
        // lack it.
        jsonObject.put("user_id", getId());
        jsonObject.put("user_email", getEmail());

        // When no action is set, the key is left out entirely rather than written as null.
        if(action != null) {
            jsonObject.put("action", action.asString().toLowerCase());
        }

        return jsonObject.toString();
    }
}
