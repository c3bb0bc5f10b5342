// Stands for dagger.MembersInjector (R8 short name ne.a_2).
package ne;

public interface a_2<T> extends dagger.MembersInjector<T> {
}
