/*
 * Offers the names of the statuses available to one issue type within one project as parameter
 * values. It fetches the project's status listing through the inherited blocking request helper
 * and parses it as a list of Status entries. It keeps the entry whose name equals issueType and
 * turns each status nested under it into a value.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.jira.internal.domain.Status;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class IssueStatusNameValueProvider extends CitizenAbstractValueProvider {
    /**
     * The project.
     */
    @Parameter
    private String project;

    /**
     * The issue type.
     */
    @Parameter
    private String issueType;

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        try {
            List<Status> listStatusTypes = readValue(sendBlockingRequest(connection, config, String.format("/project/%s/statuses", project), null).getOutput(), new TypeReference<List<Status>>() {
            });
            // Names are compared exactly and case-sensitively, so if no issue type matches, the
            // result is an empty set. The LinkedHashSet keeps the statuses in the order the server
            // listed them.
            return listStatusTypes.stream()
                    .filter(status -> status.getName().equals(this.issueType))
                    .flatMap(t -> t.getStatuses().stream().map(object -> ValueBuilder.newValue(object.getName()).build()))
                    .collect(Collectors.toCollection(LinkedHashSet::new));
        } catch (IOException e) {
            // A failure to read or parse the response is reported to the runtime under the
            // PROCESSING_FAILURE code.
            throw new ValueResolvingException("An error occurred while processing the values.", "PROCESSING_FAILURE", e);
        }
    }
}
