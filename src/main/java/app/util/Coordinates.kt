package app.util

import kotlin.math.roundToInt

/**
 * A bound given as a fraction of the page (0.0 to 1.0) in pixels of a page that is size pixels
 * long, rounded to the nearest pixel. A NaN product throws, as roundToInt does.
 */
fun scaleCoordinate(fraction: Double, size: Double): Int = (fraction * size).roundToInt()
