package file;

import i5.h_2;
import i5.j_2;

import java.io.File;
import java.io.IOException;

import k5.x_2;

public final class FileLoaderFactory implements j_2 {
    @Override
    public final x_2 b(Object source, int width, int height, h_2 options) throws IOException {
        // Width, height and options are ignored, and the file itself becomes the fetched data.
        File file = (File) source;
        return new FileDataFetcher(file);
    }

    @Override
    public final boolean a(Object source, h_2 options) throws IOException {
        // Accepts every source, though the cast still throws for anything that is not a File.
        File file = (File) source;
        return true;
    }
}
