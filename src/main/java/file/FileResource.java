/*
 * Wraps a File as a Glide resource that holds nothing to release. getSize always returns 1, so
 * each file counts as one unit toward a size-bounded cache, and recycle has nothing to free.
 */
package file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public final class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        // A null file fails at construction rather than when the resource is read.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Class getResourceClass() {
        // Reports the stored object's runtime class, so a File subclass is reported as that
        // subclass.
        return this.file.getClass();
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
