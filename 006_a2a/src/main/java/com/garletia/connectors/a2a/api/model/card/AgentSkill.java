/*
 * One skill entry of the agent card, filled from its annotated Mule SDK parameters. Id and name
 * are required, description and tags are optional, and none of them accepts expressions. copy and
 * the value-based equals and hashCode let callers duplicate skills and compare them field by
 * field.
 */
package com.garletia.connectors.a2a.api.model.card;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * A skill the agent can perform.
 */
public class AgentSkill {

  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Skill ID")
  @Summary("The unique identifier of the skill")
  private String id;

  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Skill Name")
  @Summary("The human readable name of the skill")
  private String name;

  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Skill Description")
  @Summary("What the skill does")
  private String description;

  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Tags")
  @Summary("Keywords describing the skill")
  private List<String> tags;

  public AgentSkill copy() {
    var copy = new AgentSkill();
    copy.id = this.id;
    copy.name = this.name;
    copy.description = this.description;
    // Copies tags into a new ArrayList, so changing the copy's tags leaves this skill's list
    // alone. A null list stays null rather than becoming empty, which keeps a skill equal to its
    // copy.
    copy.tags = this.tags == null ? null : new ArrayList<>(this.tags);
    return copy;
  }

  @Override
  public boolean equals(Object object) {
    // A null argument or an object of another class gives false.
    if (object instanceof AgentSkill that) {
      return Objects.equals(id, that.id) && Objects.equals(name, that.name)
          && Objects.equals(description, that.description) && Objects.equals(tags, that.tags);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal skills hash alike. Tag order
    // counts: [a, b] and [b, a] give unequal skills.
    return Objects.hash(id, name, description, tags);
  }
}
