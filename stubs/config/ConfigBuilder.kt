// Stand-in for CameraX's UseCaseConfig.Builder (CameraX is stood in): the options being set and the config built from them.
package config

interface ConfigBuilder {
    fun mutableOptions(): OptionSet
    fun buildConfig(): BuiltConfig
}
