// Stand-in for the android-pdf-viewer library's PDFView (com.github.barteksc:android-pdf-viewer, not served; its pdfium natives cannot load here): pages are drawn by the served pure-Java pdfbox-android and shown stacked.
package com.github.barteksc.pdfviewer;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling view of a PDF document: {@code fromUri(uri).load()} renders every page to a bitmap,
 * as wide as the view, and shows the pages one below the other.
 */
public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Starts the configuration of a document read from a file or content uri. */
    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {

        private final Uri uri;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /**
         * Replaces the shown document: the pages are read and rendered off the main thread, then
         * shown. A document that cannot be read leaves the view empty.
         */
        public void load() {
            pages.removeAllViews();
            final Context context = getContext();
            final int viewWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            // Every page is rendered whole to a bitmap at the view's width, on a new thread per
            // load. The library instead renders only the visible parts of pages, in tiles, on
            // demand.
            new Thread(() -> {
                final List<Bitmap> rendered = new ArrayList<>();
                try {
                    PDFBoxResourceLoader.init(context.getApplicationContext());
                    try (InputStream input = open(context, uri); PDDocument document = PDDocument.load(input)) {
                        PDFRenderer renderer = new PDFRenderer(document);
                        for (int i = 0; i < document.getNumberOfPages(); i++) {
                            float scale = viewWidth / document.getPage(i).getMediaBox().getWidth();
                            rendered.add(renderer.renderImage(i, scale));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "Cannot load " + uri, e);
                }
                post(() -> {
                    for (Bitmap page : rendered) {
                        ImageView image = new ImageView(context);
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(page);
                        pages.addView(image, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                });
            }, "PDFView-load").start();
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream input = context.getContentResolver().openInputStream(uri);
        if (input == null) {
            throw new IOException("No content at " + uri);
        }
        return input;
    }
}
