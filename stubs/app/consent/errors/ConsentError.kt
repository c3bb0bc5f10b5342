// Stand-in for the consent SDK's error wrapper handed to callers (SDK not served).
package app.consent.errors

class ConsentError(val exception: ConsentException)
