// Stand-in for the consent SDK's TCF decision (SDK not served): an id and whether it has consent.
package tcf

class TcfDecision(val id: Int?, val consent: Boolean)
