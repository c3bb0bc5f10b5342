package app.presenter2

import app.cache.delegate.DelegatingHolder
import app.logging.LoggerHolder

// The log tree's calls as Kotlin makes them on the holder (`with(LoggerHolder.logger) { … }`);
// each writes through LoggerHolder's static calls.
internal fun DelegatingHolder.logVerbose(vararg args: Any?) = LoggerHolder.logVerbose(*args)

internal fun DelegatingHolder.logPrimary(vararg args: Any?) = LoggerHolder.logPrimary(*args)

internal fun DelegatingHolder.logWarning(vararg args: Any?) = LoggerHolder.logWarning(*args)

internal fun DelegatingHolder.resetAll(vararg args: Any?) = LoggerHolder.resetAll(*args)

internal fun DelegatingHolder.debug(vararg args: Any?) = LoggerHolder.logDebug(*args)

// An error line, as resetAll writes it (the callers log a failure with it).
internal fun DelegatingHolder.error(vararg args: Any?) = LoggerHolder.resetAll(*args)
