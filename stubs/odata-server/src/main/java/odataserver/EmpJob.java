// Stand-in for the SAP SuccessFactors OData v2 API: EmpJob, an entity type with a two-part key (user, sequence).
package odataserver;

import java.util.List;

import org.apache.olingo.odata2.api.annotation.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.annotation.edm.EdmEntityType;
import org.apache.olingo.odata2.api.annotation.edm.EdmFacets;
import org.apache.olingo.odata2.api.annotation.edm.EdmKey;
import org.apache.olingo.odata2.api.annotation.edm.EdmNavigationProperty;
import org.apache.olingo.odata2.api.annotation.edm.EdmNavigationProperty.Multiplicity;
import org.apache.olingo.odata2.api.annotation.edm.EdmProperty;

/**
 * Declares three properties and one link, far fewer than the SuccessFactors EmpJob entity has.
 */
@EdmEntityType(name = "EmpJob", namespace = "SFOData")
@EdmEntitySet(name = "EmpJob", container = "EntityContainer")
public class EmpJob {
  @EdmKey
  @EdmProperty(name = "userId", facets = @EdmFacets(nullable = false))
  private String userId;
  @EdmKey
  @EdmProperty(name = "seqNumber", facets = @EdmFacets(nullable = false))
  private Long seqNumber;
  @EdmProperty(name = "jobTitle")
  private String jobTitle;
  @EdmNavigationProperty(name = "users", toType = User.class, toMultiplicity = Multiplicity.MANY, association = "UserEmpJob")
  private List<User> users;
}
