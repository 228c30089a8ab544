/*
 * Wraps a RequestBody so that writing it reports progress. writeTo routes the delegate's bytes
 * through a ProgressSink, which counts each chunk as it passes on to OkHttp's sink and calls the
 * listener with the bytes so far and the total length. The content type and length come from the
 * delegate.
 */
package com.ixvirio.app.net.http.okhttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import com.ixvirio.app.net.http.base.request.ProgressListener;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {
    protected RequestBody delegate;
    protected ProgressListener listener;
    protected ProgressSink progressSink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {

        progressSink = new ProgressSink(bufferedSink);

        // Buffering on top of the counting sink lets the delegate write in any sizes. The final
        // flush pushes the remaining buffered bytes through ProgressSink; without it the last
        // chunk could stay unsent and uncounted.
        BufferedSink bufferedProgressSink = Okio.buffer(progressSink);

        delegate.writeTo(bufferedProgressSink);

        bufferedProgressSink.flush();
    }
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 is OkHttp's marker for an unknown length, returned when the delegate's length can't
        // be read.
        return -1;
    }

    protected final class ProgressSink extends ForwardingSink {

        private long bytesWritten = 0;
        long contentLength = 0;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The length is looked up on the first write, and a length of 0 is asked for again on
            // each later write. A 3000-byte body written as 2048 then 952 bytes reports (2048,
            // 3000), then (3000, 3000).
            if (contentLength == 0) {
                contentLength = ProgressRequestBody.this.contentLength();
            }
            // The count moves only after super.write returns, so a failed write reports nothing.
            bytesWritten += byteCount;
            if (ProgressRequestBody.this.listener != null) {
                ProgressRequestBody.this.listener.onProgress(bytesWritten,contentLength);
            }
        }
    }

}
