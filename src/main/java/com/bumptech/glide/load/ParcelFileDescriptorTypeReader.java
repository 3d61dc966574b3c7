/*
 * Detects an image's type from a ParcelFileDescriptor, using one header parser per call, with the
 * same cycle as the orientation reader: rewind, open, parse, close, rewind. The
 * RecyclableBufferedInputStream around the descriptor's FileInputStream is backed by arrayPool,
 * but only the stream reaches the parser. Rewinding before and after each call lets parsers be
 * tried in turn on one descriptor, each from the first byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class ParcelFileDescriptorTypeReader implements ImageHeaderParserUtils.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    /**
     * Opens a fresh buffered stream on the rewound descriptor for this one parser, then closes it
     * and rewinds on both success and failure.
     */
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        ImageHeaderParser.ImageType type;
        RecyclableBufferedInputStream stream = null;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            type = parser.getType(stream);
        } catch (Throwable e) {
            // stream stays null if opening failed. Close errors are swallowed so the parser's
            // exception is the one rethrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            rewinder.rewindAndGet();
            throw e;
        }
        // Reached only when getType returned, so stream is set here; a failing close is ignored
        // and the type is still returned.
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        // rewind again so the next reader starts at the beginning
        rewinder.rewindAndGet();
        return type;
    }

    public ParcelFileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }
}
