/*
 * Samples one user from a group/user picker query filtered by the username parameter and reduces
 * it to accountId, key and username.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class AccountIdsSampleDataProvider extends AbstractCitizenSampleDataProvider {

  /**
   * Picks a random entry from payload.users.users and sets username to the user's name, or to
   * displayName when name is null.
   */
  private static final String ACCOUNT_ID_DW_EXPRESSION =
      "%dw 2.0\n" + "output application/json\n"
          + "var user = payload.users.users[randomInt(sizeOf(payload.users.users)-1)]\n" + "---\n"
          + "{   \"accountId\" : user.accountId,\n" + "    \"key\" : user.key,\n"
          + "    \"username\" : if(user.name != null) user.name else user.displayName\n" + "}";

  @Parameter
  private String username;

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {

    // username is put into the query string exactly as given, with no encoding.
    return super.getSample(String.format("/rest/api/3/groupuserpicker?query=%s", username), ACCOUNT_ID_DW_EXPRESSION);
  }
}
