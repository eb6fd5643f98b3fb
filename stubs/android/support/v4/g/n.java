// Stand-in for the support library's Pair (minified as android.support.v4.g.n).
package android.support.v4.g;

/**
 * No equals or hashCode here, unlike the library's Pair.
 */
public class n<F, S> {
    public final F a;
    public final S b;

    public n(F first, S second) {
        this.a = first;
        this.b = second;
    }
}
