// Stand-in for RxJava 1's Func3 (minified as c.c.e).
package c.c;

public interface e<A, B, C, R> {
    R a(A a, B b, C c);
}
