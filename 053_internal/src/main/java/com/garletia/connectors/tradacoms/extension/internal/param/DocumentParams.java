/*
 * Holds the "Document" parameter group that the runtime fills from the connector configuration: a
 * list of schema paths and four STX identity values. Every field is optional and has no default
 * here, so each getter returns null when its value was not configured. The Placement orders fix
 * the display sequence 1 to 5.
 */
package com.garletia.connectors.tradacoms.extension.internal.param;

import java.util.List;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * The "Document" group: file schemas to use, and the STX identities of this side and the partner.
 */
public class DocumentParams {
  /**
   * Paths of file schemas. When the list is not set, the getter returns null, and the summary says
   * each file then uses its packaged schema.
   */
  @Parameter
  @Optional
  @DisplayName("Schema definitions")
  @Summary("Paths of the file schemas to use (default: the packaged schema of each file)")
  @Placement(order = 1)
  private List<String> schemas;

  /**
   * Our code. Per the summary, it is compared against the UNTO party on reading and written as the
   * FROM party on writing.
   */
  @Parameter
  @Optional
  @DisplayName("Self identification code")
  @Summary("Our code in STX: checked as UNTO on read, written as FROM")
  @Placement(order = 2)
  private String selfCode;

  @Parameter
  @Optional
  @DisplayName("Self identification name")
  @Summary("Our name in STX: checked as UNTO on read, written as FROM")
  @Placement(order = 3)
  private String selfName;

  /**
   * Partner code, used the opposite way round from selfCode: checked against FROM on reading and
   * written as UNTO.
   */
  @Parameter
  @Optional
  @DisplayName("Partner identification code")
  @Summary("Partner code in STX: checked as FROM on read, written as UNTO")
  @Placement(order = 4)
  private String partnerCode;

  @Parameter
  @Optional
  @DisplayName("Partner identification name")
  @Summary("Partner name in STX: checked as FROM on read, written as UNTO")
  @Placement(order = 5)
  private String partnerName;

  /**
   * Returns the configured list as held, or null when unset.
   */
  public List<String> getSchemas() {
    return schemas;
  }

  public String getSelfCode() {
    return selfCode;
  }

  public String getSelfName() {
    return selfName;
  }

  public String getPartnerCode() {
    return partnerCode;
  }

  public String getPartnerName() {
    return partnerName;
  }
}
