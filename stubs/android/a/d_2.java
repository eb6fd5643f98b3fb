// Stand-in for the data binding runtime's DataBindingComponent (minified as android.a.d_2).
package android.a;

public interface d_2 {
}
