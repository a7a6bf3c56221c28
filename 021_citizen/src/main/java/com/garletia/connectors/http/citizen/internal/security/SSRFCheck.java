package com.garletia.connectors.http.citizen.internal.security;

import com.garletia.connectors.http.citizen.internal.security.net.AddressMaskingException;
import com.garletia.connectors.http.citizen.internal.security.net.CIDRParseException;
import com.garletia.connectors.http.citizen.internal.security.net.IPNetwork;
import com.garletia.connectors.http.citizen.internal.security.net.NetworkFormatException;
import com.garletia.connectors.http.citizen.internal.security.net.SSRFCheckException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Rejects URLs whose scheme is not http or https, whose host does not resolve, or that resolve to
 * a loopback address or to a blocked subnet.
 */
public class SSRFCheck {

  private static final String BLOCKLIST_DEFAULTS_FILE = "blocklist.txt";
  private static final String DISABLE_SSRF_PROPERTY = "DISABLE_SSRF_CHECK";

  private boolean enabled = true;
  private List<IPNetwork> subnets;
  private Map<String, Boolean> cache;

  public SSRFCheck(boolean enabled, List<String> networks)
      throws CIDRParseException, NetworkFormatException, AddressMaskingException {

    this.subnets = new ArrayList<IPNetwork>();
    // Unsafe results are cached per URL string for the life of this instance and shared across
    // threads, so a URL once rejected stays rejected; safe results are checked again each time.
    this.cache = Collections.synchronizedMap(new HashMap<String, Boolean>());
    this.enabled = enabled;

    for (String network : networks)
      this.subnets.add(new IPNetwork(network));
  }

  /**
   * Throws SSRFCheckException if input string is unsafe
   *
   * @param url
   * @return True if url is safe
   */
  public boolean throwIfUnsafe(String url) {
    if (!isSafe(url)) {
      throw new SSRFCheckException(String.format("SSRF Security Error"));
    }
    return true;
  }

  /**
   * isSafe returns boolean indicating whether url is framed correctly and cannot
   * expose internal resources on the network under SSRF lens. Checks scheme of
   * url and checks whether url resolves to a loopback address or to a blocked subnet
   *
   * @param url
   * @return boolean Indicating whether url is framed correctly and is safe
   * @throws AddressMaskingException
   */
  public boolean isSafe(String url) throws AddressMaskingException {

    // checks are disabled by the disable flag
    if (!this.enabled) {
      // When disabled, every URL passes, including null.
      return true;
    }

    // bad input
    if (url == null)
      return false;

    // check for cache
    Boolean prevCheck = this.cache.get(url);

    // Only false verdicts are stored, so a cached value is always a rejection.
    if (prevCheck != null)
      return prevCheck;

    boolean result = isSafeHelper(url);

    if (!result)
      this.cache.put(url, result);

    return result;
  }

  private boolean isSafeHelper(String url) throws AddressMaskingException {
    URI uri = null;

    try {
      uri = new URI(url);

    } catch (Exception e) {
      return false;
    }

    // a URL without a scheme is rejected
    if (uri.getScheme() == null)
      return false;

    // check for http or https validity
    if (!(uri.getScheme().equals("http") || (uri.getScheme().equals("https"))))
      return false;

    // resolve the host to see if valid
    InetAddress[] addrs = null;
    try {
      // All resolved addresses are checked, so a host fails if any one of its addresses is
      // loopback or blocked.
      addrs = InetAddress.getAllByName(uri.getHost());
    } catch (UnknownHostException e) {
      // A host that does not resolve is treated as unsafe.
      return false;
    }

    // check for localhost first
    for (InetAddress addr : addrs)
      if (addr.isLoopbackAddress())
        return false;

    // check for subnet presence
    for (InetAddress addr : addrs)
      for (IPNetwork subnet : this.subnets)
        if (subnet.contains(addr))
          return false;

    return true;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private String filename;
    private List<String> entries;

    public Builder() {
      this.filename = BLOCKLIST_DEFAULTS_FILE;
      this.entries = null;
    }

    List<String> loadBlocklist() throws NetworkFormatException {

      List<String> blocklist = new ArrayList<String>();

      // load the blocklist from the classpath
      final URL url = SSRFCheck.class.getClassLoader().getResource(this.filename);

      // A missing blocklist resource fails here with a NullPointerException, which is not an
      // IOException and so is not wrapped.
      try (BufferedReader br = new BufferedReader(new InputStreamReader(Objects.requireNonNull(url).openStream()))) {
        String line;

        while ((line = br.readLine()) != null) {

          // strip comments (hash)
          if (line.indexOf('#') >= 0)
            line = line.substring(0, line.indexOf('#'));

          line = line.trim();

          if (!line.equals(""))
            // valid!
            blocklist.add(line);
        }

        return blocklist;

      } catch (IOException ioe) {
        throw new NetworkFormatException("Could not load defaults: " + ioe.getMessage(), ioe);
      }
    }

    private List<String> getEntries() throws NetworkFormatException {
      // With no explicit entries, the default file is read again on every build.
      if (this.entries == null) {
        return loadBlocklist();
      }

      return this.entries;
    }

    public SSRFCheck build() throws AddressMaskingException, CIDRParseException, NetworkFormatException {
      // Setting the system property to any value, even an empty one, disables the checks.
      boolean enabled = System.getProperty(DISABLE_SSRF_PROPERTY) == null;
      return new SSRFCheck(enabled, getEntries());
    }

  }

}
