// Stand-in for android.viewbinding.ViewBinding, which the data binding runtime's
// ViewDataBinding implements; the viewbinding artifact is not served.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
