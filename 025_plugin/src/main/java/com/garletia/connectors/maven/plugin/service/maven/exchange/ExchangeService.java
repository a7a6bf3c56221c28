package com.garletia.connectors.maven.plugin.service.maven.exchange;

/**
 * Service to provide access to the Anypoint Exchange private repository
 */
public interface ExchangeService {

  /**
   * Deletes an asset from Anypoint Exchange
   *
   * @param organizationId the organization id
   * @param groupId the asset group id
   * @param artifactId the asset artifact id
   * @param version the asset version to be deleted
   * @param hard a flag to use hard delete or not
   */
  void deleteConnector(String organizationId, String groupId, String artifactId, String version, Boolean hard);

}
