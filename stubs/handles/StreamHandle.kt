// Stands for RxJava 3's Disposable.
package handles

typealias StreamHandle = io.reactivex.rxjava3.disposables.Disposable
