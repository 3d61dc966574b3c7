/*
 * A pass-through Glide decoder: the File source becomes a FileResource unchanged, with no reading
 * or decoding. It implements the raw ResourceDecoder type, which is why both methods take Object
 * and cast.
 */
package file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public final class FileDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        // Width, height and options are ignored, and the file itself becomes the resource.
        File file = (File) source;
        return new FileResource(file);
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // Accepts every source, though the cast still throws for anything that is not a File.
        File file = (File) source;
        return true;
    }
}
