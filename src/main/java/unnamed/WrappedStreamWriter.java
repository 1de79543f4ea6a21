/*
 * Closeable and Flushable wrapper whose close and flush both forward to the source field, which
 * must be assigned beforehand.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class WrappedStreamWriter implements Closeable, Flushable {
    StreamSink delegate;
    StreamSource source;

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public void flush() throws IOException {
        this.source.flush();
    }
}
