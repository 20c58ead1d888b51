package androidx.databinding;

/**
 * The app's binding component (generated per app); the app's layouts use no binding adapters
 * that need instances, so it has no members.
 */
public interface DataBindingComponent {
}
