// Stand-in for Urban Airship's event schedule (Airship is not served): whether it is enabled.
package airship.sync

class ScheduleInfo(@JvmField val enabled: Boolean)
