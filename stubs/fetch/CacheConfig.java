// Stands for Lottie's network cache settings (the release build's name CacheConfig).
package fetch;

public class CacheConfig {
}
