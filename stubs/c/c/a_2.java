// Stand-in for RxJava 1's Action0 (minified as c.c.a_2).
package c.c;

public interface a_2 {
    void call();
}
