// Stand-in for the consent SDK's UI options (SDK not served).
package app.consent.settings

class UiOptions
