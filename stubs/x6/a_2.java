// Stands for com.google.gson.reflect.TypeToken (R8 short name x6.a_2): a subclass captures its type argument.
package x6;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    public final TypeToken<?> token;

    protected a_2() { token = TypeToken.get(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]); }
    private a_2(Type type) { token = TypeToken.get(type); }

    public static a_2<?> get(Type type) { return new a_2<>(type); }
    public final Type getType() { return token.getType(); }
    public final Class<?> getRawType() { return token.getRawType(); }
    @Override public boolean equals(Object o) { return o instanceof a_2 && token.equals(((a_2<?>) o).token); }
    @Override public int hashCode() { return token.hashCode(); }
    @Override public String toString() { return token.toString(); }
}
