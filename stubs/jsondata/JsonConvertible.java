// Stands for Airship's JsonSerializable as the pager events name it (not served).
package jsondata;

public interface JsonConvertible extends jsonmodel.JsonSerializable {
}
