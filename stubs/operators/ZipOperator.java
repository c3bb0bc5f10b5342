// Stands for RxJava 3's zip operator state, untyped: zipper maps the collected values to one.
package operators;

public class ZipOperator {
    public final Object zipper;

    public ZipOperator(Object zipper) {
        this.zipper = zipper;
    }
}
