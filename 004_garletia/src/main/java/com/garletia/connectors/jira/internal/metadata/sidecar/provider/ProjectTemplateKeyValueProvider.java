/*
 * Offers the project template keys that fit a chosen project type, computed from an enum without
 * any server call. At runtime projectTypeKey is injected as a parameter after the no-argument
 * constructor runs. Tests can set it directly through the second constructor instead.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import com.google.common.annotations.VisibleForTesting;
import com.garletia.connectors.jira.api.metadata.ProjectTypeKeyEnum;
import com.garletia.connectors.jira.api.model.enumTypes.ProjectTemplateKeyEnum;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class ProjectTemplateKeyValueProvider implements ValueProvider {

    /**
     * The project type whose template keys are offered.
     */
    @Parameter
    private ProjectTypeKeyEnum projectTypeKey;

    public ProjectTemplateKeyValueProvider() {
    }

    @VisibleForTesting
    public ProjectTemplateKeyValueProvider(ProjectTypeKeyEnum projectTypeKey) {
        this.projectTypeKey =  projectTypeKey;
    }

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        // Enum constants whose project type differs from the chosen one are dropped, so a type
        // with no templates yields an empty set. The remaining keys keep their enum declaration
        // order.
        return ValueBuilder.getValuesFor(
                Arrays.stream(ProjectTemplateKeyEnum.values())
                    .filter(type -> type.getProjectType().equals(this.projectTypeKey))
                    .map(ProjectTemplateKeyEnum::getValue)
                    .collect(Collectors.toList())
        );
    }
}
