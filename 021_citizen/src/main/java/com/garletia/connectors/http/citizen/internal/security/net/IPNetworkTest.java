/*
 * Checks how IPNetwork parses "address/prefix" strings and how it tests whether an address falls
 * inside a network. The first group of tests expects specific exceptions for a missing prefix, a
 * non-numeric prefix and an invalid address, for IPv4 and IPv6. The contains tests build a network
 * and check one address inside it and one outside.
 */
package com.garletia.connectors.http.citizen.internal.security.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;

import org.junit.Test;

public class IPNetworkTest {

  /**
   * A bare address with no "/prefix" part must be rejected with NetworkFormatException, not
   * CIDRParseException.
   */
  @Test(expected = NetworkFormatException.class)
  public void IPNetworkStringConstructorIPv4TestNoCidr() throws NetworkFormatException, AddressMaskingException, CIDRParseException {
    // Null CIDR test
    new IPNetwork("127.0.0.1");
  }

  /**
   * The address is valid but the prefix is not a number, so the parsing error is
   * CIDRParseException.
   */
  @Test(expected = CIDRParseException.class)
  public void IPNetworkStringConstructorIPv4TestBadCidr() throws NetworkFormatException, AddressMaskingException, CIDRParseException {
    new IPNetwork("127.0.0.1/foo");
  }

  /**
   * The prefix is numeric but the part before it is not an IP literal, which gives
   * NetworkFormatException.
   */
  @Test(expected = NetworkFormatException.class)
  public void IPNetworkStringConstructorIPv4TestBadIP() throws NetworkFormatException, AddressMaskingException, CIDRParseException {
    new IPNetwork("blahbazgah.broken/12");
  }

  @Test(expected = NetworkFormatException.class)
  public void IPNetworkStringConstructorIPv6TestNoCidr() throws NetworkFormatException, AddressMaskingException, CIDRParseException {
    // Null CIDR test
    new IPNetwork("::1");
  }

  @Test(expected = CIDRParseException.class)
  public void IPNetworkStringConstructorIPv6TestBadCidr() throws NetworkFormatException, AddressMaskingException, CIDRParseException {
    new IPNetwork("::1/foo");
  }

  /**
   * Uses the same input as the IPv4 case, so both tests exercise the same rejection.
   */
  @Test(expected = NetworkFormatException.class)
  public void IPNetworkStringConstructorIPv6TestBadIP() throws NetworkFormatException, AddressMaskingException, CIDRParseException {
    new IPNetwork("blahbazgah.broken/12");
  }

  @Test
  public void containsTestIPv4() {
    try {
      IPNetwork net = new IPNetwork("127.0.0.0/8");
      InetAddress loopbackHost = InetAddress.getByName("127.0.0.9");
      InetAddress localNetwork = InetAddress.getByName("192.168.0.1");

      assertTrue(net.contains(loopbackHost));
      assertFalse(net.contains(localNetwork));
    } catch (Exception ex) {
      fail("Exception caught while running unit test: " + ex.getMessage());
    }
  }

  @Test
  public void containsTestIPv6() {
    try {
      // A /128 prefix fixes all 128 bits, so only ::1 itself matches. FFFF:FFEE::1 differs in its
      // first group and is rejected.
      IPNetwork net = new IPNetwork("::1/128");
      InetAddress loopbackHost = InetAddress.getByName("::1");
      InetAddress localNetwork = InetAddress.getByName("FFFF:FFEE::1");

      assertTrue(net.contains(loopbackHost));
      assertFalse(net.contains(localNetwork));
    } catch (Exception ex) {
      fail("Exception caught while running unit test: " + ex.getMessage());
    }
  }


}
