// Stand-in for the consent SDK's task scope (SDK not served): the receiver of its background blocks.
package app.consent.tasks

class TaskScope
