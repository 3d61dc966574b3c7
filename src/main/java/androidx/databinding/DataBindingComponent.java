package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for instance binding adapters. All
 * of this app's binding adapters are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
