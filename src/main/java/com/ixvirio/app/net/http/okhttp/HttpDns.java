/*
 * Resolves host names for OkHttp through DnsResolver and falls back to the system resolver.
 * OkHttpHandler installs it as its client's Dns when enableDns(true) is called.
 */
package com.ixvirio.app.net.http.okhttp;

import okhttp3.Dns;

import com.ixvirio.app.net.dns.DnsResolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

class HttpDns implements Dns{
    final OkHttpHandler outer;
    HttpDns(OkHttpHandler outer) {
        this.outer = outer;
    }
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            // A null name fails here, before either resolver is asked.
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            List<InetAddress> result;
            try{
                // UnknownHostException extends IOException, so a failed lookup in DnsResolver also
                // falls back to Dns.SYSTEM, which throws again if it can't resolve the host
                // either.
                result = DnsResolver.getInstance().lookupAll(hostname);
            }catch(IOException e){
                // fall back to the system resolver
                result = Dns.SYSTEM.lookup(hostname);
            }
            return result;
        }
}
