/*
 * Holds six text views for calendar, start date, start time, end date, end time and time zone, as
 * the base type of an included layout binding. It keeps no variables, and its constructor only
 * stores the views passed in.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: a concrete subclass maps the layout and passes each view in, and this class only keeps
 * the references.
 */
public abstract class DetailLabelsBinding extends ViewDataBinding {
  // views that are bound to
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblCalendar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblEndDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblEndTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblStartDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblStartTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblTimezone;

  public DetailLabelsBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull androidx.appcompat.widget.AppCompatTextView lblCalendar,
      @NonNull androidx.appcompat.widget.AppCompatTextView lblEndDate,
      @NonNull androidx.appcompat.widget.AppCompatTextView lblEndTime,
      @NonNull androidx.appcompat.widget.AppCompatTextView lblStartDate,
      @NonNull androidx.appcompat.widget.AppCompatTextView lblStartTime,
      @NonNull androidx.appcompat.widget.AppCompatTextView lblTimezone) {
    // No local fields are observed. EventDetailBinding uses this class as its durationSection
    // include.
    super(bindingComponent, root, 0);
    // Each field is final and assigned once here, so the views cannot be swapped after
    // construction.
    this.lblCalendar = lblCalendar;
    this.lblEndDate = lblEndDate;
    this.lblEndTime = lblEndTime;
    this.lblStartDate = lblStartDate;
    this.lblStartTime = lblStartTime;
    this.lblTimezone = lblTimezone;
  }
}
