// Stands for RxJava 3's Observer, untyped.
package streams

interface StreamObserver : io.reactivex.rxjava3.core.Observer<Any>
