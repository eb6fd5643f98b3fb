// Stand-in for RxJava 1's Observable.OnSubscribe (minified as c.e_2).
package c;

public interface e_2<T> extends c.c.b_2<s<? super T>> {
}
