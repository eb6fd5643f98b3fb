// Stand-in for RxJava 1's empty action (minified as c.h.b_2), the sentinel c.h.a_2 stores once
// unsubscribed.
package c.h;

final class b_2 implements c.c.a_2 {
    @Override
    public void call() {
    }
}
