package com.ixvirio.app.net.http.okhttp;

import a.ae;
import a.an;

import b.e;
import b.g;
import b.k;
import b.p;
import b.y;

import com.ixvirio.app.net.http.base.request.ProgressListener;

import java.io.IOException;

/**
 * Wraps a body so every write through it reports cumulative bytes to listener.
 */
public class ProgressRequestBody extends an {
    protected an delegate;
    protected ProgressListener listener;
    protected ProgressSink progressSink;

    public ProgressRequestBody(an delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public ae a() {
        // The content type is taken unchanged from the delegate.
        return delegate.a();
    }

    @Override
    public void a(g bufferedSink) throws IOException {

        // A fresh sink per write starts the count at zero, so a repeated write reports progress
        // from the beginning again.
        progressSink = new ProgressSink(bufferedSink);

        g bufferedSink1 = p.a(progressSink);

        delegate.a(bufferedSink1);

        bufferedSink1.flush();
    }
    @Override
    public long b() {
        try {
            return delegate.b();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 when the delegate's length throws.
        return -1;
    }

    protected final class ProgressSink extends k {

        private long bytesWritten = 0;
        long contentLength = 0;

        public ProgressSink(y delegate) {
            super(delegate);
        }

        @Override
        public void a_(e source, long byteCount) throws IOException {
            super.a_(source, byteCount);
            // Length is fetched lazily on the first write. A result of 0 is fetched again on every
            // later write.
            if (contentLength == 0) {
                contentLength = ProgressRequestBody.this.b();
            }
            // The count moves only after super.a_ returns, so a failed write reports nothing.
            bytesWritten += byteCount;
            if (ProgressRequestBody.this.listener != null) {
                ProgressRequestBody.this.listener.onProgress(bytesWritten,contentLength);
            }
        }
    }

}
