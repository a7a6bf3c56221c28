/*
 * Models an IPv4 or IPv6 network as a base address plus a netmask, and tests whether an address
 * falls inside it. Both constructors build the mask from a prefix length through
 * generateCidrMaskGeneric, then call maskNetworkAddress to clear the host bits. That call must
 * come after the mask is set, because it reads subnetMask. contains masks a candidate address the
 * same way and compares the result with the stored base address.
 */
package com.garletia.connectors.http.citizen.internal.security.net;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class IPNetwork {

    /**
     * Byte lengths of IPv4 and IPv6 addresses; they set the mask length for each family.
     */
    private final int IPV4_BYTE_SIZE = 4;
    private final int IPV6_BYTE_SIZE = 16;
    /**
     * After construction this holds the base address with its host bits cleared, not the address
     * as given.
     */
    private InetAddress networkAddress;
    private InetAddress subnetMask;

    public IPNetwork(String network) throws NetworkFormatException, CIDRParseException, AddressMaskingException {
        String[] parts = network.split("/");
        if (parts.length < 2) {
            throw new NetworkFormatException(String.format("IPNetwork definitions must be in the form of address/cidr, entry = %s", network));
        }

        int cidr = 0;
        try {
            cidr = Integer.parseInt(parts[1]);
        } catch (Exception e) {
            throw new CIDRParseException(String.format("CIDR mask values must be integer values, entry = %s", network), e);
        }

        try {
            // getByName also accepts a host name and resolves it by lookup, so the network can
            // come from DNS rather than from a literal address.
            networkAddress = InetAddress.getByName(parts[0]);
        } catch (Exception e) {
            throw new NetworkFormatException("IP Addresses must be in standard IPv4 or IPv6 formats", e);
        }

        if (networkAddress instanceof Inet4Address) {
            subnetMask = generateCidrMaskIPv4(cidr);
        } else if (networkAddress instanceof Inet6Address) {
            subnetMask = generateCidrMaskIPv6(cidr);
        } else {
            throw new AddressMaskingException(String.format("Network address is not an IPv4 or IPv6 Address, entry = %s", network));
        }

        maskNetworkAddress();
    }

    /**
     * The address is masked to its network base address, so any address of the network matches.
     */
    public IPNetwork(InetAddress addr, int cidr) throws AddressMaskingException {
        networkAddress = addr;

        if (networkAddress instanceof Inet4Address) {
            subnetMask = generateCidrMaskIPv4(cidr);
        } else if (networkAddress instanceof Inet6Address) {
            subnetMask = generateCidrMaskIPv6(cidr);
        } else {
            throw new AddressMaskingException("Network address is not an IPv4 or IPv6 Address");
        }

        maskNetworkAddress();
    }

    private void maskNetworkAddress() throws AddressMaskingException {
        // clear the host bits so the stored address is the network base address
        byte[] netBytes = networkAddress.getAddress();
        byte[] netMaskBytes = subnetMask.getAddress();
        // Both arrays have the same length, because the mask was built for this address's family.
        for (int i = 0; i < netBytes.length; i++) {
            netBytes[i] &= netMaskBytes[i];
        }
        try {
            networkAddress = InetAddress.getByAddress(netBytes);
        } catch (UnknownHostException e) {
            throw new AddressMaskingException("Error calculating subnet for address", e);
        }
    }

    public boolean contains(InetAddress address) throws AddressMaskingException {
        byte[] addrBytes = address.getAddress();
        byte[] maskBytes = subnetMask.getAddress();

        // IPv4 & IPv6 can't mix due to the network address size differences
        if (!address.getClass().equals(networkAddress.getClass())) {
            return false;
        }

        if (addrBytes.length != maskBytes.length) {
            throw new AddressMaskingException("Address and netmask sizes don't match!");
        }

        // apply the netmask to the address
        for (int i = 0; i < addrBytes.length; i++) {
            addrBytes[i] &= maskBytes[i];
        }

        try {
            InetAddress res = InetAddress.getByAddress(addrBytes);
            // A match needs the masked address to equal the stored network base address.
            if (!res.equals(networkAddress)) {
                return false;
            }
        } catch (UnknownHostException e) {
            throw new AddressMaskingException("Error calculating subnet for address", e);
        }

        return true;
    }

    /**
     * Wraps the raw mask bytes in an InetAddress so that getAddress can later return them
     * alongside address bytes.
     */
    private InetAddress generateCidrMaskIPv4(int cidr) throws AddressMaskingException {
        try {
            return InetAddress.getByAddress(this.generateCidrMaskGeneric(IPV4_BYTE_SIZE, cidr));
        } catch (UnknownHostException e) {
            throw new AddressMaskingException("Could not generate netmask from given CIDR mask", e);
        }
    }

    /**
     * Same as the IPv4 case, but with sixteen bytes, so the CIDR is applied to a 128-bit mask.
     */
    private InetAddress generateCidrMaskIPv6(int cidr) throws AddressMaskingException {
        try {
            return InetAddress.getByAddress(this.generateCidrMaskGeneric(IPV6_BYTE_SIZE, cidr));
        } catch (UnknownHostException e) {
            throw new AddressMaskingException("Could not generate netmask from given CIDR mask", e);
        }
    }

    /**
     * Builds a mask of size bytes whose first cidr bits are ones. It starts with every byte at
     * 0xFF and zeroes the bytes after the prefix boundary. A cidr of 0 zeroes every byte; a cidr
     * of 32 over four bytes zeroes none.
     */
    private byte[] generateCidrMaskGeneric(int size, int cidr) {
        // slow and dirty!
        byte[] subnet = new byte[size];

        Arrays.fill(subnet, (byte) 0xFF);

        // enough blocks that we can just set the values in the superset of 8
        if (cidr % 8 == 0) {
            // With whole bytes, cidr 16 keeps bytes 0 and 1 and zeroes bytes 2 and 3, giving
            // 255.255.0.0.
            for (int i = (cidr / 8); i < size; i++) {
                subnet[i] = 0x00;
            }
        } else {
            byte val = (byte) (0xFF);

            // Shifting 0xFF left by eight minus the leftover bits keeps that many high ones; cidr
            // 20 shifts four times, giving 0xF0.
            for (int i = 0; i < (8 - (cidr % 8)); i++) {
                val <<= 1;
            }

            subnet[(cidr / 8)] = val;
            for (int i = ((cidr / 8) + 1); i < size; i++) {
                subnet[i] = 0x00;
            }
        }

        return subnet;
    }

}
