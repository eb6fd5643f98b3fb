// Stand-in for the data binding runtime's ViewDataBinding (minified as android.a.g): maps the
// views of a layout to their slots and runs the generated bindings on the main thread.
package android.a;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class g {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private boolean rebindPending;
    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindPending = false;
        }
        b();
    };

    /**
     * bindingComponent and localFieldCount are ignored here, whereas the library keeps both.
     */
    protected g(d_2 bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Returns the views of the layout by slot: the root (tagged layout/..._0) at 0, a view tagged
     * binding_N at N, and a view whose id is in viewsWithIds at the slot given there.
     */
    protected static Object[] a(d_2 bindingComponent, View root, int numBindings, p includes,
                                SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored, so included layouts are not bound, unlike in the library.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
                                    boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Tags the root with this binding. */
    protected void a(View root) {
        root.setTag(com.a.a.a.b_2.dataBinding, this);
    }

    /** The root view of the layout. */
    public View e() {
        return root;
    }

    /** Asks for a rebind: b() runs once on the main thread, however often this is called first. */
    protected void f() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        MAIN.post(rebind);
    }

    /** Runs the bindings. */
    protected abstract void b();

    /** Whether bindings are pending. */
    public abstract boolean c();
}
