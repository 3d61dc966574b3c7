package file;

import java.io.File;
import java.util.Objects;

import k5.x_2;

public final class FileDataFetcher implements x_2 {
    public final Object file;

    public FileDataFetcher(File file) {
        // A null file fails at construction rather than when the data is fetched.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final Class c() {
        // Reports the stored object's runtime class, so a File subclass is reported as that
        // subclass.
        return this.file.getClass();
    }

    @Override
    public final void d() {
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
