// Stand-in for the data binding runtime's DataBindingUtil (minified as android.a.e). The map from
// layout to binding class is the app's own generated code, android.a.DataBinderMapper.
package android.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e {
    private static d_2 defaultComponent;

    /** The default binding component (none is set in this app). */
    public static d_2 a() {
        return defaultComponent;
    }

    /** Inflates the layout and returns its binding. */
    public static g a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach,
                      d_2 component) {
        View view = inflater.inflate(layoutId, parent, attach);
        if (attach) {
            // Binds the last child only, whereas the library binds every child the inflate added.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return DataBinderMapper.getDataBinder(component, view, layoutId);
    }
}
