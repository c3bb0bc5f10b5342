// Stands for ML Kit's mapper from a recognizer's raw result to its public result (the release build's name app.vision.ResultMapper).
package app.vision;

public interface ResultMapper {
    Object wrapResult(Object result);
}
