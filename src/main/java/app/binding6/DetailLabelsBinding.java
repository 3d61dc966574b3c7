package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding six label views. It declares no variables, so it only supplies view
 * references.
 */
public abstract class DetailLabelsBinding extends ViewDataBinding {
  // views that are bound to
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblCalendar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelFour;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelFive;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelSix;

  public DetailLabelsBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull androidx.appcompat.widget.AppCompatTextView lblCalendar,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelTwo,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelThree,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelFour,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelFive,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelSix) {
    // No local fields are observed. EventDetailBinding uses this class as its toggleSection
    // include.
    super(bindingComponent, root, 0);
    this.lblCalendar = lblCalendar;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }
}
