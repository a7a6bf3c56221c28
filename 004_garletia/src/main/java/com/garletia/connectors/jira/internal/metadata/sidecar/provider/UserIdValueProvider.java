/*
 * Pages through the assignable-user search for one project and offers each user as a value whose
 * id is the user's id. Failures map to Mule errors: an unauthorized response raises an
 * expired-token signal, other request errors become CONNECTION_FAILURE, and read or parse errors
 * become PROCESSING_FAILURE.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.jira.internal.domain.JiraObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public abstract class UserIdValueProvider extends CitizenAbstractValueProvider {

    /**
     * The project.
     */
    @Parameter
    private String project;

    public String PROJECT = "project";
    public String MAX_RESULTS = "maxResults";
    /**
     * Page size sent as maxResults. The server may return fewer users per page, which the loop
     * tolerates because it advances by the count actually received.
     */
    public int MAX_RESULTS_VALUE = 100;

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        try {
            List<JiraObject> totalAssignableUsers = new ArrayList<>();
            int startAt = 0;
            int newAssignableUsersCount;
            HashMap<String, String> queryParams = new HashMap<>();
            queryParams.put(PROJECT, this.project);
            queryParams.put(MAX_RESULTS, String.valueOf(MAX_RESULTS_VALUE));

            // Paging stops only on an empty page, so each resolve makes one extra request at the
            // end. Example: 230 users in pages of 100 give offsets 0, 100, 200 and 230, and the
            // request at 230 returns nothing.
            do {
                // The same map is reused across pages, so this put overwrites the previous offset
                // while project and maxResults stay fixed.
                queryParams.put("startAt", String.valueOf(startAt));
                List<JiraObject> newAssignableUsers = this.config.getObjectMapper().readValue(
                        sendBlockingRequest(this.connection, this.config, "/user/assignable/search", queryParams).getOutput(),
                        new TypeReference<List<JiraObject>>() {
                        });
                newAssignableUsersCount = newAssignableUsers.size();
                totalAssignableUsers.addAll(newAssignableUsers);
                startAt = totalAssignableUsers.size();
            }
            while(newAssignableUsersCount != 0);
            return totalAssignableUsers.stream()
                    .map(user -> ValueBuilder.newValue(user.getId())
                                    .withDisplayName(StringUtils.isBlank(user.getKey()) ? user.getName() : user.getKey())
                                    .build())
                    .collect(Collectors.toCollection(LinkedHashSet::new));
        } catch (RequestException e) {
            if (e.getType() == RestError.UNAUTHORIZED) {
                throw new AccessTokenExpiredException();
            }
            throw new ValueResolvingException("Connection error occurred while retrieving the values.", "CONNECTION_FAILURE", e);
        } catch(IOException e) {
            throw new ValueResolvingException("An error occurred while processing the values.", "PROCESSING_FAILURE", e);
        }
    }
}
