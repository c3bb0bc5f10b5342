// Stand-in for the consent SDK's section style (SDK not served).
package styles

class SectionStyle
