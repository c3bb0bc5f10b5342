// Stand-in for Crashlytics' app settings (Crashlytics is not served): the settings as fetched.
package settings

class AppSettings(@JvmField val json: org.json.JSONObject?)
