/*
 * Drives HttpRequest end to end against the local server that StubServers starts. Covers GET and
 * POST parameters, multipart upload, file download with progress, failures, and name lookup
 * through HTTPDNS with the system resolver behind it. Callbacks store into fields, and send idles
 * the main looper until one of them has fired, so every assertion runs after the response has been
 * delivered.
 */
package com.ixvirio.app.net.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dorrotro.muses.StubServers;
import com.ixvirio.app.net.dns.DnsResolver;
import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.parser.FileParser;
import com.ixvirio.app.net.http.base.parser.JsonParser;
import com.ixvirio.app.net.http.base.request.FileInput;
import com.ixvirio.app.net.http.base.request.HttpRequest;
import com.qiniu.android.dns.Domain;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;
import com.qiniu.android.dns.a.HttpDnsResolver;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit creates a new instance for each test, so these start empty; inside a test they must be
     * reset before send is used again.
     */
    JSONObject result;
    HttpError error;
    boolean onMainThread;
    final List<Float> progress = new ArrayList<Float>();

    final JsonParser parser = new JsonParser() {
        @Override
        public void onSuccess(JSONObject response) {
            // Recorded so the GET test can check that the success callback runs on the main
            // looper.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            result = response;
        }

        @Override
        public void onFailure(HttpError e) {
            error = e;
        }

        @Override
        public void onProgress(float percent) {
            progress.add(percent);
        }
    };

    /** The only way to send a file: fileInput is protected and the Builder never sets it. */
    static class UploadRequest extends HttpRequest {
        UploadRequest(Builder builder, FileInput file) {
            super(builder);
            fileInput = file;
        }
    }

    @Before
    public void resetServer() throws Exception {
        // Tests write into the server's data directory, as the download test does, so each test
        // first restores the shipped copy.
        StubServers.reset();
    }

    private static HttpRequest.Builder request(String url, String method, String type) {
        return new HttpRequest.Builder().setUrl(url).setMethod(method).setContentType(type);
    }

    /**
     * Retries are on; the wait ends on whichever callback comes first, or with an AssertionError
     * after ten seconds.
     */
    private void send(HttpRequest request) throws Exception {
        request.execute(new RequestOptions.Builder().setRetryOnFailure(true).build());
        StubServers.await(() -> result != null || error != null);
    }

    @Test
    public void getSendsParametersAndParsesJsonOnMainThread() throws Exception {
        send(request("https://api.app.example/echo", "GET", "application/json; charset=utf-8")
                .addHeader("a", "1").addHeader("b", "x y").setParser(parser).build());
        assertNotNull(result);
        assertEquals("GET", result.getString("method"));
        // On a GET, values given with addHeader arrive as query parameters, with the space
        // percent-encoded as %20.
        assertEquals("a=1&b=x%20y", result.getString("query"));
        assertTrue(onMainThread);
    }

    @Test
    public void postSendsParametersAsJson() throws Exception {
        send(request("https://api.service.example/echo", "POST", "application/json; charset=utf-8")
                .addHeader("name", "muses").addHeader("v", "1").setParser(parser).build());
        assertEquals("POST", result.getString("method"));
        assertEquals("application/json; charset=utf-8", result.getString("content_type"));
        // On a POST with a JSON content type, the same values form one JSON object, in the order
        // they were added.
        assertEquals("{\"name\":\"muses\",\"v\":\"1\"}", result.getString("body"));
    }

    @Test
    public void multipartPostSendsParametersAndUploadsFileWithProgress() throws Exception {
        // without a file the parameters still go out
        send(request("https://api.app.example/echo", "POST", "application/octet-stream")
                .addHeader("user", "u0").setParser(parser).build());
        String fields = result.getString("body");
        assertTrue(fields.contains("name=\"user\"") && fields.contains("u0"));
        // Cleared so the next send waits for the upload's own response instead of returning at
        // once.
        result = null;

        File file = folder.newFile("photo.bin");
        // 20000 zero bytes, so progress is reported in more than one step before the final 1.0.
        Files.write(file.toPath(), new byte[20000]);
        FileInput input = new FileInput();
        input.key = "photo";
        input.filename = "photo.bin";
        input.file = file;
        send(new UploadRequest(request("https://api.app.example/echo", "POST", "application/octet-stream")
                .addHeader("user", "u1").setParser(parser), input));
        assertTrue(result.getString("content_type").startsWith("multipart/form-data"));
        String body = result.getString("body");
        assertTrue(body.contains("name=\"user\"") && body.contains("u1"));
        assertTrue(body.contains("name=\"photo\"; filename=\"photo.bin\""));
        assertEquals(1.0f, progress.get(progress.size() - 1), 0f);
        assertTrue(progress.size() > 1 && progress.get(0) < 1.0f);
    }

    @Test
    public void downloadSavesFileWithProgress() throws Exception {
        byte[] data = new byte[10240];
        for (int i = 0; i < data.length; i++) {
            // Byte values cycle from 0 to 255, so a dropped, repeated or reordered chunk changes
            // the saved file.
            data[i] = (byte) i;
        }
        // Written into the server's data directory, which the server answers the download URL
        // from.
        Files.write(new File(StubServers.DATA, "files/blob.bin").toPath(), data);
        File dir = new File(folder.getRoot(), "downloads");
        final File[] saved = new File[1];
        final List<Float> steps = new ArrayList<Float>();
        FileParser fileParser = new FileParser(dir.getPath(), "saved.bin") {
            @Override
            public void onSuccess(File file) {
                saved[0] = file;
            }

            @Override
            public void onProgress(float percent, long total) {
                steps.add(percent);
            }
        };
        request("https://api.app.example/files/blob.bin", "GET", "application/octet-stream")
                .setParser(fileParser).build().execute(null);
        StubServers.await(() -> saved[0] != null);
        assertEquals(new File(dir, "saved.bin"), saved[0]);
        assertArrayEquals(data, Files.readAllBytes(saved[0].toPath()));
        assertEquals(1.0f, steps.get(steps.size() - 1), 0f);
    }

    @Test
    public void failedRequestReachesOnFailure() throws Exception {
        // A request to port 1 of the loopback address is expected to fail, so it reaches onFailure
        // and result stays null.
        send(request("https://127.0.0.1:1/echo", "GET", "application/json; charset=utf-8").setParser(parser).build());
        assertNull(result);
        assertNotNull(error);

        // a body that is no JSON is a failure too
        error = null;
        send(request("https://api.app.example/files/index.html", "GET", "application/json; charset=utf-8").setParser(parser).build());
        assertNotNull(error);
    }

    @Test
    public void namesResolveThroughHttpDnsThenTheSystem() throws Exception {
        DnsResolver resolver = DnsResolver.getInstance();
        assertArrayEquals(new String[]{"127.0.0.1"}, resolver.lookupAddresses("api.service.example"));
        assertEquals(InetAddress.getByName("127.0.0.1"), resolver.lookupAll("api.app.example").get(0));
        // no HTTPDNS record for localhost: the system resolver answers
        assertTrue(resolver.lookupAll("localhost").get(0).isLoopbackAddress());
    }

    @Test
    public void httpDnsAnswerOfUnknownLengthIsRead() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the
        // resolver's host:port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/d", exchange -> {
            // A length of 0 in sendResponseHeaders makes the JDK server send the body chunked, so
            // the resolver sees content length -1 and reads into its 1024-byte buffer.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("127.0.0.7;127.0.0.8,60".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        try {
            Record[] records = new HttpDnsResolver("127.0.0.1:" + server.getAddress().getPort())
                    .resolve(new Domain("chunked.example"), NetworkInfo.normal);
            assertEquals(2, records.length);
            assertEquals("127.0.0.8", records[1].value);
        } finally {
            server.stop(0);
        }
    }
}
