// Stand-in for the consent SDK's settings snapshot (SDK not served): settings, services, legal basis, variant, location.
package app.consent.settings

class SettingsSnapshot(val settings: Any?, val services: Any?, val legalBasis: Any?, val variant: Int?, val location: Any?)
