// Stand-in for RxJava 1's Action1 (minified as c.c.b_2).
package c.c;

public interface b_2<T> {
    void call(T t);
}
