// Stand-in for the consent SDK's label triple (SDK not served).
package texts

class LabelTriple(val first: Any?, val second: Any?, val third: Any?)
