// Stand-in for the data binding runtime's IncludedLayouts (minified as android.a.p): a type only.
package android.a;

public class p {
}
