// Stand-in for CameraX's ImageAnalysis use case (CameraX is stood in: a device without a camera); its class names analysis configs.
package analysis

class FrameAnalyzer
