// Stand-in for CameraX's ImageAnalysisConfig (CameraX is stood in): a built, read-only set of options.
package analysis

import config.BuiltConfig
import config.OptionSet

class FrameAnalyzerConfig(@JvmField val options: OptionSet) : BuiltConfig
