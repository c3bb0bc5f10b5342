// Stand-in for Urban Airship's parser of an audience check response (Airship is not served); the parsing itself is the caller's.
package audience

class AudienceResultParser
