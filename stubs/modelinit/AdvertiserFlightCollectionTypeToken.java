// Stands for AndroidX lifecycle's ViewModelInitializer (the release build's name modelinit.AdvertiserFlightCollectionTypeToken): the model class and the factory lambda that creates it from the creation extras.
package modelinit;

public class AdvertiserFlightCollectionTypeToken {
    public final Class<?> modelClass;
    public final Object factory;

    public AdvertiserFlightCollectionTypeToken(Class<?> modelClass, Object factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
