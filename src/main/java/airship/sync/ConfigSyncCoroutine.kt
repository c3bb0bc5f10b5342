/*
 * Fetches names for the configured app key and hands the repository a new FlushTask.
 */
package airship.sync

class ConfigSyncCoroutine(
    val repository: PushRepository,
    val config: PushConfig
) {
    suspend operator fun invoke() {
        repository.fetchNames(config.credentials.appKey, FlushTask(repository, 2))
    }
}
