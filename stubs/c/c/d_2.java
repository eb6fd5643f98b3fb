// Stand-in for RxJava 1's Func1 (minified as c.c.d_2).
package c.c;

public interface d_2<T, R> {
    R call(T t);
}
