package presenter

import kotlin.random.Random

/** A fresh random number as text, used where a URL needs a cache buster. */
fun randomId(): String = Random.nextLong(0, Long.MAX_VALUE).toString()
