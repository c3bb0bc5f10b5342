// Stands for Airship's JsonSerializable (not served): a value that gives its JSON form.
package jsonmodel;

public interface JsonSerializable {
}
