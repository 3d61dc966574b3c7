/*
 * Gets an image's orientation from a ParcelFileDescriptor, using one header parser per call. Each
 * call rewinds the shared rewinder and opens a FileInputStream on its descriptor, wrapped in a
 * RecyclableBufferedInputStream backed by arrayPool. The parser gets that stream and the pool.
 * Afterwards the stream is closed and the descriptor rewound again, so parsers tried in turn each
 * start at the first byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class ParcelFileDescriptorOrientationReader implements ImageHeaderParserUtils.OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    /**
     * Opens a fresh stream per parser and closes it and rewinds afterwards, whether parsing
     * succeeds or fails. The pool also goes to the parser.
     */
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        int orientation;
        RecyclableBufferedInputStream stream = null;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            orientation = parser.getOrientation(stream, arrayPool);
        } catch (Throwable e) {
            // stream stays null if opening failed. Close errors are swallowed so the original
            // exception is rethrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            // Rewinds after a failure too, so a parser that threw partway leaves no offset behind.
            // Rethrowing the Throwable compiles under throws IOException because of Java's precise
            // rethrow.
            rewinder.rewindAndGet();
            throw e;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        // rewind again so the next reader starts at the beginning
        rewinder.rewindAndGet();
        return orientation;
    }

    public ParcelFileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }
}
