/*
 * Resolves a host name to its address strings through the shared DnsResolver instance.
 */
package com.ixvirio.muses.presentation.update;

import com.ixvirio.app.net.dns.DnsResolver;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Desc  : 域名解析类
 */
public class HostResolver {
    public static List<String> resolveHosts(final String host)throws UnknownHostException{
        DnsResolver resolver = DnsResolver.getInstance();
        String[] address = resolver.lookupAddresses(host);
        List<String> results = new ArrayList<>();
        // A null or empty lookup result yields an empty list; otherwise the addresses are copied,
        // in order, into a new mutable list. An UnknownHostException reaches the caller unchanged.
        if(null != address && address.length > 0){
            results = new ArrayList<>(Arrays.asList(address));

        }
        return results;
    }
}
