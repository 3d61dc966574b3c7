/*
 * Abstract binding that holds a PDFView; its static inflate inflates the fragment_signup_policy
 * layout through DataBindingUtil, whose generic result is returned as this type.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class PdfViewerBinding
        extends ViewDataBinding {
    public static final int layoutId = 0;
    public final PDFView pdfView;

    /**
     * The 0 passed to super means no observable fields are tracked; the PDFView is stored as
     * given.
     */
    public PdfViewerBinding(Object context, View parentView, PDFView pdfView) {
        super(context, parentView, 0);
        this.pdfView = pdfView;
    }

    /** Inflates fragment_signup_policy and returns its binding (what the generated class offers). */
    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return type of DataBindingUtil.inflate is inferred as PdfViewerBinding from
        // this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_signup_policy, root, attachToRoot);
    }
}
