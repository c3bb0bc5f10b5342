// Stands for kotlinx.serialization.json.JsonElement (R8 short name kotlinx.serialization.json.b_2), over a real element.
package kotlinx.serialization.json;

public final class b_2 {
    public final JsonElement element;

    public b_2(JsonElement element) {
        this.element = element;
    }
}
