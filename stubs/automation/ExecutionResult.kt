// Stand-in for Urban Airship's automation execution result (Airship is not served).
package automation

enum class ExecutionResult { FINISHED, RETRY, CANCEL }
