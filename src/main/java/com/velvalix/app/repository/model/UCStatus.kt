/*
 * Two UC states: UCChanged carries the title, description, two button labels and links to show,
 * while UCReady carries nothing.
 */
package com.velvalix.app.repository.model

sealed interface UCStatus {
    data class UCChanged(
        val title: String,
        val description: String,
        val acceptButtonTitle: String,
        val settingsButtonTitle: String,
        val links: List<UCLink>
    ) : UCStatus

    object UCReady : UCStatus
}
