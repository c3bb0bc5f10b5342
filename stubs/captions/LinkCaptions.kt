// Stand-in for the consent SDK's link captions (SDK not served).
package captions

class LinkCaptions(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?)
