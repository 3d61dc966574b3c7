/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and returns
 * the first definite answer: anything but -1 for orientation, anything but UNKNOWN for type. The
 * stream variants mark the stream, wrap it first when it cannot mark, and reset it after each
 * parser so the next one reads from the start. The internal variants hand each parser to a reader
 * object, and the ByteBuffer variant passes the same buffer to every parser. An empty list yields
 * -1 or UNKNOWN, and so does a null stream or buffer.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {
    private ImageHeaderParserUtils() {
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // Without the wrapper, mark and reset would not work; the
            // RecyclableBufferedInputStream is backed by arrayPool.
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5 MB mark limit so every parser can rewind the stream
        inputStream.mark(5242880);
        int i = 0;
        int size = list.size();
        while (true) {
            if (i >= size) {
                return -1;
            }
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs on every path, including before a found orientation is returned and when a
                // parser throws, which then propagates.
                inputStream.reset();
            }
            i++;
        }
    }

    /**
     * No mark or reset happens here; each attempt is made through the reader.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> list, OrientationReader reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // reader must be a ParcelFileDescriptorOrientationReader; any other OrientationReader
            // fails this cast with ClassCastException.
            int orientation = ((ParcelFileDescriptorOrientationReader) reader).getOrientation(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Same mark limit and rewind pattern as getOrientation.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Resets even when a parser throws, so the stream is back at its mark before the
                // exception leaves.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> list, TypeReader reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // reader must be a ParcelFileDescriptorTypeReader, or the cast throws
            // ClassCastException.
            ImageHeaderParser.ImageType type = ((ParcelFileDescriptorTypeReader) reader).getType(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Nothing here restores the buffer's position between parsers; each one gets the
            // buffer in whatever state the previous one left it.
            ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Empty marker interface; getTypeInternal casts its reader to a concrete class.
     */
    public interface TypeReader {
    }

    public interface OrientationReader {
    }
}
