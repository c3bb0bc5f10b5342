// Stand-in for the consent SDK's UI event sink (SDK not served): nothing is reported.
package env

class Environment
