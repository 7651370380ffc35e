package android.databinding;

/**
 * Build-generated glue, written by hand: the component interface the bindings pass around. The
 * app declares no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
