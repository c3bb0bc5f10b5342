// Stands for kotlinx.coroutines.CoroutineScope (the release build's name scopes.CoroutineScope): the scope a pager lock launches its unlock job in.
package scopes;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
