// Stand-in for the SAP SuccessFactors OData v2 API: the User entity type served by the OData stand-in.
package odataserver;

import java.util.Calendar;

import org.apache.olingo.odata2.api.annotation.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.annotation.edm.EdmEntityType;
import org.apache.olingo.odata2.api.annotation.edm.EdmFacets;
import org.apache.olingo.odata2.api.annotation.edm.EdmKey;
import org.apache.olingo.odata2.api.annotation.edm.EdmNavigationProperty;
import org.apache.olingo.odata2.api.annotation.edm.EdmNavigationProperty.Multiplicity;
import org.apache.olingo.odata2.api.annotation.edm.EdmProperty;
import org.apache.olingo.odata2.api.annotation.edm.EdmType;

/**
 * Declares five properties and one link, far fewer than the SuccessFactors User entity has.
 */
@EdmEntityType(name = "User", namespace = "SFOData")
@EdmEntitySet(name = "User", container = "EntityContainer")
public class User {
  @EdmKey
  @EdmProperty(name = "userId", facets = @EdmFacets(nullable = false))
  private String userId;
  @EdmProperty(name = "firstName")
  private String firstName;
  @EdmProperty(name = "lastName")
  private String lastName;
  @EdmProperty(name = "age")
  private Integer age;
  @EdmProperty(name = "hireDate", type = EdmType.DATE_TIME)
  private Calendar hireDate;
  @EdmNavigationProperty(name = "empJob", toType = EmpJob.class, toMultiplicity = Multiplicity.ZERO_OR_ONE,
      association = "UserEmpJob")
  private EmpJob empJob;
}
