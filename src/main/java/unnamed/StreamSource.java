/*
 * Adds no methods of its own; implementers must supply close and flush from Closeable and
 * Flushable.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface StreamSource extends Closeable, Flushable {
}
