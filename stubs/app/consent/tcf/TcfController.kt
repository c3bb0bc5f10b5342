// Stand-in for the consent SDK's TCF controller type (SDK not served).
package app.consent.tcf

open class TcfController
