/*
 * Turns a host name into IP addresses. It first asks an HTTPDNS server through one shared
 * DnsManager and otherwise asks the system resolver. getInstance builds that single instance on
 * first use, and lookupAll wraps the strings from lookupAddresses as InetAddress objects.
 */
package com.ixvirio.app.net.dns;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.a.HttpDnsResolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves host names through HTTPDNS (a happy-dns DnsManager over the HTTPDNS resolver), then
 * through the system resolver when HTTPDNS gives nothing. The HTTPDNS server is the one named by
 * the system property "muses.httpdns.server" (host or host:port), else the resolver's default.
 */
public final class DnsResolver {
    public static final String SERVER_PROPERTY = "muses.httpdns.server";

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built resolver to other threads.
     */
    private static volatile DnsResolver instance;
    private final DnsManager manager;

    private DnsResolver(IResolver httpDns) {
        manager = new DnsManager(NetworkInfo.normal, new IResolver[]{httpDns});
    }

    public static DnsResolver getInstance() {
        if (instance == null) {
            synchronized (DnsResolver.class) {
                if (instance == null) {
                    // The property is read only once, so setting it after the first getInstance
                    // call has no effect.
                    String server = System.getProperty(SERVER_PROPERTY);
                    instance = new DnsResolver(server == null || server.isEmpty() ? new HttpDnsResolver() : new HttpDnsResolver(server));
                }
            }
        }
        return instance;
    }

    public List<InetAddress> lookupAll(String host) throws UnknownHostException {
        List<InetAddress> result = new ArrayList<InetAddress>();
        for (String address : lookupAddresses(host)) {
            // getByName parses an IP literal without doing another lookup.
            result.add(InetAddress.getByName(address));
        }
        return result;
    }

    public String[] lookupAddresses(String host) throws UnknownHostException {
        String[] addresses = null;
        try {
            addresses = manager.query(host);
        } catch (IOException e) {
            addresses = null;
        }
        if (addresses != null && addresses.length > 0) {
            return addresses;
        }
        // This throws UnknownHostException when the system resolver also finds nothing, so this
        // method never returns an empty array.
        InetAddress[] system = InetAddress.getAllByName(host);
        String[] result = new String[system.length];
        for (int i = 0; i < system.length; i++) {
            result[i] = system[i].getHostAddress();
        }
        return result;
    }
}
