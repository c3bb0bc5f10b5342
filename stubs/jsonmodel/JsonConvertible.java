// Stands for Airship's JsonSerializable as the in-app events name it (not served).
package jsonmodel;

public interface JsonConvertible extends JsonSerializable {
}
