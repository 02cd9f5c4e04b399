package android.databinding;

/**
 * Stand-in for the data-binding runtime (com.android.databinding:library, not served): the
 * component handed to generated bindings. The app declares no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
