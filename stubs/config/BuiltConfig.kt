// Stand-in for CameraX's UseCaseConfig (CameraX is stood in): a config built from options.
package config

interface BuiltConfig
