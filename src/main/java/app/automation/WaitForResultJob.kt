package app.automation

import kotlinx.coroutines.flow.SharedFlow

/**
 * Returns Nothing, so this ends only by cancellation or an exception.
 */
internal suspend fun waitForResultJob(flow: SharedFlow<*>, owner: HomeFeedPage): Nothing {
    // Collecting a shared flow never completes normally.
    flow.collect(ResultCollector(owner, 0))
}
