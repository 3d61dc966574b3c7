/*
 * Abstract binding for a language list item: it holds the flag image view and a bindable language
 * model, which getLanguage returns and subclasses set through setLanguage.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vn.com.solleno.hoya.model.data.LanguageModel;

public abstract class LanguageItemBinding extends ViewDataBinding {
    public final AppCompatImageView flagView;
    @Bindable
    protected LanguageModel mLanguage;

    public LanguageItemBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        // The 0 passed to super means this binding tracks no observable fields.
        super(obj, view, 0);
        this.flagView = appCompatImageView;
    }

    public LanguageModel getLanguage() {
        return mLanguage;
    }

    public abstract void setLanguage(LanguageModel languageModel);
}
