/*
 * Resolves a domain to A records with a single GET to an HTTP DNS server and parses its plain-text
 * answer. A non-200 status, a body that is empty or declared longer than 1024 bytes, or an answer
 * not in the expected form gives null instead of records. I/O errors from the request escape
 * unchecked through SneakyThrows.
 */
package com.qiniu.android.dns.a;

import com.qiniu.android.dns.Domain;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpDnsResolver implements IResolver {
    private final String server;

    public HttpDnsResolver(String dns) {
        this.server = dns;
    }

    /**
     * The no-argument form uses a fixed server address; the other form also takes a host:port,
     * because the value goes straight into the request URL.
     */
    public HttpDnsResolver() {
        this("119.29.29.29");
    }

    @Override
    @SneakyThrows
    public Record[] resolve(Domain domain, NetworkInfo info) {
        URI uri;
        try {
            uri = new URI("http://" + server + "/d?ttl=1&dn=" + domain.domain);
        } catch (URISyntaxException e) {
            throw new AssertionError(e);
        }
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet();
        get.setURI(uri);
        HttpResponse response = client.execute(get);
        if (response.getStatusLine().getStatusCode() != 200) {
            return null;
        }
        HttpEntity entity = response.getEntity();
        long contentLength = entity.getContentLength();
        if (contentLength > 1024 || contentLength == 0) {
            return null;
        }
        int bytesRead = 0;
        int n;
        int ttl;
        // An unknown length (-1, as with chunked answers) reads up to the 1024-byte limit.
        byte[] buffer = new byte[contentLength < 0 ? 1024 : (int) contentLength];
        InputStream in = entity.getContent();
        try {
            // The body may come in several reads; -1 ends it.
            while (bytesRead < buffer.length && (n = in.read(buffer, bytesRead, buffer.length - bytesRead)) != -1) {
                bytesRead += n;
            }
        } finally {
            in.close();
        }
        // expected body: addresses separated by ';', then ',' and a number
        String res = new String(buffer, 0, bytesRead);
        String[] r = res.split(",");
        if (r.length != 2) {
            return null;
        }
        try {
            ttl = Integer.parseInt(r[1]);
        } catch (Exception e) {
            return null;
        }
        String[] ips = r[0].split(";");
        if (ips.length == 0) {
            return null;
        }
        Record[] records = new Record[ips.length];
        // Every record gets the same ttl and one timestamp in whole seconds since the epoch, taken
        // once for the whole answer.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < ips.length; i++) {
            records[i] = new Record(ips[i], Record.TYPE_A, ttl, now);
        }
        return records;
    }
}
