// Stand-in for Crashlytics' crash-time session (Crashlytics is not served): the controller it reports through.
package crash

class CrashSession(@JvmField val controller: CrashController)
