package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding holding only pdfView; the 0 passed to super means no local observable slots.
 */
public abstract class PdfViewerBinding
        extends ViewDataBinding {
    public static final int layoutId = 0;
    public final PDFView pdfView;

    public PdfViewerBinding(Object context, View parentView, PDFView pdfView) {
        super(context, parentView, 0);
        this.pdfView = pdfView;
    }
}
