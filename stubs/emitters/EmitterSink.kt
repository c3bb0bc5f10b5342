// Stands for RxJava 3's ObservableEmitter, through its R8 short name Ke.b_2.
package emitters

typealias EmitterSink = Ke.b_2
