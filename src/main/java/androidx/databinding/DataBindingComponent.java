package androidx.databinding;

/**
 * The binding component the data-binding compiler would generate; empty, as no binding adapter
 * in use is an instance method.
 */
public interface DataBindingComponent {
}
